/*
 * Gives each layout resource a fixed int ID that view-inflating code uses in place of the layout's
 * name. All fields are static final int constants, so nothing is created or shared at run time.
 * Listing order and value order agree: main holds 2130903040 and each following field is one
 * higher, up to wy_universal_notification at 2130903098, 59 fields in all.
 */
package com.brasanix.share.android;

/**
 * Each initializer is a constant expression, so Java copies these values into the classes that
 * read them at compile time. A value changed here reaches those classes only after they are
 * recompiled too.
 */
public final class R$layout {
    public static final int main = 2130903040;
    /**
     * The mc_lib_ layouts take 2130903041 to 2130903085, straight after main.
     */
    public static final int mc_lib_black_list = 2130903041;
    public static final int mc_lib_chat_room_list = 2130903042;
    public static final int mc_lib_chat_room_list_row = 2130903043;
    public static final int mc_lib_chat_session_list = 2130903044;
    public static final int mc_lib_chat_session_list_row = 2130903045;
    public static final int mc_lib_community_bundle = 2130903046;
    public static final int mc_lib_dialog_app_info = 2130903047;
    public static final int mc_lib_dialog_app_info_under_review = 2130903048;
    public static final int mc_lib_dialog_date_picker = 2130903049;
    public static final int mc_lib_dialog_publish_words = 2130903050;
    public static final int mc_lib_dialog_reg_login = 2130903051;
    public static final int mc_lib_dialog_user_photo = 2130903052;
    /**
     * A suffixed name such as _grid_item sorts right after its base name, so it takes the next ID:
     * mc_lib_dialog_user_photo is 2130903052 and mc_lib_dialog_user_photo_grid_item is 2130903053.
     */
    public static final int mc_lib_dialog_user_photo_grid_item = 2130903053;
    public static final int mc_lib_dialog_webview = 2130903054;
    public static final int mc_lib_download_manager = 2130903055;
    public static final int mc_lib_download_manager_list_row = 2130903056;
    public static final int mc_lib_emotion_grid_item = 2130903057;
    public static final int mc_lib_events_bundle = 2130903058;
    public static final int mc_lib_fetch_more_loading = 2130903059;
    public static final int mc_lib_guide_basic = 2130903060;
    public static final int mc_lib_guide_pwd = 2130903061;
    public static final int mc_lib_guide_sync = 2130903062;
    public static final int mc_lib_hall_status_type_list_row = 2130903063;
    public static final int mc_lib_magic_grid_item = 2130903064;
    public static final int mc_lib_publish_status = 2130903065;
    public static final int mc_lib_quick_msg_input_list_row = 2130903066;
    public static final int mc_lib_quick_msg_list_row = 2130903067;
    public static final int mc_lib_refresh_list = 2130903068;
    public static final int mc_lib_status_list_row = 2130903069;
    public static final int mc_lib_status_replies_bundle = 2130903070;
    public static final int mc_lib_user_home = 2130903071;
    public static final int mc_lib_user_list_bundled = 2130903072;
    public static final int mc_lib_user_list_row = 2130903073;
    public static final int mc_lib_user_setting = 2130903074;
    public static final int mc_lib_widget_generic_footer_menu = 2130903075;
    public static final int mc_lib_widget_generic_footer_menu_more = 2130903076;
    public static final int mc_lib_widget_generic_header_login_user = 2130903077;
    public static final int mc_lib_widget_gif_player = 2130903078;
    public static final int mc_lib_widget_loading = 2130903079;
    public static final int mc_lib_widget_main_menu_events = 2130903080;
    public static final int mc_lib_widget_main_menu_friends = 2130903081;
    public static final int mc_lib_widget_main_menu_setting = 2130903082;
    public static final int mc_lib_widget_main_menu_status = 2130903083;
    public static final int mc_lib_widget_quick_response_panel = 2130903084;
    public static final int mc_lib_widget_sys_msg = 2130903085;
    /**
     * The mc_share_ layouts take 2130903086 to 2130903092.
     */
    public static final int mc_share_bind_sites = 2130903086;
    public static final int mc_share_bind_sites_item = 2130903087;
    public static final int mc_share_share_status = 2130903088;
    public static final int mc_share_web_view = 2130903089;
    public static final int mc_share_widget_loading = 2130903090;
    public static final int mc_share_widget_site_box = 2130903091;
    public static final int mc_share_widget_site_grid_item = 2130903092;
    /**
     * The remaining unprefixed and wy_ layouts close the range at 2130903093 to 2130903098.
     */
    public static final int promdiaglog = 2130903093;
    public static final int querypage = 2130903094;
    public static final int starter = 2130903095;
    public static final int wy_ad_notification = 2130903096;
    public static final int wy_simple_browser_activity = 2130903097;
    public static final int wy_universal_notification = 2130903098;

    /**
     * The public constructor builds an object with no state, since every field is static.
     */
    public R$layout() {
    }
}
