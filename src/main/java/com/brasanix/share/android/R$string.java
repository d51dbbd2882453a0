/*
 * Maps string resource names to the int IDs that code passes to resource lookups instead of
 * literal text. Every field is a static final int, so the class holds no state and needs no call
 * order. The values fall into three blocks by name prefix: the mc_share_ fields take 2131230720 to
 * 2131230772, the mc_lib_ fields 2131230773 to 2131230982, and the unprefixed fields 2131230983 to
 * 2131231026. Fields are listed by name, so neighbours in the listing are often far apart in
 * value.
 */
package com.brasanix.share.android;

/**
 * Each field is set by a constant expression, so Java copies its value into every class that reads
 * it at compile time. A changed value here reaches those classes only when they are recompiled as
 * well.
 */
public final class R$string {
    /**
     * Name order and value order differ: about_corp is 2131231003 and ad_corp is 2131231004, but
     * app_help, listed after app_about_info, holds 2131231014, below app_about at 2131231015.
     */
    public static final int about_corp = 2131231003;
    public static final int ad_corp = 2131231004;
    /**
     * Each of these title fields sits two IDs below its info text: app_about 2131231015 goes with
     * app_about_info 2131231017, and app_help 2131231014 with app_help_info 2131231016.
     */
    public static final int app_about = 2131231015;
    public static final int app_about_info = 2131231017;
    public static final int app_help = 2131231014;
    public static final int app_help_info = 2131231016;
    /**
     * app_name opens the unprefixed block at 2131230983, one past mc_lib_bp_app_key at the top of
     * the mc_lib_ block.
     */
    public static final int app_name = 2131230983;
    public static final int app_refresh = 2131231012;
    public static final int app_submit = 2131231013;
    public static final int button_exit = 2131230985;
    public static final int button_query = 2131230984;
    /**
     * The input_ hints from input_cn_hint 2131230987 to input_vcode_hint 2131230995 form a run of
     * nine values, although input_diag_title, at 2131231007, is listed among them.
     */
    public static final int input_cn_hint = 2131230987;
    public static final int input_code_hint = 2131230994;
    public static final int input_diag_title = 2131231007;
    public static final int input_docno_hint = 2131230993;
    public static final int input_engno_hint = 2131230989;
    public static final int input_id_hint = 2131230990;
    public static final int input_id_hint2 = 2131230991;
    public static final int input_name_hint = 2131230992;
    public static final int input_vcode_hint = 2131230995;
    public static final int input_vin_hint = 2131230988;
    /**
     * loading and loading_info are adjacent at 2131231005 and 2131231006, and the three
     * _diag_title fields follow at 2131231007 to 2131231009: input, then select, then prog.
     */
    public static final int loading = 2131231005;
    public static final int loading_info = 2131231006;
    /**
     * The mc_lib_ block starts here in the listing. Its 210 fields span 2131230773 to 2131230982,
     * a range exactly 210 values wide.
     */
    public static final int mc_lib_add_quick_msg_hint = 2131230958;
    public static final int mc_lib_age = 2131230946;
    public static final int mc_lib_all_community_user = 2131230942;
    /**
     * Most app detail texts, from mc_lib_app_download 2131230840 through mc_lib_app_ios_tip
     * 2131230854, form one run. mc_lib_app_using_content 2131230880, mc_lib_app_removed 2131230911
     * and mc_lib_app_download_size 2131230912 lie outside it, so listing order says nothing about
     * their values.
     */
    public static final int mc_lib_app_charge = 2131230851;
    public static final int mc_lib_app_desc = 2131230849;
    public static final int mc_lib_app_developer_name = 2131230848;
    public static final int mc_lib_app_download = 2131230840;
    public static final int mc_lib_app_download_size = 2131230912;
    public static final int mc_lib_app_download_times = 2131230843;
    public static final int mc_lib_app_fee = 2131230842;
    public static final int mc_lib_app_free = 2131230850;
    public static final int mc_lib_app_info_loading = 2131230841;
    public static final int mc_lib_app_ios = 2131230853;
    public static final int mc_lib_app_ios_tip = 2131230854;
    public static final int mc_lib_app_lang = 2131230844;
    public static final int mc_lib_app_name = 2131230773;
    public static final int mc_lib_app_removed = 2131230911;
    public static final int mc_lib_app_size = 2131230845;
    public static final int mc_lib_app_under_review = 2131230852;
    public static final int mc_lib_app_update_time = 2131230847;
    public static final int mc_lib_app_using_content = 2131230880;
    public static final int mc_lib_app_version = 2131230846;
    public static final int mc_lib_at_floor = 2131230867;
    public static final int mc_lib_at_me_status = 2131230866;
    public static final int mc_lib_auto_login = 2131230809;
    public static final int mc_lib_auto_reg = 2131230811;
    public static final int mc_lib_back = 2131230780;
    public static final int mc_lib_basic_setting = 2131230818;
    public static final int mc_lib_being_reg = 2131230815;
    public static final int mc_lib_block = 2131230922;
    public static final int mc_lib_block_alert_msg = 2131230940;
    public static final int mc_lib_block_succ = 2131230938;
    /**
     * mc_lib_bp_app_key holds 2131230982, the highest value in the mc_lib_ block.
     */
    public static final int mc_lib_bp_app_key = 2131230982;
    /**
     * The bundle account texts take 2131230962 to 2131230969, but not in listing order:
     * mc_lib_bundle_account_empty is 2131230969 while mc_lib_bundle_account_succ is 2131230966.
     */
    public static final int mc_lib_bundle_account = 2131230962;
    public static final int mc_lib_bundle_account_empty = 2131230969;
    public static final int mc_lib_bundle_account_fail = 2131230967;
    public static final int mc_lib_bundle_account_succ = 2131230966;
    /**
     * mc_lib_cancel 2131230787 and mc_share_cancel 2131230747 are separate IDs. The same holds for
     * confirm, pls_wait, power_by, tips, back, finish, say_something, publish_button,
     * publish_words_tip, words_left and no_site_bind, so swapping the prefix selects a different
     * resource.
     */
    public static final int mc_lib_cancel = 2131230787;
    public static final int mc_lib_cancel_bundle_account = 2131230964;
    public static final int mc_lib_cancel_bundle_account_fail = 2131230968;
    public static final int mc_lib_cancel_bundle_account_succ = 2131230965;
    public static final int mc_lib_cancel_follow = 2131230921;
    public static final int mc_lib_change_account = 2131230796;
    public static final int mc_lib_change_mood = 2131230794;
    public static final int mc_lib_change_photo_content = 2131230881;
    public static final int mc_lib_change_photo_hint = 2131230896;
    public static final int mc_lib_chat = 2131230919;
    public static final int mc_lib_chat_emotion = 2131230948;
    public static final int mc_lib_chat_magic = 2131230949;
    public static final int mc_lib_chat_quick_resp = 2131230950;
    public static final int mc_lib_chat_session_title = 2131230947;
    public static final int mc_lib_city = 2131230899;
    public static final int mc_lib_city_user_home = 2131230900;
    public static final int mc_lib_clear_msg = 2131230952;
    public static final int mc_lib_clear_msg_confirm = 2131230953;
    public static final int mc_lib_click_modify_birthday = 2131230908;
    public static final int mc_lib_close = 2131230980;
    public static final int mc_lib_community_title = 2131230778;
    public static final int mc_lib_confirm = 2131230786;
    public static final int mc_lib_confirm_remove_app = 2131230913;
    public static final int mc_lib_confirm_remove_msg = 2131230960;
    public static final int mc_lib_confirm_user_password = 2131230830;
    public static final int mc_lib_confirm_user_password_hint = 2131230831;
    public static final int mc_lib_connection_fail = 2131230782;
    public static final int mc_lib_disfollow_succ = 2131230937;
    public static final int mc_lib_download_manager = 2131230798;
    public static final int mc_lib_download_manager_title = 2131230910;
    public static final int mc_lib_email_invalid_tip = 2131230835;
    public static final int mc_lib_error_msg = 2131230785;
    public static final int mc_lib_events = 2131230945;
    public static final int mc_lib_fans_num = 2131230926;
    public static final int mc_lib_female = 2131230775;
    public static final int mc_lib_finish = 2131230832;
    public static final int mc_lib_follow = 2131230920;
    public static final int mc_lib_follow_content = 2131230879;
    public static final int mc_lib_follow_notice = 2131230955;
    public static final int mc_lib_follow_succ = 2131230936;
    public static final int mc_lib_followed = 2131230930;
    public static final int mc_lib_forum_mode = 2131230877;
    public static final int mc_lib_friends_events = 2131230855;
    public static final int mc_lib_friends_status = 2131230864;
    public static final int mc_lib_generic_error = 2131230788;
    public static final int mc_lib_hall_status = 2131230863;
    /**
     * mc_lib_mins_interval 2131230874, mc_lib_hours_interval 2131230875 and mc_lib_just_now
     * 2131230876 are consecutive, though they are listed apart.
     */
    public static final int mc_lib_hours_interval = 2131230875;
    public static final int mc_lib_image_uploading = 2131230886;
    public static final int mc_lib_invalid_image_type = 2131230887;
    public static final int mc_lib_is_friend = 2131230932;
    public static final int mc_lib_just_now = 2131230876;
    public static final int mc_lib_last_update_time = 2131230791;
    public static final int mc_lib_login = 2131230810;
    public static final int mc_lib_login_account_pwd_error_msg = 2131230813;
    public static final int mc_lib_login_community = 2131230784;
    public static final int mc_lib_login_email_pwd_error_msg = 2131230812;
    public static final int mc_lib_login_reg_title = 2131230779;
    public static final int mc_lib_login_reg_try_again = 2131230814;
    public static final int mc_lib_male = 2131230774;
    public static final int mc_lib_menu_app_share = 2131230802;
    public static final int mc_lib_menu_black_list = 2131230800;
    public static final int mc_lib_menu_publish = 2131230799;
    public static final int mc_lib_menu_return_app = 2131230803;
    public static final int mc_lib_menu_sync_site = 2131230801;
    public static final int mc_lib_mins_interval = 2131230874;
    public static final int mc_lib_mood = 2131230933;
    public static final int mc_lib_mood_empty = 2131230925;
    public static final int mc_lib_msg_block = 2131230954;
    public static final int mc_lib_my_status = 2131230865;
    public static final int mc_lib_myself = 2131230927;
    public static final int mc_lib_new_reply = 2131230870;
    public static final int mc_lib_next_step = 2131230820;
    /**
     * The validation tips run from 2131230833 to 2131230839: the two nick name tips, then the
     * email tip, then the four password texts ending with mc_lib_password_not_same.
     */
    public static final int mc_lib_nick_name_invalid_tip = 2131230834;
    public static final int mc_lib_nick_name_length_tip = 2131230833;
    public static final int mc_lib_no_site_bind = 2131230978;
    public static final int mc_lib_no_such_data = 2131230793;
    public static final int mc_lib_not_follow = 2131230931;
    public static final int mc_lib_open_tip_sound = 2131230904;
    public static final int mc_lib_password_desc = 2131230838;
    public static final int mc_lib_password_invalid_tip = 2131230837;
    public static final int mc_lib_password_length_tip = 2131230836;
    public static final int mc_lib_password_not_same = 2131230839;
    public static final int mc_lib_pls_wait = 2131230783;
    public static final int mc_lib_power_by = 2131230789;
    public static final int mc_lib_prohibit_publish = 2131230894;
    public static final int mc_lib_pub_failed = 2131230884;
    public static final int mc_lib_pub_succ = 2131230885;
    public static final int mc_lib_public_events = 2131230856;
    public static final int mc_lib_publish_button = 2131230890;
    public static final int mc_lib_publish_topic = 2131230781;
    public static final int mc_lib_publish_words_tip = 2131230892;
    public static final int mc_lib_pwd_setting = 2131230819;
    public static final int mc_lib_quick_msg_add = 2131230959;
    public static final int mc_lib_quick_msg_busy = 2131230957;
    public static final int mc_lib_quick_msg_hello = 2131230956;
    public static final int mc_lib_refresh = 2131230981;
    public static final int mc_lib_refresh_list = 2131230790;
    public static final int mc_lib_reg_login = 2131230805;
    public static final int mc_lib_reg_tips = 2131230816;
    public static final int mc_lib_review_article = 2131230862;
    public static final int mc_lib_save_pwd = 2131230808;
    public static final int mc_lib_save_succ = 2131230909;
    public static final int mc_lib_say_something = 2131230891;
    public static final int mc_lib_search_user_hint = 2131230918;
    public static final int mc_lib_secret = 2131230776;
    public static final int mc_lib_select_local_photo = 2131230902;
    public static final int mc_lib_select_packaged_photo = 2131230903;
    public static final int mc_lib_send_feedback = 2131230795;
    public static final int mc_lib_send_msg = 2131230951;
    public static final int mc_lib_send_request = 2131230935;
    public static final int mc_lib_setting_new_pwd = 2131230907;
    public static final int mc_lib_setting_save = 2131230906;
    public static final int mc_lib_share_app = 2131230976;
    public static final int mc_lib_share_app_content = 2131230979;
    public static final int mc_lib_share_app_succ = 2131230977;
    public static final int mc_lib_site_account = 2131230961;
    /**
     * The five mc_lib_site_ fields take 2131230971 to 2131230975. Their value order differs from
     * this listing, which starts with 2131230974.
     */
    public static final int mc_lib_site_kaixin = 2131230974;
    public static final int mc_lib_site_qq = 2131230972;
    public static final int mc_lib_site_renren = 2131230973;
    public static final int mc_lib_site_sina = 2131230971;
    public static final int mc_lib_site_sohu = 2131230975;
    public static final int mc_lib_source = 2131230792;
    /**
     * Status texts split into two runs: focus, replies, reply, reply_thread and comment_thread at
     * 2131230857 to 2131230861, and top_tag, bulletin_tag and deleted at 2131230871 to 2131230873,
     * with in_queue apart at 2131230883.
     */
    public static final int mc_lib_status_bulletin_tag = 2131230872;
    public static final int mc_lib_status_comment_thread = 2131230861;
    public static final int mc_lib_status_deleted = 2131230873;
    public static final int mc_lib_status_focus = 2131230857;
    public static final int mc_lib_status_in_queue = 2131230883;
    public static final int mc_lib_status_replies = 2131230858;
    public static final int mc_lib_status_reply = 2131230859;
    public static final int mc_lib_status_reply_thread = 2131230860;
    public static final int mc_lib_status_top_tag = 2131230871;
    public static final int mc_lib_sync_already = 2131230970;
    public static final int mc_lib_sys_msg_preview = 2131230804;
    public static final int mc_lib_take_photo = 2131230901;
    public static final int mc_lib_this_community_user = 2131230941;
    public static final int mc_lib_tips = 2131230777;
    public static final int mc_lib_title_publish = 2131230888;
    public static final int mc_lib_title_reply = 2131230889;
    public static final int mc_lib_topic_starter = 2131230868;
    public static final int mc_lib_twitter_mode = 2131230878;
    public static final int mc_lib_unblock = 2131230923;
    public static final int mc_lib_unblock_succ = 2131230939;
    public static final int mc_lib_update_bundle_account = 2131230963;
    public static final int mc_lib_update_mood_title = 2131230882;
    public static final int mc_lib_upload_succ = 2131230905;
    /**
     * mc_lib_user_nick_name through mc_lib_confirm_user_password_hint fill 2131230821 to
     * 2131230831. The nick name and email hints sit one above their labels, at 2131230822 and
     * 2131230824, but mc_lib_user_password_hint is 2131230807, outside that run.
     */
    public static final int mc_lib_user_account = 2131230817;
    public static final int mc_lib_user_account_or_email_hint = 2131230806;
    public static final int mc_lib_user_birthday = 2131230898;
    public static final int mc_lib_user_email = 2131230823;
    public static final int mc_lib_user_email_exist = 2131230825;
    public static final int mc_lib_user_email_hint = 2131230824;
    public static final int mc_lib_user_fans = 2131230914;
    public static final int mc_lib_user_follows = 2131230915;
    public static final int mc_lib_user_gender = 2131230827;
    public static final int mc_lib_user_gender_user_home = 2131230828;
    public static final int mc_lib_user_home_title = 2131230943;
    public static final int mc_lib_user_id = 2131230897;
    public static final int mc_lib_user_nick_name = 2131230821;
    public static final int mc_lib_user_nick_name_exist = 2131230826;
    public static final int mc_lib_user_nick_name_hint = 2131230822;
    public static final int mc_lib_user_offline = 2131230929;
    public static final int mc_lib_user_online = 2131230928;
    public static final int mc_lib_user_password = 2131230829;
    public static final int mc_lib_user_password_hint = 2131230807;
    public static final int mc_lib_user_photo = 2131230895;
    public static final int mc_lib_user_publishes = 2131230944;
    public static final int mc_lib_user_recommend = 2131230916;
    public static final int mc_lib_user_search = 2131230917;
    public static final int mc_lib_user_setting = 2131230797;
    public static final int mc_lib_visit_user_home = 2131230924;
    public static final int mc_lib_who_reply_who = 2131230869;
    public static final int mc_lib_words_left = 2131230893;
    public static final int mc_lib_years_old = 2131230934;
    /**
     * The 53 mc_share_ fields hold the lowest IDs in the class: mc_share_app_key is 2131230720,
     * and mc_share_image_empty tops the block at 2131230772, one below mc_lib_app_name.
     */
    public static final int mc_share_app_key = 2131230720;
    public static final int mc_share_app_name = 2131230734;
    public static final int mc_share_back = 2131230738;
    /**
     * Bind and unbind and their outcome texts fill 2131230764 to 2131230770 in the order bind,
     * unbind, bind_succ, bind_fail, unbind_tips, unbind_succ, unbind_fail.
     */
    public static final int mc_share_bind = 2131230764;
    public static final int mc_share_bind_fail = 2131230767;
    public static final int mc_share_bind_more = 2131230752;
    public static final int mc_share_bind_succ = 2131230766;
    public static final int mc_share_by_lan = 2131230763;
    public static final int mc_share_cancel = 2131230747;
    public static final int mc_share_confirm = 2131230746;
    public static final int mc_share_content_addr = 2131230761;
    public static final int mc_share_content_from = 2131230762;
    /**
     * The ten language-code fields fill 2131230724 to 2131230733 in the order zh_cn, zh_tw, en,
     * ja_jp, ko, de, es, fr, it, pt, which is not their name order here.
     */
    public static final int mc_share_de = 2131230729;
    /**
     * The three URL strings sit between the app key and the language fields, at 2131230721 to
     * 2131230723, with mc_share_domain_url first.
     */
    public static final int mc_share_domain_image_url = 2131230722;
    public static final int mc_share_domain_url = 2131230721;
    public static final int mc_share_en = 2131230726;
    public static final int mc_share_es = 2131230730;
    public static final int mc_share_finish = 2131230739;
    public static final int mc_share_fr = 2131230731;
    public static final int mc_share_image_empty = 2131230772;
    public static final int mc_share_it = 2131230732;
    public static final int mc_share_ja_jp = 2131230727;
    public static final int mc_share_ko = 2131230728;
    public static final int mc_share_brasanix_share = 2131230741;
    public static final int mc_share_no_site_bind = 2131230750;
    public static final int mc_share_ok = 2131230745;
    public static final int mc_share_pls_wait = 2131230736;
    public static final int mc_share_power_by = 2131230735;
    public static final int mc_share_pt = 2131230733;
    public static final int mc_share_publish_button = 2131230740;
    public static final int mc_share_publish_words_tip = 2131230743;
    public static final int mc_share_recommend_apps = 2131230755;
    public static final int mc_share_refresh_web = 2131230757;
    public static final int mc_share_say_something = 2131230737;
    public static final int mc_share_select_at_least_one = 2131230756;
    /**
     * The send_by_ options run sms 2131230758, mail 2131230759, web 2131230760, so mail and sms
     * are swapped relative to this listing.
     */
    public static final int mc_share_send_by_mail = 2131230759;
    public static final int mc_share_send_by_sms = 2131230758;
    public static final int mc_share_send_by_web = 2131230760;
    public static final int mc_share_send_share = 2131230753;
    public static final int mc_share_share_fail = 2131230751;
    public static final int mc_share_share_succ = 2131230749;
    public static final int mc_share_sharing = 2131230748;
    public static final int mc_share_site_to_share = 2131230754;
    public static final int mc_share_sms_mail_url = 2131230723;
    public static final int mc_share_sync_bind_sites = 2131230771;
    public static final int mc_share_tips = 2131230744;
    public static final int mc_share_unbind = 2131230765;
    public static final int mc_share_unbind_fail = 2131230770;
    public static final int mc_share_unbind_succ = 2131230769;
    public static final int mc_share_unbind_tips = 2131230768;
    public static final int mc_share_words_left = 2131230742;
    public static final int mc_share_zh_cn = 2131230724;
    public static final int mc_share_zh_tw = 2131230725;
    /**
     * Each title here is one below its info text: net_err_title 2131231010 with net_err_info
     * 2131231011, and likewise null_car_number, no_url, null_code and null_support with their
     * _info fields, at 2131231018 to 2131231025.
     */
    public static final int net_err_info = 2131231011;
    public static final int net_err_title = 2131231010;
    public static final int new_feature = 2131231026;
    public static final int no_url = 2131231020;
    public static final int no_url_info = 2131231021;
    public static final int null_car_number = 2131231018;
    public static final int null_car_number_info = 2131231019;
    public static final int null_code = 2131231022;
    public static final int null_code_info = 2131231023;
    public static final int null_support = 2131231024;
    public static final int null_support_info = 2131231025;
    public static final int prog_diag_title = 2131231009;
    public static final int query_hint = 2131231002;
    public static final int select_cartype_hint = 2131231001;
    public static final int select_city_hint = 2131231000;
    /**
     * The select_ hints fill 2131230996 to 2131231001 and query_hint follows at 2131231002.
     * select_querymode_hint, though, is 2131230986, between button_exit and input_cn_hint.
     */
    public static final int select_cn_hint = 2131230996;
    public static final int select_diag_title = 2131231008;
    public static final int select_id_hint = 2131230997;
    public static final int select_location_hint = 2131230998;
    public static final int select_province_hint = 2131230999;
    public static final int select_querymode_hint = 2131230986;

    /**
     * The class has only static members, so an instance carries nothing; fields are read through
     * the class itself.
     */
    public R$string() {
    }
}
