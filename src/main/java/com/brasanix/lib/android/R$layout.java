/*
 * Maps each of the app's layout files to an integer resource ID, which callers pass to calls such
 * as setContentView or LayoutInflater.inflate to build the matching view tree. Each value uses the
 * platform's packed ID form: high byte 0x7f for the application package, second byte 0x03 for the
 * layout type, and a 16-bit entry index in the low bits. Here the indices rise in step with the
 * alphabetical field order, from 0x0000 for main to 0x003a for wy_universal_notification, 59
 * entries with no gaps. The fields are compile-time constants, so Java copies their values into
 * every class that reads them, and a changed value only reaches code compiled against it.
 */
package com.brasanix.lib.android;

public final class R$layout {
    /**
     * main has entry index 0, so its ID equals the layout type base 0x7f030000 with no offset
     * added.
     */
    public static final int main=0x7f030000;
    public static final int mc_lib_black_list=0x7f030001;
    public static final int mc_lib_chat_room_list=0x7f030002;
    public static final int mc_lib_chat_room_list_row=0x7f030003;
    public static final int mc_lib_chat_session_list=0x7f030004;
    public static final int mc_lib_chat_session_list_row=0x7f030005;
    public static final int mc_lib_community_bundle=0x7f030006;
    public static final int mc_lib_dialog_app_info=0x7f030007;
    public static final int mc_lib_dialog_app_info_under_review=0x7f030008;
    public static final int mc_lib_dialog_date_picker=0x7f030009;
    public static final int mc_lib_dialog_publish_words=0x7f03000a;
    public static final int mc_lib_dialog_reg_login=0x7f03000b;
    public static final int mc_lib_dialog_user_photo=0x7f03000c;
    public static final int mc_lib_dialog_user_photo_grid_item=0x7f03000d;
    public static final int mc_lib_dialog_webview=0x7f03000e;
    public static final int mc_lib_download_manager=0x7f03000f;
    public static final int mc_lib_download_manager_list_row=0x7f030010;
    public static final int mc_lib_emotion_grid_item=0x7f030011;
    public static final int mc_lib_events_bundle=0x7f030012;
    public static final int mc_lib_fetch_more_loading=0x7f030013;
    public static final int mc_lib_guide_basic=0x7f030014;
    public static final int mc_lib_guide_pwd=0x7f030015;
    public static final int mc_lib_guide_sync=0x7f030016;
    public static final int mc_lib_hall_status_type_list_row=0x7f030017;
    public static final int mc_lib_magic_grid_item=0x7f030018;
    public static final int mc_lib_publish_status=0x7f030019;
    public static final int mc_lib_quick_msg_input_list_row=0x7f03001a;
    public static final int mc_lib_quick_msg_list_row=0x7f03001b;
    public static final int mc_lib_refresh_list=0x7f03001c;
    public static final int mc_lib_status_list_row=0x7f03001d;
    public static final int mc_lib_status_replies_bundle=0x7f03001e;
    public static final int mc_lib_user_home=0x7f03001f;
    public static final int mc_lib_user_list_bundled=0x7f030020;
    public static final int mc_lib_user_list_row=0x7f030021;
    public static final int mc_lib_user_setting=0x7f030022;
    public static final int mc_lib_widget_generic_footer_menu=0x7f030023;
    public static final int mc_lib_widget_generic_footer_menu_more=0x7f030024;
    public static final int mc_lib_widget_generic_header_login_user=0x7f030025;
    public static final int mc_lib_widget_gif_player=0x7f030026;
    public static final int mc_lib_widget_loading=0x7f030027;
    public static final int mc_lib_widget_main_menu_events=0x7f030028;
    public static final int mc_lib_widget_main_menu_friends=0x7f030029;
    public static final int mc_lib_widget_main_menu_setting=0x7f03002a;
    public static final int mc_lib_widget_main_menu_status=0x7f03002b;
    public static final int mc_lib_widget_quick_response_panel=0x7f03002c;
    public static final int mc_lib_widget_sys_msg=0x7f03002d;
    /**
     * The mc_share_ layouts carry on the same run directly after mc_lib_widget_sys_msg at 0x2d, so
     * 0x2e is mc_share_bind_sites; one layout inserted by hand would force every later ID to shift
     * to stay in line with the packaged resource table.
     */
    public static final int mc_share_bind_sites=0x7f03002e;
    public static final int mc_share_bind_sites_item=0x7f03002f;
    public static final int mc_share_share_status=0x7f030030;
    public static final int mc_share_web_view=0x7f030031;
    public static final int mc_share_widget_loading=0x7f030032;
    public static final int mc_share_widget_site_box=0x7f030033;
    public static final int mc_share_widget_site_grid_item=0x7f030034;
    public static final int promdiaglog=0x7f030035;
    public static final int querypage=0x7f030036;
    public static final int starter=0x7f030037;
    public static final int wy_ad_notification=0x7f030038;
    public static final int wy_simple_browser_activity=0x7f030039;
    /**
     * wy_universal_notification takes index 0x3a, which is 58; counting from main at 0, that gives
     * the 59 layouts listed.
     */
    public static final int wy_universal_notification=0x7f03003a;
}
