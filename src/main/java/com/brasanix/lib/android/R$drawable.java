/*
 * Holds one public static final int identifier for each image the program uses, with no methods
 * and no state that can change. There are 420 names, listed in text-sorted order. Their values
 * climb by exactly one per line, from 0x7f020000 at about to 0x7f0201a3 at submit, so no two names
 * share a value and a name's place in the list fixes its number. Each field is a compile-time
 * constant, so Java copies its value into every class that reads it. A changed value reaches those
 * classes only when they are recompiled.
 */
package com.brasanix.lib.android;

/**
 * 程序图片
 */
public final class R$drawable
{
    	/**
    	 * First and lowest value. Every later field equals 0x7f020000 plus the number of names
    	 * sorted before it. For example, background is 0x7f020000 + 1 and help is 0x7f020000 + 2.
    	 * All values stay below 0x80000000, so they are positive ints and compare in the same
    	 * order as the names.
    	 */
    	public static final int about = 0x7f020000;
    	public static final int background = 0x7f020001;
    	public static final int help = 0x7f020002;
    	/**
    	 * himarket and himarket80 are separate ids one apart (0x7f020003 and 0x7f020004). The
    	 * trailing digits in a name never feed into its value anywhere in this table.
    	 */
    	public static final int himarket = 0x7f020003;
    	public static final int himarket80 = 0x7f020004;
    	public static final int housead = 0x7f020005;
    	public static final int icon = 0x7f020006;
    	public static final int majong = 0x7f020007;
    	/**
    	 * Start of the mc_lib_ names, which run down to mc_lib_white_bg_t95. Plain names before it
    	 * (about to majong) sort ahead because "majong" has 'a' where "mc_" has 'c'. refresh and
    	 * submit sort after the whole mc_ range.
    	 */
    	public static final int mc_lib_alert1 = 0x7f020008;
    	public static final int mc_lib_allbg = 0x7f020009;
    	public static final int mc_lib_app_img = 0x7f02000a;
    	public static final int mc_lib_arrow1 = 0x7f02000b;
    	public static final int mc_lib_bar_bg = 0x7f02000c;
    	/**
    	 * The t10, t20, t60 and t75 endings are only text. The four values are simply consecutive,
    	 * 0x7f02000d to 0x7f020010, and carry nothing of those numbers.
    	 */
    	public static final int mc_lib_black_bg_t10 = 0x7f02000d;
    	public static final int mc_lib_black_bg_t20 = 0x7f02000e;
    	public static final int mc_lib_black_bg_t60 = 0x7f02000f;
    	public static final int mc_lib_black_bg_t75 = 0x7f020010;
    	public static final int mc_lib_blacklish_button1_h = 0x7f020011;
    	public static final int mc_lib_blacklish_button1_n = 0x7f020012;
    	public static final int mc_lib_blank = 0x7f020013;
    	/**
    	 * Five groups spelled buntton1 to buntton5, each with _d, _h and _n forms, take values
    	 * three apart. For example, _d is 0x7f020014 for group 1 and 0x7f020017 for group 2. The
    	 * step holds only because every group here has all three endings.
    	 */
    	public static final int mc_lib_bottom_bar_buntton1_d = 0x7f020014;
    	public static final int mc_lib_bottom_bar_buntton1_h = 0x7f020015;
    	public static final int mc_lib_bottom_bar_buntton1_n = 0x7f020016;
    	public static final int mc_lib_bottom_bar_buntton2_d = 0x7f020017;
    	public static final int mc_lib_bottom_bar_buntton2_h = 0x7f020018;
    	public static final int mc_lib_bottom_bar_buntton2_n = 0x7f020019;
    	public static final int mc_lib_bottom_bar_buntton3_d = 0x7f02001a;
    	public static final int mc_lib_bottom_bar_buntton3_h = 0x7f02001b;
    	public static final int mc_lib_bottom_bar_buntton3_n = 0x7f02001c;
    	public static final int mc_lib_bottom_bar_buntton4_d = 0x7f02001d;
    	public static final int mc_lib_bottom_bar_buntton4_h = 0x7f02001e;
    	public static final int mc_lib_bottom_bar_buntton4_n = 0x7f02001f;
    	public static final int mc_lib_bottom_bar_buntton5_d = 0x7f020020;
    	public static final int mc_lib_bottom_bar_buntton5_h = 0x7f020021;
    	public static final int mc_lib_bottom_bar_buntton5_n = 0x7f020022;
    	public static final int mc_lib_boy_h = 0x7f020023;
    	public static final int mc_lib_boy_n = 0x7f020024;
    	public static final int mc_lib_bp_app_icon = 0x7f020025;
    	/**
    	 * A second buntton family, separate from the bottom_bar one above. It has _d, _h and _n
    	 * for groups 1 to 3, but group 4 has no _d. So the step of three breaks: buntton3_n is
    	 * 0x7f02002e and buntton4_h follows at 0x7f02002f.
    	 */
    	public static final int mc_lib_buntton1_d = 0x7f020026;
    	public static final int mc_lib_buntton1_h = 0x7f020027;
    	public static final int mc_lib_buntton1_n = 0x7f020028;
    	public static final int mc_lib_buntton2_d = 0x7f020029;
    	public static final int mc_lib_buntton2_h = 0x7f02002a;
    	public static final int mc_lib_buntton2_n = 0x7f02002b;
    	public static final int mc_lib_buntton3_d = 0x7f02002c;
    	public static final int mc_lib_buntton3_h = 0x7f02002d;
    	public static final int mc_lib_buntton3_n = 0x7f02002e;
    	public static final int mc_lib_buntton4_h = 0x7f02002f;
    	public static final int mc_lib_buntton4_n = 0x7f020030;
    	/**
    	 * The button_ names come after every buntton name because "bun" sorts before "but". They
    	 * start at 0x7f020031, right after mc_lib_buntton4_n.
    	 */
    	public static final int mc_lib_button_1 = 0x7f020031;
    	public static final int mc_lib_button_2 = 0x7f020032;
    	public static final int mc_lib_button_3 = 0x7f020033;
    	public static final int mc_lib_button_4 = 0x7f020034;
    	public static final int mc_lib_button_bar_publish = 0x7f020035;
    	public static final int mc_lib_button_block = 0x7f020036;
    	public static final int mc_lib_button_boy = 0x7f020037;
    	public static final int mc_lib_button_chat = 0x7f020038;
    	public static final int mc_lib_button_close = 0x7f020039;
    	public static final int mc_lib_button_comm_type_time = 0x7f02003a;
    	public static final int mc_lib_button_comm_type_topic = 0x7f02003b;
    	public static final int mc_lib_button_delete1_h = 0x7f02003c;
    	public static final int mc_lib_button_delete1_n = 0x7f02003d;
    	public static final int mc_lib_button_disfollow = 0x7f02003e;
    	public static final int mc_lib_button_download_remove = 0x7f02003f;
    	public static final int mc_lib_button_emotion = 0x7f020040;
    	public static final int mc_lib_button_follow = 0x7f020041;
    	public static final int mc_lib_button_girl = 0x7f020042;
    	public static final int mc_lib_button_next = 0x7f020043;
    	public static final int mc_lib_button_phone_album = 0x7f020044;
    	public static final int mc_lib_button_previous = 0x7f020045;
    	public static final int mc_lib_button_publish = 0x7f020046;
    	public static final int mc_lib_button_quick_resp = 0x7f020047;
    	public static final int mc_lib_button_refresh = 0x7f020048;
    	public static final int mc_lib_button_remove_quick_msg = 0x7f020049;
    	public static final int mc_lib_button_reply_topic = 0x7f02004a;
    	public static final int mc_lib_button_sync = 0x7f02004b;
    	/**
    	 * The ta_ button ids 1 to 4 sit in a run at 0x7f02004c to 0x7f02004f. They are distinct
    	 * from the mc_lib_ta_button_ and mc_lib_ta_button ids further down.
    	 */
    	public static final int mc_lib_button_ta_1 = 0x7f02004c;
    	public static final int mc_lib_button_ta_2 = 0x7f02004d;
    	public static final int mc_lib_button_ta_3 = 0x7f02004e;
    	public static final int mc_lib_button_ta_4 = 0x7f02004f;
    	public static final int mc_lib_button_take_photo = 0x7f020050;
    	public static final int mc_lib_button_title = 0x7f020051;
    	public static final int mc_lib_button_unblock = 0x7f020052;
    	public static final int mc_lib_chat_button_h = 0x7f020053;
    	public static final int mc_lib_chat_button_n = 0x7f020054;
    	public static final int mc_lib_chat_pop_arrow1 = 0x7f020055;
    	public static final int mc_lib_chat_pop_arrow2 = 0x7f020056;
    	public static final int mc_lib_chat_tools_button1_h = 0x7f020057;
    	public static final int mc_lib_chat_tools_button1_n = 0x7f020058;
    	public static final int mc_lib_chat_tools_button2_h = 0x7f020059;
    	public static final int mc_lib_chat_tools_button2_n = 0x7f02005a;
    	public static final int mc_lib_chat_tools_button3_h = 0x7f02005b;
    	public static final int mc_lib_chat_tools_button3_n = 0x7f02005c;
    	public static final int mc_lib_chatbar_bg = 0x7f02005d;
    	public static final int mc_lib_chatbar_input_h = 0x7f02005e;
    	public static final int mc_lib_chatbar_input_n = 0x7f02005f;
    	public static final int mc_lib_chatlist_new = 0x7f020060;
    	public static final int mc_lib_come_from_icon = 0x7f020061;
    	public static final int mc_lib_delete_img = 0x7f020062;
    	public static final int mc_lib_download_button1_h = 0x7f020063;
    	public static final int mc_lib_download_button1_n = 0x7f020064;
    	public static final int mc_lib_download_button2_h = 0x7f020065;
    	public static final int mc_lib_download_button2_n = 0x7f020066;
    	public static final int mc_lib_download_button3_h = 0x7f020067;
    	public static final int mc_lib_download_button3_n = 0x7f020068;
    	public static final int mc_lib_download_button4_h = 0x7f020069;
    	public static final int mc_lib_download_button4_n = 0x7f02006a;
    	public static final int mc_lib_download_button5_h = 0x7f02006b;
    	public static final int mc_lib_download_button5_n = 0x7f02006c;
    	public static final int mc_lib_download_progress_bar = 0x7f02006d;
    	/**
    	 * The 48 emotions names sort as text, not as numbers: emotions1, then emotions10 to
    	 * emotions19, then emotions2, and so on. For example, emotions2 is 0x7f020079, eleven
    	 * above emotions1 at 0x7f02006e. So the id for emotions n cannot be worked out as
    	 * emotions1 + (n - 1); look up the field by name.
    	 */
    	public static final int mc_lib_emotions1 = 0x7f02006e;
    	public static final int mc_lib_emotions10 = 0x7f02006f;
    	public static final int mc_lib_emotions11 = 0x7f020070;
    	public static final int mc_lib_emotions12 = 0x7f020071;
    	public static final int mc_lib_emotions13 = 0x7f020072;
    	public static final int mc_lib_emotions14 = 0x7f020073;
    	public static final int mc_lib_emotions15 = 0x7f020074;
    	public static final int mc_lib_emotions16 = 0x7f020075;
    	public static final int mc_lib_emotions17 = 0x7f020076;
    	public static final int mc_lib_emotions18 = 0x7f020077;
    	public static final int mc_lib_emotions19 = 0x7f020078;
    	public static final int mc_lib_emotions2 = 0x7f020079;
    	public static final int mc_lib_emotions20 = 0x7f02007a;
    	public static final int mc_lib_emotions21 = 0x7f02007b;
    	public static final int mc_lib_emotions22 = 0x7f02007c;
    	public static final int mc_lib_emotions23 = 0x7f02007d;
    	public static final int mc_lib_emotions24 = 0x7f02007e;
    	public static final int mc_lib_emotions25 = 0x7f02007f;
    	public static final int mc_lib_emotions26 = 0x7f020080;
    	public static final int mc_lib_emotions27 = 0x7f020081;
    	public static final int mc_lib_emotions28 = 0x7f020082;
    	public static final int mc_lib_emotions29 = 0x7f020083;
    	public static final int mc_lib_emotions3 = 0x7f020084;
    	public static final int mc_lib_emotions30 = 0x7f020085;
    	public static final int mc_lib_emotions31 = 0x7f020086;
    	public static final int mc_lib_emotions32 = 0x7f020087;
    	public static final int mc_lib_emotions33 = 0x7f020088;
    	public static final int mc_lib_emotions34 = 0x7f020089;
    	public static final int mc_lib_emotions35 = 0x7f02008a;
    	public static final int mc_lib_emotions36 = 0x7f02008b;
    	public static final int mc_lib_emotions37 = 0x7f02008c;
    	public static final int mc_lib_emotions38 = 0x7f02008d;
    	public static final int mc_lib_emotions39 = 0x7f02008e;
    	public static final int mc_lib_emotions4 = 0x7f02008f;
    	public static final int mc_lib_emotions40 = 0x7f020090;
    	public static final int mc_lib_emotions41 = 0x7f020091;
    	public static final int mc_lib_emotions42 = 0x7f020092;
    	public static final int mc_lib_emotions43 = 0x7f020093;
    	public static final int mc_lib_emotions44 = 0x7f020094;
    	public static final int mc_lib_emotions45 = 0x7f020095;
    	public static final int mc_lib_emotions46 = 0x7f020096;
    	public static final int mc_lib_emotions47 = 0x7f020097;
    	public static final int mc_lib_emotions48 = 0x7f020098;
    	public static final int mc_lib_emotions5 = 0x7f020099;
    	public static final int mc_lib_emotions6 = 0x7f02009a;
    	public static final int mc_lib_emotions7 = 0x7f02009b;
    	public static final int mc_lib_emotions8 = 0x7f02009c;
    	public static final int mc_lib_emotions9 = 0x7f02009d;
    	/**
    	 * The emotions_bg and emotions_tab names follow emotions9 rather than sitting before
    	 * emotions1. In text order '_' is greater than any digit, so these five ids continue the
    	 * run at 0x7f02009e.
    	 */
    	public static final int mc_lib_emotions_bg1 = 0x7f02009e;
    	public static final int mc_lib_emotions_bg2 = 0x7f02009f;
    	public static final int mc_lib_emotions_bg3 = 0x7f0200a0;
    	public static final int mc_lib_emotions_tab_h = 0x7f0200a1;
    	public static final int mc_lib_emotions_tab_n = 0x7f0200a2;
    	/**
    	 * The face names skip many numbers (f04 then f09, m10 then m17), but their values leave no
    	 * gaps. For example, face_f09 is 0x7f0200a7, exactly face_f04 + 1. The 19 face ids cover
    	 * 0x7f0200a3 to 0x7f0200b5 with face_u0 last.
    	 */
    	public static final int mc_lib_face_f01 = 0x7f0200a3;
    	public static final int mc_lib_face_f02 = 0x7f0200a4;
    	public static final int mc_lib_face_f03 = 0x7f0200a5;
    	public static final int mc_lib_face_f04 = 0x7f0200a6;
    	public static final int mc_lib_face_f09 = 0x7f0200a7;
    	public static final int mc_lib_face_f14 = 0x7f0200a8;
    	public static final int mc_lib_face_f15 = 0x7f0200a9;
    	public static final int mc_lib_face_f16 = 0x7f0200aa;
    	public static final int mc_lib_face_f26 = 0x7f0200ab;
    	public static final int mc_lib_face_m09 = 0x7f0200ac;
    	public static final int mc_lib_face_m10 = 0x7f0200ad;
    	public static final int mc_lib_face_m17 = 0x7f0200ae;
    	public static final int mc_lib_face_m19 = 0x7f0200af;
    	public static final int mc_lib_face_m20 = 0x7f0200b0;
    	public static final int mc_lib_face_m21 = 0x7f0200b1;
    	public static final int mc_lib_face_m22 = 0x7f0200b2;
    	public static final int mc_lib_face_m24 = 0x7f0200b3;
    	public static final int mc_lib_face_m26 = 0x7f0200b4;
    	public static final int mc_lib_face_u0 = 0x7f0200b5;
    	/**
    	 * The six friends_popup_button ids have one-digit suffixes, so text order matches number
    	 * order here. Button k is 0x7f0200b5 + k; for example, button6 is 0x7f0200bb.
    	 */
    	public static final int mc_lib_friends_popup_button1 = 0x7f0200b6;
    	public static final int mc_lib_friends_popup_button2 = 0x7f0200b7;
    	public static final int mc_lib_friends_popup_button3 = 0x7f0200b8;
    	public static final int mc_lib_friends_popup_button4 = 0x7f0200b9;
    	public static final int mc_lib_friends_popup_button5 = 0x7f0200ba;
    	public static final int mc_lib_friends_popup_button6 = 0x7f0200bb;
    	public static final int mc_lib_girl_h = 0x7f0200bc;
    	public static final int mc_lib_girl_n = 0x7f0200bd;
    	public static final int mc_lib_icon = 0x7f0200be;
    	public static final int mc_lib_icons1 = 0x7f0200bf;
    	public static final int mc_lib_icons2 = 0x7f0200c0;
    	public static final int mc_lib_img_waiting = 0x7f0200c1;
    	/**
    	 * input1_h, input1_n, input2_h, input2_n, input_1, input_2 and input_chat are seven
    	 * separate ids in that order. Names that differ only by an underscore before the digit
    	 * never share a value.
    	 */
    	public static final int mc_lib_input1_h = 0x7f0200c2;
    	public static final int mc_lib_input1_n = 0x7f0200c3;
    	public static final int mc_lib_input2_h = 0x7f0200c4;
    	public static final int mc_lib_input2_n = 0x7f0200c5;
    	public static final int mc_lib_input_1 = 0x7f0200c6;
    	public static final int mc_lib_input_2 = 0x7f0200c7;
    	public static final int mc_lib_input_chat = 0x7f0200c8;
    	public static final int mc_lib_li_bg_d = 0x7f0200c9;
    	public static final int mc_lib_line1 = 0x7f0200ca;
    	public static final int mc_lib_line2 = 0x7f0200cb;
    	public static final int mc_lib_line3 = 0x7f0200cc;
    	public static final int mc_lib_list_popup_bar_bg = 0x7f0200cd;
    	public static final int mc_lib_list_popup_button_n = 0x7f0200ce;
    	public static final int mc_lib_listview_selector = 0x7f0200cf;
    	public static final int mc_lib_login_dashed_bg = 0x7f0200d0;
    	public static final int mc_lib_login_img = 0x7f0200d1;
    	public static final int mc_lib_menu2_bg1 = 0x7f0200d2;
    	public static final int mc_lib_menu2_bg2 = 0x7f0200d3;
    	public static final int mc_lib_menu2_bg3 = 0x7f0200d4;
    	public static final int mc_lib_menu_bg1 = 0x7f0200d5;
    	public static final int mc_lib_menu_bg2 = 0x7f0200d6;
    	public static final int mc_lib_menu_bg3 = 0x7f0200d7;
    	/**
    	 * menu_button18_h sorts before menu_button1_h because '8' comes before '_' in text order.
    	 * So button1_h lands at 0x7f0200dc, just after button19_n at 0x7f0200db, and the values do
    	 * not follow the button numbers.
    	 */
    	public static final int mc_lib_menu_button18_h = 0x7f0200d8;
    	public static final int mc_lib_menu_button18_n = 0x7f0200d9;
    	public static final int mc_lib_menu_button19_h = 0x7f0200da;
    	public static final int mc_lib_menu_button19_n = 0x7f0200db;
    	public static final int mc_lib_menu_button1_h = 0x7f0200dc;
    	public static final int mc_lib_menu_button1_n = 0x7f0200dd;
    	public static final int mc_lib_menu_button20_h = 0x7f0200de;
    	public static final int mc_lib_menu_button20_n = 0x7f0200df;
    	public static final int mc_lib_menu_button22_h = 0x7f0200e0;
    	public static final int mc_lib_menu_button22_n = 0x7f0200e1;
    	public static final int mc_lib_menu_button2_h = 0x7f0200e2;
    	public static final int mc_lib_menu_button2_n = 0x7f0200e3;
    	public static final int mc_lib_menu_button3_h = 0x7f0200e4;
    	public static final int mc_lib_menu_button3_n = 0x7f0200e5;
    	public static final int mc_lib_menu_button4_h = 0x7f0200e6;
    	public static final int mc_lib_menu_button4_n = 0x7f0200e7;
    	public static final int mc_lib_menu_button5_h = 0x7f0200e8;
    	public static final int mc_lib_menu_button5_n = 0x7f0200e9;
    	public static final int mc_lib_menu_button6_h = 0x7f0200ea;
    	public static final int mc_lib_menu_button6_n = 0x7f0200eb;
    	/**
    	 * The menu_button_N names (underscore before the number) are their own run, 0x7f0200ec to
    	 * 0x7f0200f5. They share no value with the menu_buttonN_h or menu_buttonN_n names above,
    	 * even for the same N.
    	 */
    	public static final int mc_lib_menu_button_1 = 0x7f0200ec;
    	public static final int mc_lib_menu_button_18 = 0x7f0200ed;
    	public static final int mc_lib_menu_button_19 = 0x7f0200ee;
    	public static final int mc_lib_menu_button_2 = 0x7f0200ef;
    	public static final int mc_lib_menu_button_20 = 0x7f0200f0;
    	public static final int mc_lib_menu_button_22 = 0x7f0200f1;
    	public static final int mc_lib_menu_button_3 = 0x7f0200f2;
    	public static final int mc_lib_menu_button_4 = 0x7f0200f3;
    	public static final int mc_lib_menu_button_5 = 0x7f0200f4;
    	public static final int mc_lib_menu_button_6 = 0x7f0200f5;
    	public static final int mc_lib_more_choices = 0x7f0200f6;
    	public static final int mc_lib_more_menu_bg1 = 0x7f0200f7;
    	public static final int mc_lib_more_menu_bg2 = 0x7f0200f8;
    	public static final int mc_lib_more_menu_li = 0x7f0200f9;
    	public static final int mc_lib_more_menu_li_h = 0x7f0200fa;
    	public static final int mc_lib_more_menu_li_line = 0x7f0200fb;
    	public static final int mc_lib_more_right_now = 0x7f0200fc;
    	/**
    	 * new1 to new3 each have an _h and an _n id, six values in a row. The new_step ids follow
    	 * because '_' sorts after the digits.
    	 */
    	public static final int mc_lib_new1_h = 0x7f0200fd;
    	public static final int mc_lib_new1_n = 0x7f0200fe;
    	public static final int mc_lib_new2_h = 0x7f0200ff;
    	public static final int mc_lib_new2_n = 0x7f020100;
    	public static final int mc_lib_new3_h = 0x7f020101;
    	public static final int mc_lib_new3_n = 0x7f020102;
    	public static final int mc_lib_new_step1 = 0x7f020103;
    	public static final int mc_lib_new_step2 = 0x7f020104;
    	public static final int mc_lib_new_step3 = 0x7f020105;
    	/**
    	 * The pic_edit ids run from 0x7f020106 to 0x7f020112. The numbered _h/_n pairs come first;
    	 * cancel, left, ok and right follow in alphabetical order.
    	 */
    	public static final int mc_lib_pic_edit_bar_bg = 0x7f020106;
    	public static final int mc_lib_pic_edit_button1_h = 0x7f020107;
    	public static final int mc_lib_pic_edit_button1_n = 0x7f020108;
    	public static final int mc_lib_pic_edit_button2_h = 0x7f020109;
    	public static final int mc_lib_pic_edit_button2_n = 0x7f02010a;
    	public static final int mc_lib_pic_edit_button3_h = 0x7f02010b;
    	public static final int mc_lib_pic_edit_button3_n = 0x7f02010c;
    	public static final int mc_lib_pic_edit_button4_h = 0x7f02010d;
    	public static final int mc_lib_pic_edit_button4_n = 0x7f02010e;
    	public static final int mc_lib_pic_edit_button_cancel = 0x7f02010f;
    	public static final int mc_lib_pic_edit_button_left = 0x7f020110;
    	public static final int mc_lib_pic_edit_button_ok = 0x7f020111;
    	public static final int mc_lib_pic_edit_button_right = 0x7f020112;
    	public static final int mc_lib_popup_box_bg1 = 0x7f020113;
    	public static final int mc_lib_popup_box_bg2 = 0x7f020114;
    	public static final int mc_lib_popup_box_bg3 = 0x7f020115;
    	/**
    	 * The spelling botton is used as written. Any reference must match it exactly, or the Java
    	 * compiler rejects the reference.
    	 */
    	public static final int mc_lib_popup_box_botton1_h = 0x7f020116;
    	public static final int mc_lib_popup_box_botton1_n = 0x7f020117;
    	public static final int mc_lib_refresh_bg = 0x7f020118;
    	public static final int mc_lib_refresh_button_h = 0x7f020119;
    	public static final int mc_lib_refresh_button_n = 0x7f02011a;
    	public static final int mc_lib_refresh_icon = 0x7f02011b;
    	public static final int mc_lib_reply_button_h = 0x7f02011c;
    	public static final int mc_lib_reply_button_n = 0x7f02011d;
    	public static final int mc_lib_say_button_h = 0x7f02011e;
    	public static final int mc_lib_say_button_n = 0x7f02011f;
    	/**
    	 * saying_icon1 to saying_icon4 are 0x7f020120 to 0x7f020123. The saying_popup_button and
    	 * saying_tools_button runs continue straight after them with no gap.
    	 */
    	public static final int mc_lib_saying_icon1 = 0x7f020120;
    	public static final int mc_lib_saying_icon2 = 0x7f020121;
    	public static final int mc_lib_saying_icon3 = 0x7f020122;
    	public static final int mc_lib_saying_icon4 = 0x7f020123;
    	public static final int mc_lib_saying_popup_button1 = 0x7f020124;
    	public static final int mc_lib_saying_popup_button2 = 0x7f020125;
    	public static final int mc_lib_saying_popup_button3 = 0x7f020126;
    	public static final int mc_lib_saying_popup_button4 = 0x7f020127;
    	public static final int mc_lib_saying_popup_button5 = 0x7f020128;
    	public static final int mc_lib_saying_tools_button1_h = 0x7f020129;
    	public static final int mc_lib_saying_tools_button1_n = 0x7f02012a;
    	public static final int mc_lib_saying_tools_button2_h = 0x7f02012b;
    	public static final int mc_lib_saying_tools_button2_n = 0x7f02012c;
    	public static final int mc_lib_saying_tools_button3_h = 0x7f02012d;
    	public static final int mc_lib_saying_tools_button3_n = 0x7f02012e;
    	/**
    	 * share_to_default sorts before share_to_ico1 because "d" comes before "i". The five ico
    	 * ids that follow are 0x7f020130 to 0x7f020134.
    	 */
    	public static final int mc_lib_share_to_default = 0x7f02012f;
    	public static final int mc_lib_share_to_ico1 = 0x7f020130;
    	public static final int mc_lib_share_to_ico2 = 0x7f020131;
    	public static final int mc_lib_share_to_ico3 = 0x7f020132;
    	public static final int mc_lib_share_to_ico4 = 0x7f020133;
    	public static final int mc_lib_share_to_ico5 = 0x7f020134;
    	public static final int mc_lib_share_to_popup_button1 = 0x7f020135;
    	public static final int mc_lib_submenu_bg = 0x7f020136;
    	public static final int mc_lib_switch_button1_h = 0x7f020137;
    	public static final int mc_lib_switch_button1_n = 0x7f020138;
    	public static final int mc_lib_switch_button2_h = 0x7f020139;
    	public static final int mc_lib_switch_button2_n = 0x7f02013a;
    	public static final int mc_lib_system_message_box_bg = 0x7f02013b;
    	public static final int mc_lib_system_message_close_h = 0x7f02013c;
    	public static final int mc_lib_system_message_close_n = 0x7f02013d;
    	public static final int mc_lib_system_message_last_h = 0x7f02013e;
    	public static final int mc_lib_system_message_last_n = 0x7f02013f;
    	public static final int mc_lib_system_message_next_h = 0x7f020140;
    	public static final int mc_lib_system_message_next_n = 0x7f020141;
    	/**
    	 * ta_box1_1 to ta_box1_3 sort ahead of every ta_button name because "bo" comes before
    	 * "bu". They take 0x7f020142 to 0x7f020144.
    	 */
    	public static final int mc_lib_ta_box1_1 = 0x7f020142;
    	public static final int mc_lib_ta_box1_2 = 0x7f020143;
    	public static final int mc_lib_ta_box1_3 = 0x7f020144;
    	public static final int mc_lib_ta_button1_h = 0x7f020145;
    	public static final int mc_lib_ta_button1_n = 0x7f020146;
    	public static final int mc_lib_ta_button2_h = 0x7f020147;
    	public static final int mc_lib_ta_button2_n = 0x7f020148;
    	public static final int mc_lib_ta_button3_h = 0x7f020149;
    	public static final int mc_lib_ta_button3_n = 0x7f02014a;
    	public static final int mc_lib_ta_button4_h = 0x7f02014b;
    	public static final int mc_lib_ta_button4_n = 0x7f02014c;
    	public static final int mc_lib_ta_button5_h = 0x7f02014d;
    	public static final int mc_lib_ta_button5_n = 0x7f02014e;
    	/**
    	 * ta_button_1_h is a different id (0x7f02014f) from ta_button1_h (0x7f020145). Mixing up
    	 * the two spellings silently selects the other image rather than failing to compile.
    	 */
    	public static final int mc_lib_ta_button_1_h = 0x7f02014f;
    	public static final int mc_lib_ta_button_1_n = 0x7f020150;
    	public static final int mc_lib_ta_button_2_h = 0x7f020151;
    	public static final int mc_lib_ta_button_2_n = 0x7f020152;
    	public static final int mc_lib_ta_button_3_h = 0x7f020153;
    	public static final int mc_lib_ta_button_3_n = 0x7f020154;
    	public static final int mc_lib_ta_button_4_h = 0x7f020155;
    	public static final int mc_lib_ta_button_4_n = 0x7f020156;
    	public static final int mc_lib_title_button_h = 0x7f020157;
    	public static final int mc_lib_title_button_n = 0x7f020158;
    	public static final int mc_lib_titlebar_bg = 0x7f020159;
    	public static final int mc_lib_unloaded_img = 0x7f02015a;
    	/**
    	 * The white_bg_t names end at t95 (0x7f020161). Like the black_bg_t group, the trailing
    	 * numbers play no part in the values.
    	 */
    	public static final int mc_lib_white_bg_t10 = 0x7f02015b;
    	public static final int mc_lib_white_bg_t20 = 0x7f02015c;
    	public static final int mc_lib_white_bg_t33 = 0x7f02015d;
    	public static final int mc_lib_white_bg_t50 = 0x7f02015e;
    	public static final int mc_lib_white_bg_t66 = 0x7f02015f;
    	public static final int mc_lib_white_bg_t75 = 0x7f020160;
    	public static final int mc_lib_white_bg_t95 = 0x7f020161;
    	/**
    	 * Start of the 64 mc_share_ names, which follow every mc_lib_ name because "lib" sorts
    	 * before "share". Several repeat an mc_lib_ stem yet hold their own value. For example,
    	 * mc_share_saying_tools_button3_h is 0x7f020171 while mc_lib_saying_tools_button3_h is
    	 * 0x7f02012d.
    	 */
    	public static final int mc_share_allbg = 0x7f020162;
    	public static final int mc_share_bar_bg = 0x7f020163;
    	public static final int mc_share_black_bg_t10 = 0x7f020164;
    	public static final int mc_share_black_bg_t75 = 0x7f020165;
    	public static final int mc_share_blank = 0x7f020166;
    	public static final int mc_share_button_bar_publish = 0x7f020167;
    	public static final int mc_share_button_close = 0x7f020168;
    	public static final int mc_share_button_ok = 0x7f020169;
    	public static final int mc_share_button_recommend = 0x7f02016a;
    	public static final int mc_share_button_site = 0x7f02016b;
    	public static final int mc_share_button_sync = 0x7f02016c;
    	/**
    	 * The mc_share_ ids for channel_btn, refresh_btn and the send buttons are separate from
    	 * the mc_lib_ refresh and button ids of similar name.
    	 */
    	public static final int mc_share_channel_btn = 0x7f02016d;
    	public static final int mc_share_li_bg_d = 0x7f02016e;
    	public static final int mc_share_listview_selector = 0x7f02016f;
    	public static final int mc_share_refresh_btn = 0x7f020170;
    	public static final int mc_share_saying_tools_button3_h = 0x7f020171;
    	public static final int mc_share_saying_tools_button3_n = 0x7f020172;
    	public static final int mc_share_select_ctg = 0x7f020173;
    	public static final int mc_share_send_box_up = 0x7f020174;
    	public static final int mc_share_send_btn_h = 0x7f020175;
    	public static final int mc_share_send_btn_n = 0x7f020176;
    	public static final int mc_share_snapshot_send_box_down = 0x7f020177;
    	public static final int mc_share_snapshot_send_btn_h = 0x7f020178;
    	public static final int mc_share_snapshot_send_btn_n = 0x7f020179;
    	public static final int mc_share_submenu_bg = 0x7f02017a;
    	public static final int mc_share_title_button_h = 0x7f02017b;
    	public static final int mc_share_title_button_n = 0x7f02017c;
    	/**
    	 * share_to_box opens the mc_share_to_ run, which goes up to share_to_text_button2_n at
    	 * 0x7f02019e.
    	 */
    	public static final int mc_share_to_box = 0x7f02017d;
    	public static final int mc_share_to_button_h = 0x7f02017e;
    	public static final int mc_share_to_button_n = 0x7f02017f;
    	public static final int mc_share_to_close_h = 0x7f020180;
    	public static final int mc_share_to_close_n = 0x7f020181;
    	public static final int mc_share_to_default = 0x7f020182;
    	public static final int mc_share_to_download_h = 0x7f020183;
    	public static final int mc_share_to_download_n = 0x7f020184;
    	/**
    	 * share_to_ico has no suffix and sorts before share_to_ico0_h and share_to_ico0_n. This
    	 * gives three consecutive ids, 0x7f020185 to 0x7f020187.
    	 */
    	public static final int mc_share_to_ico = 0x7f020185;
    	public static final int mc_share_to_ico0_h = 0x7f020186;
    	public static final int mc_share_to_ico0_n = 0x7f020187;
    	public static final int mc_share_to_ok_h = 0x7f020188;
    	public static final int mc_share_to_ok_n = 0x7f020189;
    	public static final int mc_share_to_pic_add = 0x7f02018a;
    	public static final int mc_share_to_pic_selected = 0x7f02018b;
    	/**
    	 * select_back, select_back_h and select_back_n are three distinct ids, 0x7f02018c to
    	 * 0x7f02018e. The bare name is not an alias for either suffixed one.
    	 */
    	public static final int mc_share_to_select_back = 0x7f02018c;
    	public static final int mc_share_to_select_back_h = 0x7f02018d;
    	public static final int mc_share_to_select_back_n = 0x7f02018e;
    	public static final int mc_share_to_select_h = 0x7f02018f;
    	public static final int mc_share_to_select_menu1 = 0x7f020190;
    	public static final int mc_share_to_select_menu2 = 0x7f020191;
    	public static final int mc_share_to_select_menu3 = 0x7f020192;
    	public static final int mc_share_to_select_menu_bg = 0x7f020193;
    	public static final int mc_share_to_select_menu_li_h = 0x7f020194;
    	public static final int mc_share_to_select_menu_line = 0x7f020195;
    	public static final int mc_share_to_select_n = 0x7f020196;
    	public static final int mc_share_to_select_refresh_h = 0x7f020197;
    	public static final int mc_share_to_select_refresh_n = 0x7f020198;
    	/**
    	 * Each share_to_text_button has a bare form followed by _h and _n, three ids per number.
    	 * For example, button1 is 0x7f020199 and button2 is 0x7f02019c, three higher.
    	 */
    	public static final int mc_share_to_text_button1 = 0x7f020199;
    	public static final int mc_share_to_text_button1_h = 0x7f02019a;
    	public static final int mc_share_to_text_button1_n = 0x7f02019b;
    	public static final int mc_share_to_text_button2 = 0x7f02019c;
    	public static final int mc_share_to_text_button2_h = 0x7f02019d;
    	public static final int mc_share_to_text_button2_n = 0x7f02019e;
    	/**
    	 * The white_bg_t50, t75 and t95 names under mc_share_ are separate from the
    	 * mc_lib_white_bg_t names with the same endings (0x7f02015e, 0x7f020160, 0x7f020161).
    	 */
    	public static final int mc_share_white_bg_t50 = 0x7f02019f;
    	public static final int mc_share_white_bg_t75 = 0x7f0201a0;
    	public static final int mc_share_white_bg_t95 = 0x7f0201a1;
    	/**
    	 * refresh is unrelated in value to mc_lib_button_refresh (0x7f020048) and the
    	 * mc_lib_refresh_ ids. It sorts last with submit only because "r" and "s" come after
    	 * "mc_".
    	 */
    	public static final int refresh = 0x7f0201a2;
    	/**
    	 * Last and highest value, 0x7f0201a3, which is 0x7f020000 + 419. With about at offset
    	 * zero, that gives the class its 420 constants.
    	 */
    	public static final int submit = 0x7f0201a3;
}
