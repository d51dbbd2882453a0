/*
 * Maps the app's string resources to integer IDs, which callers turn into text through
 * Context.getString or Resources.getString, or pass straight to setters such as
 * TextView.setText(int). Each ID packs 0x7f for the application package, 0x08 for the string type
 * and a 16-bit entry index. The fields are listed by name, but their indices follow a different
 * order, so neighbouring fields are often far apart in value and nothing may rely on textual
 * order. The indices fall into three contiguous blocks: mc_share_ entries at 0x000–0x034, mc_lib_
 * entries at 0x035–0x106, and unprefixed entries at 0x107–0x132.
 */
package com.brasanix.lib.android;

public final class R$string {
    /**
     * about_corp (0x11b) and ad_corp (0x11c) are adjacent, yet app_about two lines later jumps to
     * 0x127, which shows that name order and index order split apart even inside the unprefixed
     * block.
     */
    public static final int about_corp=0x7f08011b;
    public static final int ad_corp=0x7f08011c;
    /**
     * app_about is 0x127 while app_help is 0x126, and app_about_info is 0x129 against
     * app_help_info at 0x128; an ID that is one index off would quietly fetch the neighbouring
     * text rather than fail, because both IDs exist.
     */
    public static final int app_about=0x7f080127;
    public static final int app_about_info=0x7f080129;
    public static final int app_help=0x7f080126;
    public static final int app_help_info=0x7f080128;
    /**
     * app_name at 0x107 is the lowest index of the unprefixed block and comes straight after
     * mc_lib_bp_app_key at 0x106.
     */
    public static final int app_name=0x7f080107;
    public static final int app_refresh=0x7f080124;
    public static final int app_submit=0x7f080125;
    public static final int button_exit=0x7f080109;
    public static final int button_query=0x7f080108;
    /**
     * The nine input_*_hint fields fill 0x10b–0x113 with no gap (cn 0x10b, vin 0x10c, engno 0x10d,
     * id 0x10e, id2 0x10f, name 0x110, docno 0x111, code 0x112, vcode 0x113), while
     * input_diag_title sits apart at 0x11f.
     */
    public static final int input_cn_hint=0x7f08010b;
    public static final int input_code_hint=0x7f080112;
    public static final int input_diag_title=0x7f08011f;
    public static final int input_docno_hint=0x7f080111;
    public static final int input_engno_hint=0x7f08010d;
    public static final int input_id_hint=0x7f08010e;
    public static final int input_id_hint2=0x7f08010f;
    public static final int input_name_hint=0x7f080110;
    public static final int input_vcode_hint=0x7f080113;
    public static final int input_vin_hint=0x7f08010c;
    /**
     * loading (0x11d) and loading_info (0x11e) take adjacent indices, with the plain entry first.
     */
    public static final int loading=0x7f08011d;
    public static final int loading_info=0x7f08011e;
    /**
     * The mc_lib_ block starts here by name, but this first field is index 0x0ee; the block's
     * lowest index, 0x035, belongs to mc_lib_app_name further down.
     */
    public static final int mc_lib_add_quick_msg_hint=0x7f0800ee;
    public static final int mc_lib_age=0x7f0800e2;
    public static final int mc_lib_all_community_user=0x7f0800de;
    public static final int mc_lib_app_charge=0x7f080083;
    public static final int mc_lib_app_desc=0x7f080081;
    public static final int mc_lib_app_developer_name=0x7f080080;
    /**
     * The mc_lib_app_ fields mostly fall between 0x078 and 0x086, but app_download_size (0x0c0),
     * app_removed (0x0bf), app_using_content (0x0a0) and app_name (0x035) lie elsewhere, so code
     * must not derive one of these IDs by adding an offset to another.
     */
    public static final int mc_lib_app_download=0x7f080078;
    public static final int mc_lib_app_download_size=0x7f0800c0;
    public static final int mc_lib_app_download_times=0x7f08007b;
    public static final int mc_lib_app_fee=0x7f08007a;
    public static final int mc_lib_app_free=0x7f080082;
    public static final int mc_lib_app_info_loading=0x7f080079;
    public static final int mc_lib_app_ios=0x7f080085;
    public static final int mc_lib_app_ios_tip=0x7f080086;
    public static final int mc_lib_app_lang=0x7f08007c;
    /**
     * mc_lib_app_name at 0x035 directly follows mc_share_image_empty at 0x034, the last mc_share_
     * index, so the two prefixed blocks meet with no gap.
     */
    public static final int mc_lib_app_name=0x7f080035;
    public static final int mc_lib_app_removed=0x7f0800bf;
    public static final int mc_lib_app_size=0x7f08007d;
    public static final int mc_lib_app_under_review=0x7f080084;
    public static final int mc_lib_app_update_time=0x7f08007f;
    public static final int mc_lib_app_using_content=0x7f0800a0;
    public static final int mc_lib_app_version=0x7f08007e;
    public static final int mc_lib_at_floor=0x7f080093;
    public static final int mc_lib_at_me_status=0x7f080092;
    public static final int mc_lib_auto_login=0x7f080059;
    public static final int mc_lib_auto_reg=0x7f08005b;
    public static final int mc_lib_back=0x7f08003c;
    public static final int mc_lib_basic_setting=0x7f080062;
    public static final int mc_lib_being_reg=0x7f08005f;
    public static final int mc_lib_block=0x7f0800ca;
    public static final int mc_lib_block_alert_msg=0x7f0800dc;
    public static final int mc_lib_block_succ=0x7f0800da;
    /**
     * mc_lib_bp_app_key at 0x106 is the highest mc_lib_ index; the next index, 0x107, belongs to
     * the unprefixed app_name.
     */
    public static final int mc_lib_bp_app_key=0x7f080106;
    /**
     * The bundle_account, cancel_bundle_account and update_bundle_account fields together fill
     * 0x0f2–0x0f9, although their names spread them across this listing: bundle_account 0x0f2,
     * update 0x0f3, cancel 0x0f4, cancel_succ 0x0f5, succ 0x0f6, fail 0x0f7, cancel_fail 0x0f8,
     * empty 0x0f9.
     */
    public static final int mc_lib_bundle_account=0x7f0800f2;
    public static final int mc_lib_bundle_account_empty=0x7f0800f9;
    public static final int mc_lib_bundle_account_fail=0x7f0800f7;
    public static final int mc_lib_bundle_account_succ=0x7f0800f6;
    public static final int mc_lib_cancel=0x7f080043;
    public static final int mc_lib_cancel_bundle_account=0x7f0800f4;
    public static final int mc_lib_cancel_bundle_account_fail=0x7f0800f8;
    public static final int mc_lib_cancel_bundle_account_succ=0x7f0800f5;
    public static final int mc_lib_cancel_follow=0x7f0800c9;
    public static final int mc_lib_change_account=0x7f08004c;
    public static final int mc_lib_change_mood=0x7f08004a;
    public static final int mc_lib_change_photo_content=0x7f0800a1;
    public static final int mc_lib_change_photo_hint=0x7f0800b0;
    public static final int mc_lib_chat=0x7f0800c7;
    public static final int mc_lib_chat_emotion=0x7f0800e4;
    public static final int mc_lib_chat_magic=0x7f0800e5;
    public static final int mc_lib_chat_quick_resp=0x7f0800e6;
    public static final int mc_lib_chat_session_title=0x7f0800e3;
    public static final int mc_lib_city=0x7f0800b3;
    public static final int mc_lib_city_user_home=0x7f0800b4;
    public static final int mc_lib_clear_msg=0x7f0800e8;
    public static final int mc_lib_clear_msg_confirm=0x7f0800e9;
    public static final int mc_lib_click_modify_birthday=0x7f0800bc;
    public static final int mc_lib_close=0x7f080104;
    public static final int mc_lib_community_title=0x7f08003a;
    public static final int mc_lib_confirm=0x7f080042;
    public static final int mc_lib_confirm_remove_app=0x7f0800c1;
    public static final int mc_lib_confirm_remove_msg=0x7f0800f0;
    public static final int mc_lib_confirm_user_password=0x7f08006e;
    public static final int mc_lib_confirm_user_password_hint=0x7f08006f;
    public static final int mc_lib_connection_fail=0x7f08003e;
    public static final int mc_lib_disfollow_succ=0x7f0800d9;
    public static final int mc_lib_download_manager=0x7f08004e;
    public static final int mc_lib_download_manager_title=0x7f0800be;
    public static final int mc_lib_email_invalid_tip=0x7f080073;
    public static final int mc_lib_error_msg=0x7f080041;
    public static final int mc_lib_events=0x7f0800e1;
    public static final int mc_lib_fans_num=0x7f0800ce;
    public static final int mc_lib_female=0x7f080037;
    public static final int mc_lib_finish=0x7f080070;
    public static final int mc_lib_follow=0x7f0800c8;
    public static final int mc_lib_follow_content=0x7f08009f;
    public static final int mc_lib_follow_notice=0x7f0800eb;
    public static final int mc_lib_follow_succ=0x7f0800d8;
    public static final int mc_lib_followed=0x7f0800d2;
    public static final int mc_lib_forum_mode=0x7f08009d;
    public static final int mc_lib_friends_events=0x7f080087;
    public static final int mc_lib_friends_status=0x7f080090;
    public static final int mc_lib_generic_error=0x7f080044;
    public static final int mc_lib_hall_status=0x7f08008f;
    public static final int mc_lib_hours_interval=0x7f08009b;
    public static final int mc_lib_image_uploading=0x7f0800a6;
    public static final int mc_lib_invalid_image_type=0x7f0800a7;
    public static final int mc_lib_is_friend=0x7f0800d4;
    public static final int mc_lib_just_now=0x7f08009c;
    public static final int mc_lib_last_update_time=0x7f080047;
    public static final int mc_lib_login=0x7f08005a;
    public static final int mc_lib_login_account_pwd_error_msg=0x7f08005d;
    public static final int mc_lib_login_community=0x7f080040;
    public static final int mc_lib_login_email_pwd_error_msg=0x7f08005c;
    public static final int mc_lib_login_reg_title=0x7f08003b;
    public static final int mc_lib_login_reg_try_again=0x7f08005e;
    public static final int mc_lib_male=0x7f080036;
    public static final int mc_lib_menu_app_share=0x7f080052;
    /**
     * The five mc_lib_menu_ entries fill 0x04f–0x053 in the order publish, black_list, sync_site,
     * app_share, return_app, which differs from their alphabetical order here.
     */
    public static final int mc_lib_menu_black_list=0x7f080050;
    public static final int mc_lib_menu_publish=0x7f08004f;
    public static final int mc_lib_menu_return_app=0x7f080053;
    public static final int mc_lib_menu_sync_site=0x7f080051;
    public static final int mc_lib_mins_interval=0x7f08009a;
    public static final int mc_lib_mood=0x7f0800d5;
    public static final int mc_lib_mood_empty=0x7f0800cd;
    public static final int mc_lib_msg_block=0x7f0800ea;
    public static final int mc_lib_my_status=0x7f080091;
    public static final int mc_lib_myself=0x7f0800cf;
    public static final int mc_lib_new_reply=0x7f080096;
    public static final int mc_lib_next_step=0x7f080064;
    public static final int mc_lib_nick_name_invalid_tip=0x7f080072;
    public static final int mc_lib_nick_name_length_tip=0x7f080071;
    public static final int mc_lib_no_site_bind=0x7f080102;
    public static final int mc_lib_no_such_data=0x7f080049;
    public static final int mc_lib_not_follow=0x7f0800d3;
    public static final int mc_lib_open_tip_sound=0x7f0800b8;
    public static final int mc_lib_password_desc=0x7f080076;
    public static final int mc_lib_password_invalid_tip=0x7f080075;
    public static final int mc_lib_password_length_tip=0x7f080074;
    public static final int mc_lib_password_not_same=0x7f080077;
    public static final int mc_lib_pls_wait=0x7f08003f;
    public static final int mc_lib_power_by=0x7f080045;
    public static final int mc_lib_prohibit_publish=0x7f0800ae;
    public static final int mc_lib_pub_failed=0x7f0800a4;
    public static final int mc_lib_pub_succ=0x7f0800a5;
    public static final int mc_lib_public_events=0x7f080088;
    public static final int mc_lib_publish_button=0x7f0800aa;
    public static final int mc_lib_publish_topic=0x7f08003d;
    public static final int mc_lib_publish_words_tip=0x7f0800ac;
    public static final int mc_lib_pwd_setting=0x7f080063;
    public static final int mc_lib_quick_msg_add=0x7f0800ef;
    public static final int mc_lib_quick_msg_busy=0x7f0800ed;
    public static final int mc_lib_quick_msg_hello=0x7f0800ec;
    public static final int mc_lib_refresh=0x7f080105;
    public static final int mc_lib_refresh_list=0x7f080046;
    public static final int mc_lib_reg_login=0x7f080055;
    public static final int mc_lib_reg_tips=0x7f080060;
    public static final int mc_lib_review_article=0x7f08008e;
    public static final int mc_lib_save_pwd=0x7f080058;
    public static final int mc_lib_save_succ=0x7f0800bd;
    public static final int mc_lib_say_something=0x7f0800ab;
    public static final int mc_lib_search_user_hint=0x7f0800c6;
    public static final int mc_lib_secret=0x7f080038;
    public static final int mc_lib_select_local_photo=0x7f0800b6;
    public static final int mc_lib_select_packaged_photo=0x7f0800b7;
    public static final int mc_lib_send_feedback=0x7f08004b;
    public static final int mc_lib_send_msg=0x7f0800e7;
    public static final int mc_lib_send_request=0x7f0800d7;
    public static final int mc_lib_setting_new_pwd=0x7f0800bb;
    public static final int mc_lib_setting_save=0x7f0800ba;
    public static final int mc_lib_share_app=0x7f080100;
    public static final int mc_lib_share_app_content=0x7f080103;
    public static final int mc_lib_share_app_succ=0x7f080101;
    public static final int mc_lib_site_account=0x7f0800f1;
    /**
     * The five mc_lib_site_ entries take 0x0fb–0x0ff, and their index order differs from the field
     * order, so the list cannot be walked by incrementing an ID.
     */
    public static final int mc_lib_site_kaixin=0x7f0800fe;
    public static final int mc_lib_site_qq=0x7f0800fc;
    public static final int mc_lib_site_renren=0x7f0800fd;
    public static final int mc_lib_site_sina=0x7f0800fb;
    public static final int mc_lib_site_sohu=0x7f0800ff;
    public static final int mc_lib_source=0x7f080048;
    public static final int mc_lib_status_bulletin_tag=0x7f080098;
    public static final int mc_lib_status_comment_thread=0x7f08008d;
    public static final int mc_lib_status_deleted=0x7f080099;
    public static final int mc_lib_status_focus=0x7f080089;
    public static final int mc_lib_status_in_queue=0x7f0800a3;
    public static final int mc_lib_status_replies=0x7f08008a;
    public static final int mc_lib_status_reply=0x7f08008b;
    public static final int mc_lib_status_reply_thread=0x7f08008c;
    public static final int mc_lib_status_top_tag=0x7f080097;
    public static final int mc_lib_sync_already=0x7f0800fa;
    public static final int mc_lib_sys_msg_preview=0x7f080054;
    public static final int mc_lib_take_photo=0x7f0800b5;
    public static final int mc_lib_this_community_user=0x7f0800dd;
    public static final int mc_lib_tips=0x7f080039;
    public static final int mc_lib_title_publish=0x7f0800a8;
    public static final int mc_lib_title_reply=0x7f0800a9;
    public static final int mc_lib_topic_starter=0x7f080094;
    public static final int mc_lib_twitter_mode=0x7f08009e;
    public static final int mc_lib_unblock=0x7f0800cb;
    public static final int mc_lib_unblock_succ=0x7f0800db;
    public static final int mc_lib_update_bundle_account=0x7f0800f3;
    public static final int mc_lib_update_mood_title=0x7f0800a2;
    public static final int mc_lib_upload_succ=0x7f0800b9;
    public static final int mc_lib_user_account=0x7f080061;
    public static final int mc_lib_user_account_or_email_hint=0x7f080056;
    public static final int mc_lib_user_birthday=0x7f0800b2;
    public static final int mc_lib_user_email=0x7f080067;
    public static final int mc_lib_user_email_exist=0x7f080069;
    public static final int mc_lib_user_email_hint=0x7f080068;
    public static final int mc_lib_user_fans=0x7f0800c2;
    public static final int mc_lib_user_follows=0x7f0800c3;
    public static final int mc_lib_user_gender=0x7f08006b;
    public static final int mc_lib_user_gender_user_home=0x7f08006c;
    public static final int mc_lib_user_home_title=0x7f0800df;
    public static final int mc_lib_user_id=0x7f0800b1;
    public static final int mc_lib_user_nick_name=0x7f080065;
    public static final int mc_lib_user_nick_name_exist=0x7f08006a;
    public static final int mc_lib_user_nick_name_hint=0x7f080066;
    public static final int mc_lib_user_offline=0x7f0800d1;
    public static final int mc_lib_user_online=0x7f0800d0;
    public static final int mc_lib_user_password=0x7f08006d;
    public static final int mc_lib_user_password_hint=0x7f080057;
    public static final int mc_lib_user_photo=0x7f0800af;
    public static final int mc_lib_user_publishes=0x7f0800e0;
    public static final int mc_lib_user_recommend=0x7f0800c4;
    public static final int mc_lib_user_search=0x7f0800c5;
    public static final int mc_lib_user_setting=0x7f08004d;
    public static final int mc_lib_visit_user_home=0x7f0800cc;
    public static final int mc_lib_who_reply_who=0x7f080095;
    public static final int mc_lib_words_left=0x7f0800ad;
    public static final int mc_lib_years_old=0x7f0800d6;
    /**
     * The mc_share_ block starts here at index 0, so mc_share_app_key's ID is the string type base
     * 0x7f080000; its 53 fields cover 0x000–0x034 with each index used exactly once.
     */
    public static final int mc_share_app_key=0x7f080000;
    public static final int mc_share_app_name=0x7f08000e;
    public static final int mc_share_back=0x7f080012;
    public static final int mc_share_bind=0x7f08002c;
    public static final int mc_share_bind_fail=0x7f08002f;
    public static final int mc_share_bind_more=0x7f080020;
    public static final int mc_share_bind_succ=0x7f08002e;
    public static final int mc_share_by_lan=0x7f08002b;
    public static final int mc_share_cancel=0x7f08001b;
    public static final int mc_share_confirm=0x7f08001a;
    public static final int mc_share_content_addr=0x7f080029;
    public static final int mc_share_content_from=0x7f08002a;
    /**
     * The ten language-named mc_share_ entries fill 0x004–0x00d: zh_cn 0x004, zh_tw 0x005, en
     * 0x006, ja_jp 0x007, ko 0x008, de 0x009, es 0x00a, fr 0x00b, it 0x00c, pt 0x00d.
     */
    public static final int mc_share_de=0x7f080009;
    /**
     * mc_share_domain_url (0x001), mc_share_domain_image_url (0x002) and mc_share_sms_mail_url
     * (0x003) sit between mc_share_app_key at 0x000 and the language entries at 0x004.
     */
    public static final int mc_share_domain_image_url=0x7f080002;
    public static final int mc_share_domain_url=0x7f080001;
    public static final int mc_share_en=0x7f080006;
    public static final int mc_share_es=0x7f08000a;
    public static final int mc_share_finish=0x7f080013;
    public static final int mc_share_fr=0x7f08000b;
    public static final int mc_share_image_empty=0x7f080034;
    public static final int mc_share_it=0x7f08000c;
    public static final int mc_share_ja_jp=0x7f080007;
    public static final int mc_share_ko=0x7f080008;
    public static final int mc_share_brasanix_share=0x7f080015;
    public static final int mc_share_no_site_bind=0x7f08001e;
    public static final int mc_share_ok=0x7f080019;
    public static final int mc_share_pls_wait=0x7f080010;
    public static final int mc_share_power_by=0x7f08000f;
    public static final int mc_share_pt=0x7f08000d;
    public static final int mc_share_publish_button=0x7f080014;
    public static final int mc_share_publish_words_tip=0x7f080017;
    public static final int mc_share_recommend_apps=0x7f080023;
    public static final int mc_share_refresh_web=0x7f080025;
    public static final int mc_share_say_something=0x7f080011;
    public static final int mc_share_select_at_least_one=0x7f080024;
    public static final int mc_share_send_by_mail=0x7f080027;
    public static final int mc_share_send_by_sms=0x7f080026;
    public static final int mc_share_send_by_web=0x7f080028;
    public static final int mc_share_send_share=0x7f080021;
    public static final int mc_share_share_fail=0x7f08001f;
    public static final int mc_share_share_succ=0x7f08001d;
    public static final int mc_share_sharing=0x7f08001c;
    public static final int mc_share_site_to_share=0x7f080022;
    public static final int mc_share_sms_mail_url=0x7f080003;
    public static final int mc_share_sync_bind_sites=0x7f080033;
    public static final int mc_share_tips=0x7f080018;
    public static final int mc_share_unbind=0x7f08002d;
    public static final int mc_share_unbind_fail=0x7f080032;
    public static final int mc_share_unbind_succ=0x7f080031;
    public static final int mc_share_unbind_tips=0x7f080030;
    public static final int mc_share_words_left=0x7f080016;
    public static final int mc_share_zh_cn=0x7f080004;
    public static final int mc_share_zh_tw=0x7f080005;
    /**
     * net_err_title (0x122) has a lower index than net_err_info (0x123) even though it sorts after
     * it by name.
     */
    public static final int net_err_info=0x7f080123;
    public static final int net_err_title=0x7f080122;
    /**
     * new_feature at 0x132 is the highest string index in this class and closes the unprefixed
     * block.
     */
    public static final int new_feature=0x7f080132;
    /**
     * In each of these plain/_info pairs the _info entry sits exactly one index above its partner:
     * no_url 0x12c/0x12d, null_car_number 0x12a/0x12b, null_code 0x12e/0x12f, null_support
     * 0x130/0x131.
     */
    public static final int no_url=0x7f08012c;
    public static final int no_url_info=0x7f08012d;
    public static final int null_car_number=0x7f08012a;
    public static final int null_car_number_info=0x7f08012b;
    public static final int null_code=0x7f08012e;
    public static final int null_code_info=0x7f08012f;
    public static final int null_support=0x7f080130;
    public static final int null_support_info=0x7f080131;
    /**
     * prog_diag_title (0x121), select_diag_title (0x120) and input_diag_title (0x11f) take three
     * consecutive indices, although the fields are far apart in this listing.
     */
    public static final int prog_diag_title=0x7f080121;
    public static final int query_hint=0x7f08011a;
    /**
     * The six select_*_hint entries below fill 0x114–0x119 (cn, id, location, province, city,
     * cartype), followed by query_hint at 0x11a; select_querymode_hint stands apart at 0x10a.
     */
    public static final int select_cartype_hint=0x7f080119;
    public static final int select_city_hint=0x7f080118;
    public static final int select_cn_hint=0x7f080114;
    public static final int select_diag_title=0x7f080120;
    public static final int select_id_hint=0x7f080115;
    public static final int select_location_hint=0x7f080116;
    public static final int select_province_hint=0x7f080117;
    public static final int select_querymode_hint=0x7f08010a;
}
