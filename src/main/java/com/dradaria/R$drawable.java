package com.dradaria;

/**
 * Each field holds an Android resource id for a drawable, as an int constant. The value must match
 * the entry in the packaged resource table, so changing a number here does not change which image
 * the system loads. It only breaks the lookup. Every field is static final with a constant
 * initializer, so Java copies the value into each class that reads it at compile time. A changed
 * value reaches only classes that are recompiled against this one.
 */
public final class R$drawable {
    /**
     * Ids follow the 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry index. For
     * 0x7f020140 that is package 0x7f, type 0x02 and entry 0x0140 (320). Every field in this class
     * shares 0x7f02, so only the low 16 bits tell them apart. Field order is alphabetical, but
     * entry order is not. This field comes first, yet its entry is 0x0140, not 0x0000.
     */
    public static final int account_face=0x7f020140;
    /**
     * Entry 0x0000 starts the first consecutive run, which ends at z_arrow_up (0x013f), so it has
     * 320 entries. Within that run, ids rise with the alphabetical order of the names. Names
     * outside the run, such as account_face just above, are numbered elsewhere.
     */
    public static final int actionbar_rename_grey=0x7f020000;
    public static final int actionbar_rename_normal=0x7f020001;
    public static final int actionbar_rename_press=0x7f020002;
    public static final int add=0x7f020003;
    /**
     * anima_waiting_player1 and anima_waiting_player2 are adjacent (0x0004 and 0x0005). Stepping
     * past player2 by adding 1 lands on ark__ic_playall (0x0006), not a third frame.
     */
    public static final int anima_waiting_player1=0x7f020004;
    public static final int anima_waiting_player2=0x7f020005;
    public static final int ark__ic_playall=0x7f020006;
    public static final int ark_actionbar_bg_selector=0x7f020007;
    public static final int ark_actionbar_button_selector=0x7f020008;
    public static final int ark_artist_letter_normal=0x7f020009;
    public static final int ark_artist_letter_preesed=0x7f02000a;
    public static final int ark_background=0x7f02000b;
    public static final int ark_baidu_logo=0x7f02000c;
    public static final int ark_cloud=0x7f02000d;
    public static final int ark_color_listitem_selector=0x7f02000e;
    public static final int ark_color_playall_selector=0x7f02000f;
    public static final int ark_common_about=0x7f020010;
    public static final int ark_common_actionbar_back=0x7f020011;
    public static final int ark_common_actionbar_bg=0x7f020012;
    public static final int ark_common_back_normal=0x7f020013;
    public static final int ark_common_back_press=0x7f020014;
    public static final int ark_common_bottommenu_bg=0x7f020015;
    public static final int ark_common_del=0x7f020016;
    public static final int ark_common_disable=0x7f020017;
    public static final int ark_common_download=0x7f020018;
    public static final int ark_common_favorite=0x7f020019;
    public static final int ark_common_favorite_unclick=0x7f02001a;
    public static final int ark_common_ic_add=0x7f02001b;
    public static final int ark_common_ic_music_statusbar=0x7f02001c;
    public static final int ark_common_music_cancel=0x7f02001d;
    public static final int ark_common_music_next=0x7f02001e;
    public static final int ark_common_music_next_normal=0x7f02001f;
    public static final int ark_common_music_next_press=0x7f020020;
    public static final int ark_common_music_pause=0x7f020021;
    public static final int ark_common_music_pause_normal=0x7f020022;
    public static final int ark_common_music_pause_press=0x7f020023;
    public static final int ark_common_music_play=0x7f020024;
    public static final int ark_common_music_play_normal=0x7f020025;
    public static final int ark_common_music_play_press=0x7f020026;
    public static final int ark_common_music_prev=0x7f020027;
    public static final int ark_common_music_prev_normal=0x7f020028;
    public static final int ark_common_music_prev_press=0x7f020029;
    public static final int ark_common_next=0x7f02002a;
    public static final int ark_common_normal=0x7f02002b;
    public static final int ark_common_nubia_res_switch_off_bg=0x7f02002c;
    public static final int ark_common_nubia_res_switch_off_thumb=0x7f02002d;
    public static final int ark_common_nubia_res_switch_on_bg=0x7f02002e;
    public static final int ark_common_nubia_res_switch_on_thumb=0x7f02002f;
    public static final int ark_common_playpage_background=0x7f020030;
    public static final int ark_common_playpage_background_land=0x7f020031;
    public static final int ark_common_press=0x7f020032;
    public static final int ark_common_rename=0x7f020033;
    public static final int ark_common_rename_grey=0x7f020034;
    public static final int ark_common_rename_normal=0x7f020035;
    public static final int ark_common_rename_press=0x7f020036;
    public static final int ark_common_search_icon_normal=0x7f020037;
    public static final int ark_common_select_checked=0x7f020038;
    public static final int ark_common_select_unchecked=0x7f020039;
    public static final int ark_common_selectall=0x7f02003a;
    public static final int ark_common_selectnone=0x7f02003b;
    public static final int ark_common_share=0x7f02003c;
    public static final int ark_common_soft_menu_normal=0x7f02003d;
    public static final int ark_common_soft_menu_press=0x7f02003e;
    public static final int ark_common_tab_indicator=0x7f02003f;
    public static final int ark_common_tab_indicator_opacity=0x7f020040;
    public static final int ark_common_unfavorite=0x7f020041;
    public static final int ark_common_ztemt_page=0x7f020042;
    public static final int ark_common_ztemt_page_now=0x7f020043;
    public static final int ark_current_point=0x7f020044;
    public static final int ark_default_album=0x7f020045;
    public static final int ark_default_album_image=0x7f020046;
    public static final int ark_default_artist=0x7f020047;
    public static final int ark_download_wait=0x7f020048;
    public static final int ark_folder=0x7f020049;
    public static final int ark_ic_addtoplaylist=0x7f02004a;
    public static final int ark_ic_launcher=0x7f02004b;
    public static final int ark_ic_play_next_normal=0x7f02004c;
    public static final int ark_ic_play_next_press=0x7f02004d;
    public static final int ark_ic_play_pause_normal=0x7f02004e;
    public static final int ark_ic_play_pause_press=0x7f02004f;
    public static final int ark_ic_play_play_normal=0x7f020050;
    public static final int ark_ic_play_play_press=0x7f020051;
    public static final int ark_ic_play_prev_normal=0x7f020052;
    public static final int ark_ic_play_prev_press=0x7f020053;
    public static final int ark_ic_tabhost_linedark=0x7f020054;
    public static final int ark_ic_tabhost_linered=0x7f020055;
    public static final int ark_imply=0x7f020056;
    public static final int ark_last_path=0x7f020057;
    public static final int ark_letter_bg=0x7f020058;
    public static final int ark_local_album_normal=0x7f020059;
    public static final int ark_local_album_pressed=0x7f02005a;
    public static final int ark_local_artist_normal=0x7f02005b;
    public static final int ark_local_artist_pressed=0x7f02005c;
    public static final int ark_local_download_normal=0x7f02005d;
    public static final int ark_local_download_pressed=0x7f02005e;
    public static final int ark_local_fav_normal=0x7f02005f;
    public static final int ark_local_fav_pressed=0x7f020060;
    public static final int ark_local_folder_normal=0x7f020061;
    public static final int ark_local_folder_pressed=0x7f020062;
    public static final int ark_local_more_normal=0x7f020063;
    public static final int ark_local_more_pressed=0x7f020064;
    public static final int ark_local_playlist_normal=0x7f020065;
    public static final int ark_local_playlist_pressed=0x7f020066;
    public static final int ark_local_track_normal=0x7f020067;
    public static final int ark_local_track_pressed=0x7f020068;
    public static final int ark_now_playlist_normal=0x7f020069;
    public static final int ark_now_playlist_pressed=0x7f02006a;
    /**
     * ark_number1 to ark_number4 are consecutive, 0x006b to 0x006e. So ark_number1 + (n - 1) gives
     * ark_numberN only for n from 1 to 4. n = 0 gives ark_now_playlist_pressed (0x006a), and n = 5
     * gives ark_online_search (0x006f).
     */
    public static final int ark_number1=0x7f02006b;
    public static final int ark_number2=0x7f02006c;
    public static final int ark_number3=0x7f02006d;
    public static final int ark_number4=0x7f02006e;
    public static final int ark_online_search=0x7f02006f;
    public static final int ark_online_search_land=0x7f020070;
    public static final int ark_play_page_back_button=0x7f020071;
    public static final int ark_playlist_head_icon=0x7f020072;
    public static final int ark_playlist_head_icon_normal=0x7f020073;
    public static final int ark_playlist_head_icon_press=0x7f020074;
    public static final int ark_playpage_defualt_album=0x7f020075;
    public static final int ark_playpage_next_normal=0x7f020076;
    public static final int ark_playpage_next_press=0x7f020077;
    public static final int ark_playpage_pause_normal=0x7f020078;
    public static final int ark_playpage_pause_press=0x7f020079;
    public static final int ark_playpage_play_normal=0x7f02007a;
    public static final int ark_playpage_play_press=0x7f02007b;
    public static final int ark_playpage_prev_normal=0x7f02007c;
    public static final int ark_playpage_prev_press=0x7f02007d;
    public static final int ark_pop_up_window=0x7f02007e;
    public static final int ark_preview_play=0x7f02007f;
    public static final int ark_preview_play_pressed=0x7f020080;
    public static final int ark_preview_stop=0x7f020081;
    public static final int ark_progress_ball=0x7f020082;
    public static final int ark_scan_icon=0x7f020083;
    public static final int ark_soft_menu=0x7f020084;
    public static final int ark_textview_background=0x7f020085;
    public static final int ark_vip=0x7f020086;
    public static final int ark_welcome_point=0x7f020087;
    public static final int ark_widget_next_normal=0x7f020088;
    public static final int ark_widget_next_pressed=0x7f020089;
    public static final int ark_widget_pause_normal=0x7f02008a;
    public static final int ark_widget_pause_pressed=0x7f02008b;
    public static final int ark_widget_play_normal=0x7f02008c;
    public static final int ark_widget_play_pressed=0x7f02008d;
    public static final int ark_widget_previous_normal=0x7f02008e;
    public static final int ark_widget_previous_pressed=0x7f02008f;
    public static final int artist_letter_selector=0x7f020090;
    public static final int artist_type_listitem_selector=0x7f020091;
    public static final int audiopreview_progress=0x7f020092;
    /**
     * This field belongs to a second run that starts at account_face (0x0140) and runs up to
     * nubia_res_title_bar (0x031f). Within that run the names are again numbered in alphabetical
     * order. It sits next to audiopreview_progress (0x0092) in this listing but is 0xaf entries
     * away from it.
     */
    public static final int background=0x7f020141;
    public static final int bottommenu_addtoplaylist=0x7f020093;
    public static final int bottommenu_delete=0x7f020094;
    public static final int bottommenu_download=0x7f020095;
    public static final int bottommenu_favorite=0x7f020096;
    public static final int bottommenu_rename=0x7f020097;
    public static final int bottommenu_share=0x7f020098;
    public static final int bottommenu_shuffle=0x7f020099;
    public static final int bottommenu_unfavorite=0x7f02009a;
    public static final int btn_default_normal=0x7f020142;
    public static final int btn_default_pressed=0x7f020143;
    public static final int btn_mini_player_next=0x7f02009b;
    public static final int btn_mini_player_pause=0x7f02009c;
    public static final int btn_mini_player_play=0x7f02009d;
    public static final int btn_mini_player_pre=0x7f02009e;
    public static final int btn_play_all=0x7f02009f;
    public static final int btn_play_all_bg=0x7f0200a0;
    public static final int btn_shuffe_all=0x7f0200a1;
    public static final int btn_try_again=0x7f0200a2;
    public static final int btn_try_again_pressed=0x7f0200a3;
    public static final int btn_try_again_selector=0x7f0200a4;
    public static final int button_selector=0x7f020144;
    public static final int choose_recovery_selector=0x7f020145;
    public static final int cut_bk=0x7f0200a5;
    public static final int cut_icon=0x7f0200a6;
    public static final int cut_pause=0x7f0200a7;
    public static final int cut_play=0x7f0200a8;
    public static final int default_skin_preview=0x7f0200a9;
    public static final int divider=0x7f020146;
    public static final int download_item_delete=0x7f0200aa;
    public static final int download_item_pause=0x7f0200ab;
    public static final int download_item_start=0x7f0200ac;
    public static final int download_item_wait=0x7f0200ad;
    public static final int draw_ark_color_gray_drak_more=0x7f0200ae;
    public static final int draw_ark_color_gray_light=0x7f0200af;
    public static final int draw_ark_color_list_item_white=0x7f0200b0;
    public static final int draw_ark_color_lstview_divider=0x7f0200b1;
    public static final int draw_ark_color_minibar_bg=0x7f0200b2;
    public static final int draw_ark_color_playpage_white=0x7f0200b3;
    public static final int draw_ark_color_red_dark=0x7f0200b4;
    public static final int draw_ark_color_red_light=0x7f0200b5;
    public static final int draw_ark_color_white=0x7f0200b6;
    public static final int draw_ark_common_actionbar_bg=0x7f0200b7;
    public static final int draw_ark_common_actionbar_split_bg=0x7f0200b8;
    public static final int draw_ark_common_actionmode_bg=0x7f0200b9;
    public static final int draw_ark_common_actionmode_split_bg=0x7f0200ba;
    public static final int draw_progress=0x7f0200bb;
    public static final int draw_progress_bg=0x7f0200bc;
    public static final int draw_progress_buffer=0x7f0200bd;
    public static final int draw_transparent=0x7f0200be;
    public static final int draw_window_background=0x7f0200bf;
    public static final int empty=0x7f020147;
    public static final int fail=0x7f020148;
    public static final int ic_mp_back_btn=0x7f0200c0;
    public static final int ic_null_icon=0x7f0200c1;
    public static final int icon=0x7f020149;
    /**
     * The six meter frames are consecutive, 0x00c2 to 0x00c7. indicator_nowplaying_meter_1 + 5 is
     * meter_6. An offset of 6 reaches itemselect (0x00c8), so any index into these frames has to
     * stay within 0 to 5.
     */
    public static final int indicator_nowplaying_meter_1=0x7f0200c2;
    public static final int indicator_nowplaying_meter_2=0x7f0200c3;
    public static final int indicator_nowplaying_meter_3=0x7f0200c4;
    public static final int indicator_nowplaying_meter_4=0x7f0200c5;
    public static final int indicator_nowplaying_meter_5=0x7f0200c6;
    public static final int indicator_nowplaying_meter_6=0x7f0200c7;
    public static final int itemselect=0x7f0200c8;
    public static final int left_boundary=0x7f0200c9;
    public static final int left_boundary_down=0x7f0200ca;
    public static final int list_item_selector=0x7f0200cb;
    public static final int list_pressed=0x7f02014a;
    /**
     * This is the highest entry in the class, 0x033d (829). Entries 0x0000 to 0x033d make 830
     * values, and the class declares 830 fields. An added drawable will appear here with its own
     * entry and name, not by reusing one of these numbers.
     */
    public static final int listpopupwindow_background_dark_transparent=0x7f02033d;
    /**
     * loading_01 to loading_12 are zero-padded, so their alphabetical and numeric orders agree and
     * the ids are consecutive, 0x00cc to 0x00d7. For example, loading_01 + 11 = 0x7f0200d7 =
     * loading_12. An offset of 12 reaches local_album (0x00d8). Volummn0 to volummn15 further down
     * are not padded and do not follow this pattern.
     */
    public static final int loading_01=0x7f0200cc;
    public static final int loading_02=0x7f0200cd;
    public static final int loading_03=0x7f0200ce;
    public static final int loading_04=0x7f0200cf;
    public static final int loading_05=0x7f0200d0;
    public static final int loading_06=0x7f0200d1;
    public static final int loading_07=0x7f0200d2;
    public static final int loading_08=0x7f0200d3;
    public static final int loading_09=0x7f0200d4;
    public static final int loading_10=0x7f0200d5;
    public static final int loading_11=0x7f0200d6;
    public static final int loading_12=0x7f0200d7;
    public static final int local_album=0x7f0200d8;
    public static final int local_artist=0x7f0200d9;
    public static final int local_download=0x7f0200da;
    public static final int local_favorite=0x7f0200db;
    public static final int local_folder=0x7f0200dc;
    public static final int local_menu=0x7f0200dd;
    public static final int local_menu_pressed=0x7f0200de;
    public static final int local_menu_space=0x7f0200df;
    public static final int local_more=0x7f0200e0;
    public static final int local_playlist=0x7f0200e1;
    public static final int local_track=0x7f0200e2;
    public static final int logo_qq=0x7f02014b;
    public static final int logo_wb=0x7f02014c;
    /**
     * music_welcom1 to music_welcom4 are consecutive, 0x00e3 to 0x00e6. Adding 4 to music_welcom1
     * gives new_ic_cycle (0x00e7), so any computed index must stay between 0 and 3.
     */
    public static final int music_welcom1=0x7f0200e3;
    public static final int music_welcom2=0x7f0200e4;
    public static final int music_welcom3=0x7f0200e5;
    public static final int music_welcom4=0x7f0200e6;
    public static final int naviagtion_page=0x7f02014d;
    public static final int naviagtion_page_now=0x7f02014e;
    public static final int new_ic_cycle=0x7f0200e7;
    public static final int new_ic_cycle_normal=0x7f0200e8;
    public static final int new_ic_favorite=0x7f0200e9;
    public static final int new_ic_favorite_fan=0x7f0200ea;
    public static final int new_ic_next=0x7f0200eb;
    public static final int new_ic_nowplaylist=0x7f0200ec;
    public static final int new_ic_pause=0x7f0200ed;
    public static final int new_ic_play=0x7f0200ee;
    public static final int new_ic_prev=0x7f0200ef;
    public static final int new_ic_shuffle=0x7f0200f0;
    public static final int new_ic_shuffle_normal=0x7f0200f1;
    public static final int new_ic_singlecycle=0x7f0200f2;
    public static final int new_ic_singlecycle_normal=0x7f0200f3;
    public static final int new_ic_sort=0x7f0200f4;
    public static final int nubia_logo=0x7f02014f;
    public static final int nubia_res_ab_bottom_solid_inverse_holo=0x7f020150;
    public static final int nubia_res_ab_bottom_solid_light_holo=0x7f020151;
    public static final int nubia_res_ab_bottom_transparent_dark_holo=0x7f020152;
    public static final int nubia_res_ab_bottom_transparent_light_holo=0x7f020153;
    public static final int nubia_res_ab_share_pack_holo_dark=0x7f020154;
    public static final int nubia_res_ab_share_pack_holo_light=0x7f020155;
    public static final int nubia_res_ab_solid_dark_holo=0x7f020156;
    public static final int nubia_res_ab_solid_light_holo=0x7f020157;
    public static final int nubia_res_ab_solid_shadow_holo=0x7f020158;
    public static final int nubia_res_ab_stacked_solid_dark_holo=0x7f020159;
    public static final int nubia_res_ab_stacked_solid_light_holo=0x7f02015a;
    public static final int nubia_res_ab_stacked_transparent_dark_holo=0x7f02015b;
    public static final int nubia_res_ab_stacked_transparent_light_holo=0x7f02015c;
    public static final int nubia_res_ab_transparent_dark_holo=0x7f02015d;
    public static final int nubia_res_ab_transparent_light_holo=0x7f02015e;
    public static final int nubia_res_action_bar_background=0x7f02015f;
    public static final int nubia_res_action_bar_divider=0x7f020160;
    public static final int nubia_res_action_bar_title_back=0x7f020161;
    public static final int nubia_res_activated_background_holo_light=0x7f020162;
    public static final int nubia_res_activity_title_bar=0x7f020163;
    public static final int nubia_res_background_cache_hint_selector_holo_light=0x7f020164;
    public static final int nubia_res_background_holo_light=0x7f020165;
    public static final int nubia_res_bottom_bar=0x7f020166;
    public static final int nubia_res_btn_cab_done_default_holo_light=0x7f020167;
    public static final int nubia_res_btn_cab_done_focused_holo_light=0x7f020168;
    public static final int nubia_res_btn_cab_done_holo_light=0x7f020169;
    public static final int nubia_res_btn_cab_done_pressed_holo_light=0x7f02016a;
    public static final int nubia_res_btn_check_buttonless_off=0x7f02016b;
    public static final int nubia_res_btn_check_buttonless_on=0x7f02016c;
    public static final int nubia_res_btn_check_holo_light=0x7f02016d;
    public static final int nubia_res_btn_check_off_disabled_focused_holo_light=0x7f02016e;
    public static final int nubia_res_btn_check_off_disabled_holo_light=0x7f02016f;
    public static final int nubia_res_btn_check_off_focused_holo_light=0x7f020170;
    public static final int nubia_res_btn_check_off_holo_light=0x7f020171;
    public static final int nubia_res_btn_check_off_pressed_holo_light=0x7f020172;
    public static final int nubia_res_btn_check_on_disabled_focused_holo_light=0x7f020173;
    public static final int nubia_res_btn_check_on_disabled_holo_light=0x7f020174;
    public static final int nubia_res_btn_check_on_focused_holo_light=0x7f020175;
    public static final int nubia_res_btn_check_on_holo_light=0x7f020176;
    public static final int nubia_res_btn_check_on_pressed_holo_light=0x7f020177;
    public static final int nubia_res_btn_close=0x7f020178;
    public static final int nubia_res_btn_close_normal=0x7f020179;
    public static final int nubia_res_btn_close_pressed=0x7f02017a;
    public static final int nubia_res_btn_close_selected=0x7f02017b;
    public static final int nubia_res_btn_default=0x7f02017c;
    public static final int nubia_res_btn_default_disabled_focused_holo_dark=0x7f02017d;
    public static final int nubia_res_btn_default_disabled_focused_holo_light=0x7f02017e;
    public static final int nubia_res_btn_default_disabled_holo_dark=0x7f02017f;
    public static final int nubia_res_btn_default_disabled_holo_light=0x7f020180;
    public static final int nubia_res_btn_default_focused_holo_dark=0x7f020181;
    public static final int nubia_res_btn_default_focused_holo_light=0x7f020182;
    public static final int nubia_res_btn_default_holo_dark=0x7f020183;
    public static final int nubia_res_btn_default_holo_light=0x7f020184;
    public static final int nubia_res_btn_default_normal=0x7f020185;
    public static final int nubia_res_btn_default_normal_disable=0x7f020186;
    public static final int nubia_res_btn_default_normal_disable_focused=0x7f020187;
    public static final int nubia_res_btn_default_normal_holo_dark=0x7f020188;
    public static final int nubia_res_btn_default_normal_holo_light=0x7f020189;
    public static final int nubia_res_btn_default_pressed=0x7f02018a;
    public static final int nubia_res_btn_default_pressed_holo_dark=0x7f02018b;
    public static final int nubia_res_btn_default_pressed_holo_light=0x7f02018c;
    public static final int nubia_res_btn_default_selected=0x7f02018d;
    public static final int nubia_res_btn_dropdown=0x7f02018e;
    public static final int nubia_res_btn_dropdown_disabled=0x7f02018f;
    public static final int nubia_res_btn_dropdown_disabled_focused=0x7f020190;
    public static final int nubia_res_btn_dropdown_normal=0x7f020191;
    public static final int nubia_res_btn_dropdown_pressed=0x7f020192;
    public static final int nubia_res_btn_dropdown_selected=0x7f020193;
    public static final int nubia_res_btn_group_disabled_holo_light=0x7f020194;
    public static final int nubia_res_btn_group_holo_light=0x7f020195;
    public static final int nubia_res_btn_group_normal_holo_light=0x7f020196;
    public static final int nubia_res_btn_keyboard_key=0x7f020197;
    public static final int nubia_res_btn_keyboard_key_normal=0x7f020198;
    public static final int nubia_res_btn_keyboard_key_normal_off=0x7f020199;
    public static final int nubia_res_btn_keyboard_key_normal_on=0x7f02019a;
    public static final int nubia_res_btn_keyboard_key_pressed=0x7f02019b;
    public static final int nubia_res_btn_keyboard_key_pressed_off=0x7f02019c;
    public static final int nubia_res_btn_keyboard_key_pressed_on=0x7f02019d;
    public static final int nubia_res_btn_radio_holo_light=0x7f02019e;
    public static final int nubia_res_btn_radio_off_disabled_focused_holo_light=0x7f02019f;
    public static final int nubia_res_btn_radio_off_disabled_holo_light=0x7f0201a0;
    public static final int nubia_res_btn_radio_off_focused_holo_light=0x7f0201a1;
    public static final int nubia_res_btn_radio_off_holo_light=0x7f0201a2;
    public static final int nubia_res_btn_radio_off_pressed_holo_light=0x7f0201a3;
    public static final int nubia_res_btn_radio_on_disabled_focused_holo_light=0x7f0201a4;
    public static final int nubia_res_btn_radio_on_disabled_holo_light=0x7f0201a5;
    public static final int nubia_res_btn_radio_on_focused_holo_light=0x7f0201a6;
    public static final int nubia_res_btn_radio_on_holo_light=0x7f0201a7;
    public static final int nubia_res_btn_radio_on_pressed_holo_light=0x7f0201a8;
    public static final int nubia_res_btn_rating_star_off_focused_holo_light=0x7f0201a9;
    public static final int nubia_res_btn_rating_star_off_normal=0x7f0201aa;
    public static final int nubia_res_btn_rating_star_off_normal_holo_light=0x7f0201ab;
    public static final int nubia_res_btn_rating_star_off_pressed=0x7f0201ac;
    public static final int nubia_res_btn_rating_star_off_pressed_holo_light=0x7f0201ad;
    public static final int nubia_res_btn_rating_star_off_selected=0x7f0201ae;
    public static final int nubia_res_btn_rating_star_on_focused_holo_light=0x7f0201af;
    public static final int nubia_res_btn_rating_star_on_normal=0x7f0201b0;
    public static final int nubia_res_btn_rating_star_on_normal_holo_light=0x7f0201b1;
    public static final int nubia_res_btn_rating_star_on_pressed=0x7f0201b2;
    public static final int nubia_res_btn_rating_star_on_pressed_holo_light=0x7f0201b3;
    public static final int nubia_res_btn_rating_star_on_selected=0x7f0201b4;
    public static final int nubia_res_btn_star=0x7f0201b5;
    public static final int nubia_res_btn_star_big_off=0x7f0201b6;
    public static final int nubia_res_btn_star_big_off_disable=0x7f0201b7;
    public static final int nubia_res_btn_star_big_off_disable_focused=0x7f0201b8;
    public static final int nubia_res_btn_star_big_off_pressed=0x7f0201b9;
    public static final int nubia_res_btn_star_big_off_selected=0x7f0201ba;
    public static final int nubia_res_btn_star_big_on=0x7f0201bb;
    public static final int nubia_res_btn_star_big_on_disable=0x7f0201bc;
    public static final int nubia_res_btn_star_big_on_disable_focused=0x7f0201bd;
    public static final int nubia_res_btn_star_big_on_pressed=0x7f0201be;
    public static final int nubia_res_btn_star_big_on_selected=0x7f0201bf;
    public static final int nubia_res_btn_star_holo_light=0x7f0201c0;
    public static final int nubia_res_btn_star_off_disabled_focused_holo_light=0x7f0201c1;
    public static final int nubia_res_btn_star_off_disabled_holo_light=0x7f0201c2;
    public static final int nubia_res_btn_star_off_focused_holo_light=0x7f0201c3;
    public static final int nubia_res_btn_star_off_normal_holo_light=0x7f0201c4;
    public static final int nubia_res_btn_star_off_pressed_holo_light=0x7f0201c5;
    public static final int nubia_res_btn_star_on_disabled_focused_holo_light=0x7f0201c6;
    public static final int nubia_res_btn_star_on_disabled_holo_light=0x7f0201c7;
    public static final int nubia_res_btn_star_on_focused_holo_light=0x7f0201c8;
    public static final int nubia_res_btn_star_on_normal_holo_light=0x7f0201c9;
    public static final int nubia_res_btn_star_on_pressed_holo_light=0x7f0201ca;
    public static final int nubia_res_btn_toggle_holo_light=0x7f0201cb;
    public static final int nubia_res_btn_toggle_off_disabled_focused_holo_light=0x7f0201cc;
    public static final int nubia_res_btn_toggle_off_disabled_holo_light=0x7f0201cd;
    public static final int nubia_res_btn_toggle_off_focused_holo_light=0x7f0201ce;
    public static final int nubia_res_btn_toggle_off_normal_holo_light=0x7f0201cf;
    public static final int nubia_res_btn_toggle_off_pressed_holo_light=0x7f0201d0;
    public static final int nubia_res_btn_toggle_on_disabled_focused_holo_light=0x7f0201d1;
    public static final int nubia_res_btn_toggle_on_disabled_holo_light=0x7f0201d2;
    public static final int nubia_res_btn_toggle_on_focused_holo_light=0x7f0201d3;
    public static final int nubia_res_btn_toggle_on_normal_holo_light=0x7f0201d4;
    public static final int nubia_res_btn_toggle_on_pressed_holo_light=0x7f0201d5;
    public static final int nubia_res_cab_background_bottom_holo_light=0x7f0201d6;
    public static final int nubia_res_cab_background_top_holo_light=0x7f0201d7;
    public static final int nubia_res_dark_header=0x7f0201d8;
    public static final int nubia_res_dark_header_dither=0x7f0201d9;
    public static final int nubia_res_day_picker_week_view_dayline_holo=0x7f0201da;
    public static final int nubia_res_dialog_blank_region=0x7f0201db;
    public static final int nubia_res_dialog_bottom_holo_dark=0x7f0201dc;
    public static final int nubia_res_dialog_bottom_holo_light=0x7f0201dd;
    public static final int nubia_res_dialog_frame=0x7f0201de;
    /**
     * Numbering follows the sorted names, not the numeric suffix. The order runs frame_1, frame_10
     * through frame_19, frame_2, frame_20, then frame_3 to frame_9. So nubia_res_dialog_frame_1 +
     * 1 = 0x7f0201e0, which is frame_10, while frame_2 is 0x7f0201ea. Selecting a frame by number
     * therefore needs an explicit table of these fields, not arithmetic on frame_1.
     */
    public static final int nubia_res_dialog_frame_1=0x7f0201df;
    public static final int nubia_res_dialog_frame_10=0x7f0201e0;
    public static final int nubia_res_dialog_frame_11=0x7f0201e1;
    public static final int nubia_res_dialog_frame_12=0x7f0201e2;
    public static final int nubia_res_dialog_frame_13=0x7f0201e3;
    public static final int nubia_res_dialog_frame_14=0x7f0201e4;
    public static final int nubia_res_dialog_frame_15=0x7f0201e5;
    public static final int nubia_res_dialog_frame_16=0x7f0201e6;
    public static final int nubia_res_dialog_frame_17=0x7f0201e7;
    public static final int nubia_res_dialog_frame_18=0x7f0201e8;
    public static final int nubia_res_dialog_frame_19=0x7f0201e9;
    /**
     * frame_2 is 0x7f0201ea, eleven entries past frame_1 (0x7f0201df), because frame_10 through
     * frame_19 sit between them.
     */
    public static final int nubia_res_dialog_frame_2=0x7f0201ea;
    public static final int nubia_res_dialog_frame_20=0x7f0201eb;
    public static final int nubia_res_dialog_frame_3=0x7f0201ec;
    public static final int nubia_res_dialog_frame_4=0x7f0201ed;
    public static final int nubia_res_dialog_frame_5=0x7f0201ee;
    public static final int nubia_res_dialog_frame_6=0x7f0201ef;
    public static final int nubia_res_dialog_frame_7=0x7f0201f0;
    public static final int nubia_res_dialog_frame_8=0x7f0201f1;
    public static final int nubia_res_dialog_frame_9=0x7f0201f2;
    public static final int nubia_res_dialog_full_holo_dark=0x7f0201f3;
    public static final int nubia_res_dialog_full_holo_light=0x7f0201f4;
    public static final int nubia_res_dialog_main_back=0x7f0201f5;
    public static final int nubia_res_dialog_middle_holo_dark=0x7f0201f6;
    public static final int nubia_res_dialog_middle_holo_light=0x7f0201f7;
    public static final int nubia_res_dialog_top_holo_dark=0x7f0201f8;
    public static final int nubia_res_dialog_top_holo_light=0x7f0201f9;
    public static final int nubia_res_divider_horizontal_dark=0x7f0201fa;
    public static final int nubia_res_divider_horizontal_dark_opaque=0x7f0201fb;
    public static final int nubia_res_edit_text_holo_light=0x7f0201fc;
    public static final int nubia_res_expander_close_holo_light=0x7f0201fd;
    public static final int nubia_res_expander_group_holo_light=0x7f0201fe;
    public static final int nubia_res_expander_open_holo_light=0x7f0201ff;
    public static final int nubia_res_fastscroll_bg=0x7f020200;
    public static final int nubia_res_fastscroll_label_left_holo_light=0x7f020201;
    public static final int nubia_res_fastscroll_label_right_holo_light=0x7f020202;
    public static final int nubia_res_fastscroll_thumb_default_holo=0x7f020203;
    public static final int nubia_res_fastscroll_thumb_holo=0x7f020204;
    public static final int nubia_res_fastscroll_thumb_pressed_holo=0x7f020205;
    public static final int nubia_res_fastscroll_track_default_holo_light=0x7f020206;
    public static final int nubia_res_fastscroll_track_holo_light=0x7f020207;
    public static final int nubia_res_fastscroll_track_pressed_holo_light=0x7f020208;
    public static final int nubia_res_gallery_item_background=0x7f020209;
    public static final int nubia_res_gallery_selected_default=0x7f02020a;
    public static final int nubia_res_gallery_selected_focused=0x7f02020b;
    public static final int nubia_res_gallery_selected_pressed=0x7f02020c;
    public static final int nubia_res_gallery_unselected_default=0x7f02020d;
    public static final int nubia_res_gallery_unselected_pressed=0x7f02020e;
    public static final int nubia_res_grid_selector_background=0x7f02020f;
    public static final int nubia_res_grid_selector_background_focus=0x7f020210;
    public static final int nubia_res_grid_selector_background_pressed=0x7f020211;
    public static final int nubia_res_ic_ab_back_actionbar_blureffect=0x7f020212;
    public static final int nubia_res_ic_ab_back_holo_light=0x7f020213;
    public static final int nubia_res_ic_ab_back_holo_light_pressed=0x7f020214;
    public static final int nubia_res_ic_cab_done_holo_light=0x7f020215;
    public static final int nubia_res_ic_contact_picture=0x7f020216;
    public static final int nubia_res_ic_dialog_alert_holo_light=0x7f020217;
    public static final int nubia_res_ic_dialog_info=0x7f020218;
    public static final int nubia_res_ic_menu_copy_holo_light=0x7f020219;
    public static final int nubia_res_ic_menu_cut_holo_light=0x7f02021a;
    public static final int nubia_res_ic_menu_moreoverflow_holo_light=0x7f02021b;
    public static final int nubia_res_ic_menu_moreoverflow_normal_holo_light=0x7f02021c;
    public static final int nubia_res_ic_menu_paste_holo_light=0x7f02021d;
    public static final int nubia_res_ic_menu_selectall_holo_light=0x7f02021e;
    public static final int nubia_res_indicator_check_mark_dark=0x7f02021f;
    public static final int nubia_res_indicator_check_mark_light=0x7f020220;
    /**
     * These two entries are 0x0336 and 0x0337, in the last, unordered block of numbers. Their
     * listed neighbours are 0x0220 and 0x0221. Nothing about this position in the file predicts
     * the number, so look them up only by name.
     */
    public static final int nubia_res_input_method_fullscreen_background=0x7f020336;
    public static final int nubia_res_input_method_fullscreen_background_holo=0x7f020337;
    public static final int nubia_res_item_background_holo_light=0x7f020221;
    public static final int nubia_res_keyboard_background=0x7f020222;
    public static final int nubia_res_keyboard_key_feedback=0x7f020223;
    public static final int nubia_res_keyboard_key_feedback_background=0x7f020224;
    public static final int nubia_res_keyboard_key_feedback_more_background=0x7f020225;
    public static final int nubia_res_keyboard_popup_panel_background=0x7f020226;
    public static final int nubia_res_list_activated_holo=0x7f020227;
    public static final int nubia_res_list_divider_holo_dark=0x7f020228;
    public static final int nubia_res_list_divider_holo_light=0x7f020229;
    public static final int nubia_res_list_focused_holo=0x7f02022a;
    public static final int nubia_res_list_longpressed_holo=0x7f02022b;
    public static final int nubia_res_list_pressed_holo_dark=0x7f02022c;
    public static final int nubia_res_list_pressed_holo_light=0x7f02022d;
    public static final int nubia_res_list_section_divider_holo_light=0x7f02022e;
    public static final int nubia_res_list_selector_background=0x7f02022f;
    public static final int nubia_res_list_selector_background_disabled=0x7f020230;
    public static final int nubia_res_list_selector_background_focus=0x7f020231;
    public static final int nubia_res_list_selector_background_longpress=0x7f020232;
    public static final int nubia_res_list_selector_background_pressed=0x7f020233;
    public static final int nubia_res_list_selector_background_transition=0x7f020234;
    public static final int nubia_res_list_selector_background_transition_holo_dark=0x7f020235;
    public static final int nubia_res_list_selector_background_transition_holo_light=0x7f020236;
    public static final int nubia_res_list_selector_disabled_holo_dark=0x7f020237;
    public static final int nubia_res_list_selector_disabled_holo_light=0x7f020238;
    public static final int nubia_res_list_selector_holo_dark=0x7f020239;
    public static final int nubia_res_list_selector_holo_light=0x7f02023a;
    public static final int nubia_res_menu_background_fill_parent_width=0x7f02023b;
    public static final int nubia_res_menu_dropdown_panel_holo_dark=0x7f02023c;
    public static final int nubia_res_menu_dropdown_panel_holo_light=0x7f02023d;
    public static final int nubia_res_menu_hardkey_panel_holo_light=0x7f02023e;
    public static final int nubia_res_menu_panel_holo_light=0x7f02023f;
    public static final int nubia_res_menu_popup_panel_holo_light=0x7f020240;
    public static final int nubia_res_minitab_lt=0x7f020241;
    public static final int nubia_res_minitab_lt_press=0x7f020242;
    public static final int nubia_res_minitab_lt_selected=0x7f020243;
    public static final int nubia_res_minitab_lt_unselected=0x7f020244;
    public static final int nubia_res_minitab_lt_unselected_press=0x7f020245;
    /**
     * notification_item_background_color and its pressed form are 0x032f and 0x0330. The two
     * notification_template_icon fields just below are 0x033b and 0x033c. Although the four names
     * are listed together, they are not one consecutive block.
     */
    public static final int nubia_res_notification_item_background_color=0x7f02032f;
    public static final int nubia_res_notification_item_background_color_pressed=0x7f020330;
    public static final int nubia_res_notification_template_icon_bg=0x7f02033b;
    public static final int nubia_res_notification_template_icon_low_bg=0x7f02033c;
    public static final int nubia_res_numberpicker_down_btn=0x7f020246;
    public static final int nubia_res_numberpicker_down_disabled=0x7f020247;
    public static final int nubia_res_numberpicker_down_disabled_focused=0x7f020248;
    public static final int nubia_res_numberpicker_down_normal=0x7f020249;
    public static final int nubia_res_numberpicker_down_pressed=0x7f02024a;
    public static final int nubia_res_numberpicker_down_selected=0x7f02024b;
    public static final int nubia_res_numberpicker_input=0x7f02024c;
    public static final int nubia_res_numberpicker_input_disabled=0x7f02024d;
    public static final int nubia_res_numberpicker_input_normal=0x7f02024e;
    public static final int nubia_res_numberpicker_input_pressed=0x7f02024f;
    public static final int nubia_res_numberpicker_input_selected=0x7f020250;
    public static final int nubia_res_numberpicker_selected_item_bg=0x7f020251;
    public static final int nubia_res_numberpicker_selection_divider=0x7f020252;
    public static final int nubia_res_numberpicker_up_btn=0x7f020253;
    public static final int nubia_res_numberpicker_up_disabled=0x7f020254;
    public static final int nubia_res_numberpicker_up_disabled_focused=0x7f020255;
    public static final int nubia_res_numberpicker_up_normal=0x7f020256;
    public static final int nubia_res_numberpicker_up_pressed=0x7f020257;
    public static final int nubia_res_numberpicker_up_selected=0x7f020258;
    public static final int nubia_res_panel_bg_holo_light=0x7f020259;
    public static final int nubia_res_panel_picture_frame_background=0x7f02025a;
    public static final int nubia_res_panel_picture_frame_bg_focus_blue=0x7f02025b;
    public static final int nubia_res_panel_picture_frame_bg_normal=0x7f02025c;
    public static final int nubia_res_panel_picture_frame_bg_pressed_blue=0x7f02025d;
    public static final int nubia_res_popup_bottom_bright=0x7f02025e;
    public static final int nubia_res_popup_bottom_dark=0x7f02025f;
    public static final int nubia_res_popup_bottom_medium=0x7f020260;
    public static final int nubia_res_popup_center_bright=0x7f020261;
    public static final int nubia_res_popup_center_dark=0x7f020262;
    public static final int nubia_res_popup_center_medium=0x7f020263;
    public static final int nubia_res_popup_full_bright=0x7f020264;
    public static final int nubia_res_popup_full_dark=0x7f020265;
    public static final int nubia_res_popup_top_bright=0x7f020266;
    public static final int nubia_res_popup_top_dark=0x7f020267;
    public static final int nubia_res_progress_bg_holo_dark=0x7f020268;
    public static final int nubia_res_progress_bg_holo_light=0x7f020269;
    public static final int nubia_res_progress_horizontal=0x7f02026a;
    public static final int nubia_res_progress_horizontal_holo_dark=0x7f02026b;
    public static final int nubia_res_progress_horizontal_holo_light=0x7f02026c;
    public static final int nubia_res_progress_indeterminate_horizontal=0x7f02026d;
    public static final int nubia_res_progress_indeterminate_horizontal_holo=0x7f02026e;
    public static final int nubia_res_progress_large_holo=0x7f02026f;
    public static final int nubia_res_progress_large_white=0x7f020270;
    public static final int nubia_res_progress_medium_holo=0x7f020271;
    public static final int nubia_res_progress_medium_white=0x7f020272;
    public static final int nubia_res_progress_primary_holo_dark=0x7f020273;
    public static final int nubia_res_progress_primary_holo_light=0x7f020274;
    public static final int nubia_res_progress_secondary_holo_dark=0x7f020275;
    public static final int nubia_res_progress_secondary_holo_light=0x7f020276;
    public static final int nubia_res_progress_small_holo=0x7f020277;
    public static final int nubia_res_progress_small_white=0x7f020278;
    /**
     * nubia_res_progressbar_indeterminate1 to 3 are 0x0279 to 0x027b, and the holo1 to holo8
     * frames follow directly at 0x027c to 0x0283. So indeterminate1 + 3 lands on
     * indeterminate_holo1, not on a fourth plain frame. holo1 + 7 = 0x7f020283 = holo8.
     */
    public static final int nubia_res_progressbar_indeterminate1=0x7f020279;
    public static final int nubia_res_progressbar_indeterminate2=0x7f02027a;
    public static final int nubia_res_progressbar_indeterminate3=0x7f02027b;
    /**
     * The eight holo frames are consecutive and single-digit, so holo1 + (n - 1) gives holoN for n
     * from 1 to 8. n = 9 reaches nubia_res_rate_star_big_half (0x0284).
     */
    public static final int nubia_res_progressbar_indeterminate_holo1=0x7f02027c;
    public static final int nubia_res_progressbar_indeterminate_holo2=0x7f02027d;
    public static final int nubia_res_progressbar_indeterminate_holo3=0x7f02027e;
    public static final int nubia_res_progressbar_indeterminate_holo4=0x7f02027f;
    public static final int nubia_res_progressbar_indeterminate_holo5=0x7f020280;
    public static final int nubia_res_progressbar_indeterminate_holo6=0x7f020281;
    public static final int nubia_res_progressbar_indeterminate_holo7=0x7f020282;
    public static final int nubia_res_progressbar_indeterminate_holo8=0x7f020283;
    public static final int nubia_res_rate_star_big_half=0x7f020284;
    public static final int nubia_res_rate_star_big_half_holo_light=0x7f020285;
    public static final int nubia_res_rate_star_big_off=0x7f020286;
    public static final int nubia_res_rate_star_big_off_holo_light=0x7f020287;
    public static final int nubia_res_rate_star_big_on=0x7f020288;
    public static final int nubia_res_rate_star_big_on_holo_light=0x7f020289;
    public static final int nubia_res_rate_star_small_half=0x7f02028a;
    public static final int nubia_res_rate_star_small_half_holo_light=0x7f02028b;
    public static final int nubia_res_rate_star_small_off=0x7f02028c;
    public static final int nubia_res_rate_star_small_off_holo_light=0x7f02028d;
    public static final int nubia_res_rate_star_small_on=0x7f02028e;
    public static final int nubia_res_rate_star_small_on_holo_light=0x7f02028f;
    public static final int nubia_res_ratingbar=0x7f020290;
    public static final int nubia_res_ratingbar_full=0x7f020291;
    public static final int nubia_res_ratingbar_full_empty=0x7f020292;
    public static final int nubia_res_ratingbar_full_empty_holo_light=0x7f020293;
    public static final int nubia_res_ratingbar_full_filled=0x7f020294;
    public static final int nubia_res_ratingbar_full_filled_holo_light=0x7f020295;
    public static final int nubia_res_ratingbar_full_holo_light=0x7f020296;
    public static final int nubia_res_ratingbar_holo_light=0x7f020297;
    public static final int nubia_res_ratingbar_small=0x7f020298;
    public static final int nubia_res_ratingbar_small_holo_light=0x7f020299;
    public static final int nubia_res_right_arrow=0x7f02029a;
    /**
     * safe_mode_background is 0x0332, in the block above 0x031f where ids do not follow
     * alphabetical order. Its listed neighbours, nubia_res_right_arrow (0x029a) and the screen
     * backgrounds below, are unrelated numbers.
     */
    public static final int nubia_res_safe_mode_background=0x7f020332;
    /**
     * The six screen backgrounds are spread across the last block: light 0x032b, dark 0x032c,
     * dark_transparent 0x0334, light_transparent 0x0335, holo_light 0x0339, holo_dark 0x033a. Here
     * holo_dark is listed first but has the higher entry, so listing order and id order disagree.
     */
    public static final int nubia_res_screen_background_dark=0x7f02032c;
    public static final int nubia_res_screen_background_dark_transparent=0x7f020334;
    public static final int nubia_res_screen_background_holo_dark=0x7f02033a;
    public static final int nubia_res_screen_background_holo_light=0x7f020339;
    public static final int nubia_res_screen_background_light=0x7f02032b;
    public static final int nubia_res_screen_background_light_transparent=0x7f020335;
    public static final int nubia_res_screen_background_selector_light=0x7f02029b;
    public static final int nubia_res_scrollbar_handle_holo_light=0x7f02029c;
    public static final int nubia_res_scrollbar_handle_horizontal=0x7f02029d;
    public static final int nubia_res_scrollbar_handle_vertical=0x7f02029e;
    public static final int nubia_res_scrubber_control_disabled_holo=0x7f02029f;
    public static final int nubia_res_scrubber_control_focused_holo=0x7f0202a0;
    public static final int nubia_res_scrubber_control_normal_holo=0x7f0202a1;
    public static final int nubia_res_scrubber_control_pressed_holo=0x7f0202a2;
    public static final int nubia_res_scrubber_control_selector_holo=0x7f0202a3;
    public static final int nubia_res_scrubber_primary_holo=0x7f0202a4;
    public static final int nubia_res_scrubber_progress_horizontal_holo_dark=0x7f0202a5;
    public static final int nubia_res_scrubber_progress_horizontal_holo_light=0x7f0202a6;
    public static final int nubia_res_scrubber_secondary_holo=0x7f0202a7;
    public static final int nubia_res_scrubber_track_holo_dark=0x7f0202a8;
    public static final int nubia_res_scrubber_track_holo_light=0x7f0202a9;
    public static final int nubia_res_search_bar_default_color=0x7f020331;
    public static final int nubia_res_selected_day_background=0x7f020338;
    public static final int nubia_res_spinner_16_inner_holo=0x7f0202aa;
    public static final int nubia_res_spinner_16_outer_holo=0x7f0202ab;
    public static final int nubia_res_spinner_48_inner_holo=0x7f0202ac;
    public static final int nubia_res_spinner_48_outer_holo=0x7f0202ad;
    public static final int nubia_res_spinner_76_inner_holo=0x7f0202ae;
    public static final int nubia_res_spinner_76_outer_holo=0x7f0202af;
    public static final int nubia_res_spinner_ab_default_holo_light=0x7f0202b0;
    public static final int nubia_res_spinner_ab_disabled_holo_light=0x7f0202b1;
    public static final int nubia_res_spinner_ab_focused_holo_light=0x7f0202b2;
    public static final int nubia_res_spinner_ab_holo_light=0x7f0202b3;
    public static final int nubia_res_spinner_ab_pressed_holo_light=0x7f0202b4;
    public static final int nubia_res_spinner_background_holo_dark=0x7f0202b5;
    public static final int nubia_res_spinner_background_holo_light=0x7f0202b6;
    public static final int nubia_res_spinner_default_holo_dark=0x7f0202b7;
    public static final int nubia_res_spinner_default_holo_light=0x7f0202b8;
    public static final int nubia_res_spinner_disabled_holo_dark=0x7f0202b9;
    public static final int nubia_res_spinner_disabled_holo_light=0x7f0202ba;
    public static final int nubia_res_spinner_dropdown_background=0x7f0202bb;
    public static final int nubia_res_spinner_dropdown_background_down=0x7f0202bc;
    public static final int nubia_res_spinner_dropdown_background_up=0x7f0202bd;
    public static final int nubia_res_spinner_focused_holo_dark=0x7f0202be;
    public static final int nubia_res_spinner_focused_holo_light=0x7f0202bf;
    public static final int nubia_res_spinner_pressed_holo_dark=0x7f0202c0;
    public static final int nubia_res_spinner_pressed_holo_light=0x7f0202c1;
    public static final int nubia_res_spinner_white_16=0x7f0202c2;
    public static final int nubia_res_spinner_white_48=0x7f0202c3;
    public static final int nubia_res_spinner_white_76=0x7f0202c4;
    /**
     * The closed and opened status bar backgrounds are 0x032d and 0x032e. They sit between
     * screen_background_dark (0x032c) and the notification item colours (0x032f), not beside the
     * other names that start with "s".
     */
    public static final int nubia_res_status_bar_closed_default_background=0x7f02032d;
    public static final int nubia_res_status_bar_opened_default_background=0x7f02032e;
    /**
     * nubia_res_switch_bg (0x00f5) and nubia_res_switch_thumb (0x00f6) are numbered inside the
     * first run, between new_ic_sort (0x00f4) and nubia_user (0x00f7). Every other
     * nubia_res_switch_ field lies in the second run, 0x02c5 to 0x02d4. A range check over "all
     * switch drawables" cannot be a single interval.
     */
    public static final int nubia_res_switch_bg=0x7f0200f5;
    public static final int nubia_res_switch_bg_focused_holo_light=0x7f0202c5;
    public static final int nubia_res_switch_bg_holo_light=0x7f0202c6;
    public static final int nubia_res_switch_inner_holo_light=0x7f0202c7;
    public static final int nubia_res_switch_off_bg=0x7f0202c8;
    public static final int nubia_res_switch_off_disable_bg=0x7f0202c9;
    public static final int nubia_res_switch_off_disable_thumb=0x7f0202ca;
    public static final int nubia_res_switch_off_thumb=0x7f0202cb;
    public static final int nubia_res_switch_on_bg=0x7f0202cc;
    public static final int nubia_res_switch_on_disable_bg=0x7f0202cd;
    public static final int nubia_res_switch_on_disable_thumb=0x7f0202ce;
    public static final int nubia_res_switch_on_thumb=0x7f0202cf;
    public static final int nubia_res_switch_thumb=0x7f0200f6;
    public static final int nubia_res_switch_thumb_activated_holo_light=0x7f0202d0;
    public static final int nubia_res_switch_thumb_disabled_holo_light=0x7f0202d1;
    public static final int nubia_res_switch_thumb_holo_light=0x7f0202d2;
    public static final int nubia_res_switch_thumb_pressed_holo_light=0x7f0202d3;
    public static final int nubia_res_switch_track_holo_light=0x7f0202d4;
    public static final int nubia_res_sys_about_normal=0x7f0202d5;
    public static final int nubia_res_sys_about_pressed=0x7f0202d6;
    public static final int nubia_res_sys_attachment_normal=0x7f0202d7;
    public static final int nubia_res_sys_attachment_pressed=0x7f0202d8;
    public static final int nubia_res_sys_blur_effect_foreground=0x7f0202d9;
    public static final int nubia_res_sys_call_normal=0x7f0202da;
    public static final int nubia_res_sys_call_pressed=0x7f0202db;
    public static final int nubia_res_sys_camera_normal=0x7f0202dc;
    public static final int nubia_res_sys_camera_pressed=0x7f0202dd;
    public static final int nubia_res_sys_check_all=0x7f0202de;
    public static final int nubia_res_sys_circle_button_background_disable=0x7f0202df;
    public static final int nubia_res_sys_circle_button_background_normal=0x7f0202e0;
    public static final int nubia_res_sys_circle_button_background_pressed=0x7f0202e1;
    public static final int nubia_res_sys_delete_normal=0x7f0202e2;
    public static final int nubia_res_sys_delete_pressed=0x7f0202e3;
    public static final int nubia_res_sys_edit_normal=0x7f0202e4;
    public static final int nubia_res_sys_edit_pressed=0x7f0202e5;
    public static final int nubia_res_sys_expand_normal=0x7f0202e6;
    public static final int nubia_res_sys_expand_pressed=0x7f0202e7;
    public static final int nubia_res_sys_location_normal=0x7f0202e8;
    public static final int nubia_res_sys_location_pressed=0x7f0202e9;
    public static final int nubia_res_sys_more_normal=0x7f0202ea;
    public static final int nubia_res_sys_more_pressed=0x7f0202eb;
    public static final int nubia_res_sys_new_normal=0x7f0202ec;
    public static final int nubia_res_sys_new_pressed=0x7f0202ed;
    public static final int nubia_res_sys_next_normal=0x7f0202ee;
    public static final int nubia_res_sys_next_pressed=0x7f0202ef;
    public static final int nubia_res_sys_previous_normal=0x7f0202f0;
    public static final int nubia_res_sys_previous_pressed=0x7f0202f1;
    public static final int nubia_res_sys_refresh_normal=0x7f0202f2;
    public static final int nubia_res_sys_refresh_pressed=0x7f0202f3;
    public static final int nubia_res_sys_search_normal=0x7f0202f4;
    public static final int nubia_res_sys_search_pressed=0x7f0202f5;
    public static final int nubia_res_sys_share_normal=0x7f0202f6;
    public static final int nubia_res_sys_share_pressed=0x7f0202f7;
    public static final int nubia_res_sys_shrink_normal=0x7f0202f8;
    public static final int nubia_res_sys_shrink_pressed=0x7f0202f9;
    public static final int nubia_res_sys_uncheck_all=0x7f0202fa;
    public static final int nubia_res_sys_video_normal=0x7f0202fb;
    public static final int nubia_res_sys_video_pressed=0x7f0202fc;
    public static final int nubia_res_tab_bottom_left=0x7f0202fd;
    public static final int nubia_res_tab_bottom_right=0x7f0202fe;
    public static final int nubia_res_tab_focus_bar_left=0x7f0202ff;
    public static final int nubia_res_tab_focus_bar_right=0x7f020300;
    public static final int nubia_res_tab_indicator=0x7f020301;
    public static final int nubia_res_tab_indicator_ab_holo=0x7f020302;
    public static final int nubia_res_tab_indicator_holo=0x7f020303;
    public static final int nubia_res_tab_press_bar_left=0x7f020304;
    public static final int nubia_res_tab_press_bar_right=0x7f020305;
    public static final int nubia_res_tab_selected_bar_left=0x7f020306;
    public static final int nubia_res_tab_selected_bar_right=0x7f020307;
    public static final int nubia_res_tab_selected_focused_holo=0x7f020308;
    public static final int nubia_res_tab_selected_holo=0x7f020309;
    public static final int nubia_res_tab_selected_pressed_holo=0x7f02030a;
    public static final int nubia_res_tab_unselected_focused_holo=0x7f02030b;
    public static final int nubia_res_tab_unselected_holo=0x7f02030c;
    public static final int nubia_res_tab_unselected_pressed_holo=0x7f02030d;
    public static final int nubia_res_text_cursor_holo_light=0x7f02030e;
    public static final int nubia_res_text_edit_paste_window=0x7f02030f;
    public static final int nubia_res_text_edit_side_paste_window=0x7f020310;
    public static final int nubia_res_text_edit_suggestions_window=0x7f020311;
    public static final int nubia_res_text_select_handle_left=0x7f020312;
    public static final int nubia_res_text_select_handle_middle=0x7f020313;
    public static final int nubia_res_text_select_handle_right=0x7f020314;
    public static final int nubia_res_textfield_activated_holo_light=0x7f020315;
    public static final int nubia_res_textfield_default_holo_light=0x7f020316;
    public static final int nubia_res_textfield_disabled_focused_holo_light=0x7f020317;
    public static final int nubia_res_textfield_disabled_holo_light=0x7f020318;
    public static final int nubia_res_textfield_focused_holo_light=0x7f020319;
    public static final int nubia_res_textfield_multiline_activated_holo_light=0x7f02031a;
    public static final int nubia_res_textfield_multiline_default_holo_light=0x7f02031b;
    public static final int nubia_res_textfield_multiline_disabled_focused_holo_light=0x7f02031c;
    public static final int nubia_res_textfield_multiline_disabled_holo_light=0x7f02031d;
    public static final int nubia_res_textfield_multiline_focused_holo_light=0x7f02031e;
    public static final int nubia_res_title_bar=0x7f02031f;
    public static final int nubia_res_transparent_background=0x7f020333;
    public static final int nubia_user=0x7f0200f7;
    public static final int picker_ark_common_actionbar_bg=0x7f0200f8;
    public static final int play_add_normal=0x7f0200f9;
    public static final int play_all_pressed=0x7f0200fa;
    public static final int play_normal=0x7f0200fb;
    public static final int play_pressed=0x7f0200fc;
    public static final int popup_letter_bg=0x7f0200fd;
    public static final int preview_play_selector=0x7f0200fe;
    public static final int progress=0x7f0200ff;
    public static final int progress_bg=0x7f020100;
    public static final int progress_buffer=0x7f020101;
    public static final int progress_indicator=0x7f020102;
    public static final int progresslayer=0x7f020103;
    public static final int recognize_list_icon_normal=0x7f020104;
    public static final int recognize_list_icon_press=0x7f020105;
    public static final int recognize_list_icon_xml=0x7f020106;
    public static final int recognize_music=0x7f020107;
    /**
     * right_arrow (0x0320) begins a short alphabetical run through
     * upgrade_download_notification_image (0x032a), placed after the second run ends at 0x031f.
     * nubia_res_right_arrow is a separate entry, 0x029a.
     */
    public static final int right_arrow=0x7f020320;
    public static final int right_boundary=0x7f020108;
    public static final int right_boundary_down=0x7f020109;
    public static final int selectone=0x7f02010a;
    public static final int share_circleoffriends_normal=0x7f02010b;
    public static final int share_circleoffriends_press=0x7f02010c;
    public static final int share_circleoffriends_selector=0x7f02010d;
    public static final int share_sinaweibo_normal=0x7f02010e;
    public static final int share_sinaweibo_press=0x7f02010f;
    public static final int share_weibo_selector=0x7f020110;
    public static final int share_weixin__normal=0x7f020111;
    public static final int share_weixin_press=0x7f020112;
    public static final int share_weixin_selector=0x7f020113;
    public static final int skin_download=0x7f020114;
    public static final int skin_selected=0x7f020115;
    public static final int skin_unselected=0x7f020116;
    public static final int soft_menu=0x7f020117;
    public static final int softmenu_normal=0x7f020118;
    public static final int softmenu_press=0x7f020119;
    public static final int spectrum=0x7f02011a;
    /**
     * success is 0x0321, next to right_arrow. In this listing it sits among names whose ids are
     * around 0x011a to 0x011b.
     */
    public static final int success=0x7f020321;
    public static final int tab_normal=0x7f020322;
    public static final int tab_selected=0x7f020323;
    public static final int tab_selector=0x7f020324;
    public static final int textfield_default=0x7f020325;
    public static final int textfield_focus=0x7f020326;
    public static final int textfield_selector=0x7f020327;
    public static final int theme_background=0x7f020328;
    public static final int try_again_refresh=0x7f02011b;
    public static final int upgrade_download_notification_icon=0x7f020329;
    public static final int upgrade_download_notification_image=0x7f02032a;
    public static final int voice_default_album=0x7f02011c;
    public static final int voice_download_icon_normal=0x7f02011d;
    public static final int voice_download_icon_press=0x7f02011e;
    public static final int voice_download_icon_xml=0x7f02011f;
    public static final int voice_favorite_icon_normal=0x7f020120;
    public static final int voice_favorite_icon_press=0x7f020121;
    public static final int voice_favorite_icon_xml=0x7f020122;
    public static final int voice_headset_icon_normal=0x7f020123;
    public static final int voice_headset_icon_press=0x7f020124;
    public static final int voice_headset_icon_xml=0x7f020125;
    public static final int voice_recognize_list_album_default=0x7f020126;
    public static final int voice_share_icon_normal=0x7f020127;
    public static final int voice_share_icon_press=0x7f020128;
    public static final int voice_share_icon_xml=0x7f020129;
    /**
     * volummn0 to volummn15 take the consecutive entries 0x012a to 0x0139 in name-sort order: 0,
     * 1, 10 to 15, then 2 to 9. So volummn0 + n matches volummnN only for n = 0 and n = 1. For
     * example, volummn0 + 2 = 0x7f02012c, which is volummn10, while volummn2 is 0x7f020132.
     * Mapping a level from 0 to 15 to its drawable needs an explicit array of these fields in
     * numeric order.
     */
    public static final int volummn0=0x7f02012a;
    public static final int volummn1=0x7f02012b;
    /**
     * volummn10 is 0x7f02012c, the entry directly after volummn1. Its ids do not follow its
     * numeric position.
     */
    public static final int volummn10=0x7f02012c;
    public static final int volummn11=0x7f02012d;
    public static final int volummn12=0x7f02012e;
    public static final int volummn13=0x7f02012f;
    public static final int volummn14=0x7f020130;
    public static final int volummn15=0x7f020131;
    /**
     * volummn2 is 0x7f020132, eight entries past volummn0, because volummn10 to volummn15 come
     * between them.
     */
    public static final int volummn2=0x7f020132;
    public static final int volummn3=0x7f020133;
    public static final int volummn4=0x7f020134;
    public static final int volummn5=0x7f020135;
    public static final int volummn6=0x7f020136;
    public static final int volummn7=0x7f020137;
    public static final int volummn8=0x7f020138;
    public static final int volummn9=0x7f020139;
    /**
     * volumn_level (0x013a) follows volummn9 (0x0139) directly. Stepping one past the last volume
     * image by arithmetic yields this field, not a sixteenth level.
     */
    public static final int volumn_level=0x7f02013a;
    public static final int widget_next_selector=0x7f02013b;
    public static final int widget_pause_selector=0x7f02013c;
    public static final int widget_play_selector=0x7f02013d;
    public static final int widget_previous_selector=0x7f02013e;
    /**
     * z_arrow_up (0x013f) is the last entry of the first run. The next entry, 0x0140, is
     * account_face at the top of the file, not a later name.
     */
    public static final int z_arrow_up=0x7f02013f;
}
