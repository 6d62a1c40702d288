package com.dradaria;

/** Convenience class that declares application
    specific resources used by nubia implementations.*/
public final class R {


	/** Class defines resource IDs for dimension(cell size, spacing, ...) */
    public static final class dimen {
		public static final int action_text_size = 0x7f090000;
		public static final int activity_horizontal_margin = 0x7f090001;
		public static final int activity_vertical_margin = 0x7f090002;
		public static final int ads_image_height = 0x7f090003;
		public static final int album_image_gap = 0x7f090004;
		public static final int album_image_height = 0x7f090005;
		public static final int album_image_padding_letters = 0x7f090006;
		public static final int album_image_padding_top = 0x7f090007;
		public static final int album_image_width = 0x7f090008;
		public static final int arc_singers_info_text_max_width = 0x7f090009;
		public static final int ark_0_px = 0x7f09000a;
		public static final int ark_100_px = 0x7f09000b;
		public static final int ark_109_px = 0x7f09000c;
		public static final int ark_10_px = 0x7f09000d;
		public static final int ark_114_px = 0x7f09000e;
		public static final int ark_120_px = 0x7f09000f;
		public static final int ark_138_px = 0x7f090010;
		public static final int ark_140_px = 0x7f090011;
		public static final int ark_1440_px = 0x7f090012;
		public static final int ark_144_px = 0x7f090013;
		public static final int ark_150_px = 0x7f090014;
		public static final int ark_15_px = 0x7f090015;
		public static final int ark_160_px = 0x7f090016;
		public static final int ark_169_px = 0x7f090017;
		public static final int ark_16_px = 0x7f090018;
		public static final int ark_180_px = 0x7f090019;
		public static final int ark_192_px = 0x7f09001a;
		public static final int ark_200_px = 0x7f09001b;
		public static final int ark_20_px = 0x7f09001c;
		public static final int ark_250_px = 0x7f09001d;
		public static final int ark_25_px = 0x7f09001e;
		public static final int ark_2_px = 0x7f09001f;
		public static final int ark_30_px = 0x7f090020;
		public static final int ark_320_px = 0x7f090021;
		public static final int ark_324_px = 0x7f090022;
		public static final int ark_33_px = 0x7f090023;
		public static final int ark_34_px = 0x7f090024;
		public static final int ark_3_px = 0x7f090025;
		public static final int ark_400_px = 0x7f090026;
		public static final int ark_40_px = 0x7f090027;
		public static final int ark_42_px = 0x7f090028;
		public static final int ark_471_px = 0x7f090029;
		public static final int ark_480dpi_10_px = 0x7f09002a;
		public static final int ark_480dpi_40_px = 0x7f09002b;
		public static final int ark_480dpi_42_px = 0x7f09002c;
		public static final int ark_480dpi_80_px = 0x7f09002d;
		public static final int ark_480dpi_90_px = 0x7f09002e;
		public static final int ark_50_px = 0x7f09002f;
		public static final int ark_540_px = 0x7f090030;
		public static final int ark_55_px = 0x7f090031;
		public static final int ark_583_px = 0x7f090032;
		public static final int ark_58_px = 0x7f090033;
		public static final int ark_60_px = 0x7f090034;
		public static final int ark_630_px = 0x7f090035;
		public static final int ark_700_px = 0x7f090036;
		public static final int ark_750_px = 0x7f090037;
		public static final int ark_75_px = 0x7f090038;
		public static final int ark_76_px = 0x7f090039;
		public static final int ark_79_px = 0x7f09003a;
		public static final int ark_80_px = 0x7f09003b;
		public static final int ark_820_px = 0x7f09003c;
		public static final int ark_86_px = 0x7f09003d;
		public static final int ark_880_px = 0x7f09003e;
		public static final int ark_91_px = 0x7f09003f;
		public static final int ark_960_px = 0x7f090040;
		public static final int ark_action_bar_height = 0x7f090041;
		public static final int ark_artist_selectletter_height = 0x7f090042;
		public static final int ark_artist_selectletter_width = 0x7f090043;
		public static final int ark_artist_type_height = 0x7f090044;
		public static final int ark_artist_type_height_land = 0x7f090045;
		public static final int ark_artist_type_paddingleft = 0x7f090046;
		public static final int ark_artist_type_paddingright = 0x7f090047;
		public static final int ark_artist_type_paddingtop = 0x7f090048;
		public static final int ark_artistlist_actionbar_button_width = 0x7f090049;
		public static final int ark_bottom_button_margin_bottom = 0x7f09004a;
		public static final int ark_bottom_button_margin_right = 0x7f09004b;
		public static final int ark_bottom_menu_bg_size = 0x7f09004c;
		public static final int ark_bottom_menu_icon_height = 0x7f09004d;
		public static final int ark_bottom_menu_icon_width = 0x7f09004e;
		public static final int ark_button_padding = 0x7f09004f;
		public static final int ark_common_about_size = 0x7f090050;
		public static final int ark_common_forAll_137px = 0x7f090051;
		public static final int ark_common_forAll_15px = 0x7f090052;
		public static final int ark_common_forAll_169px = 0x7f090053;
		public static final int ark_common_forAll_16px = 0x7f090054;
		public static final int ark_common_forAll_27px = 0x7f090055;
		public static final int ark_common_forAll_2px = 0x7f090056;
		public static final int ark_common_forAll_33px = 0x7f090057;
		public static final int ark_common_forAll_36px_except480dp = 0x7f090058;
		public static final int ark_common_forAll_3px = 0x7f090059;
		public static final int ark_common_forAll_60px = 0x7f09005a;
		public static final int ark_common_forAll_75px_except480dp = 0x7f09005b;
		public static final int ark_common_forAll_76px = 0x7f09005c;
		public static final int ark_common_forAll_90px_except480dp = 0x7f09005d;
		public static final int ark_common_forAll_except_Z7_350px = 0x7f09005e;
		public static final int ark_common_nubia_res_switch_min_width = 0x7f09005f;
		public static final int ark_common_nubia_res_switch_text_padding = 0x7f090060;
		public static final int ark_common_statucbar_padding_gap = 0x7f090061;
		public static final int ark_common_statucbar_padding_right = 0x7f090062;
		public static final int ark_common_statusbar_size = 0x7f090063;
		public static final int ark_createplaylist_margin = 0x7f090064;
		public static final int ark_cut_view_height = 0x7f090065;
		public static final int ark_folder_iconize = 0x7f090066;
		public static final int ark_folder_padding_left = 0x7f090067;
		public static final int ark_grid_image_padding_right = 0x7f090068;
		public static final int ark_grid_image_size = 0x7f090069;
		public static final int ark_gridview_paddingtop = 0x7f09006a;
		public static final int ark_icon_margintxt = 0x7f09006b;
		public static final int ark_indicator_default = 0x7f09006c;
		public static final int ark_indicator_height = 0x7f09006d;
		public static final int ark_indicator_margin_top = 0x7f09006e;
		public static final int ark_indicator_now = 0x7f09006f;
		public static final int ark_indicator_width = 0x7f090070;
		public static final int ark_layout_button_height = 0x7f090071;
		public static final int ark_letter_bg_size = 0x7f090072;
		public static final int ark_letter_padding_left = 0x7f090073;
		public static final int ark_line_height = 0x7f090074;
		public static final int ark_listitem_checkbox_size = 0x7f090075;
		public static final int ark_listitem_hugu_height = 0x7f090076;
		public static final int ark_listitem_medium_height = 0x7f090077;
		public static final int ark_listitem_paddingleft = 0x7f090078;
		public static final int ark_listitem_paddingright = 0x7f090079;
		public static final int ark_listitem_paddingtop = 0x7f09007a;
		public static final int ark_listitem_small_height = 0x7f09007b;
		public static final int ark_listview_grouplist_height = 0x7f09007c;
		public static final int ark_local_category_img_marginTop = 0x7f09007d;
		public static final int ark_local_category_text_marginTop = 0x7f09007e;
		public static final int ark_local_main_hight = 0x7f09007f;
		public static final int ark_local_main_hight_land = 0x7f090080;
		public static final int ark_local_main_img_hight = 0x7f090081;
		public static final int ark_local_main_img_width = 0x7f090082;
		public static final int ark_local_main_margin = 0x7f090083;
		public static final int ark_local_main_marginLeft = 0x7f090084;
		public static final int ark_local_main_marginLeft_land = 0x7f090085;
		public static final int ark_local_main_marginTop = 0x7f090086;
		public static final int ark_local_main_marginTop_land = 0x7f090087;
		public static final int ark_local_main_margin_land = 0x7f090088;
		public static final int ark_local_main_text_margin = 0x7f090089;
		public static final int ark_local_sub_hight = 0x7f09008a;
		public static final int ark_local_sub_hight_land = 0x7f09008b;
		public static final int ark_local_sub_img_size = 0x7f09008c;
		public static final int ark_local_sub_layout_margin = 0x7f09008d;
		public static final int ark_local_sub_layout_width = 0x7f09008e;
		public static final int ark_local_sub_margin = 0x7f09008f;
		public static final int ark_local_sub_margin_land = 0x7f090090;
		public static final int ark_local_sub_text_margin = 0x7f090091;
		public static final int ark_minibar_nexticon_size = 0x7f090092;
		public static final int ark_minibar_paddinggap = 0x7f090093;
		public static final int ark_minibar_paddinggap_land = 0x7f090094;
		public static final int ark_minibar_paddingright = 0x7f090095;
		public static final int ark_minibar_paddingright_land = 0x7f090096;
		public static final int ark_minibar_playanmi_imagesize = 0x7f090097;
		public static final int ark_minibar_playicon_size = 0x7f090098;
		public static final int ark_minibar_preicon_size = 0x7f090099;
		public static final int ark_minibar_testmargin = 0x7f09009a;
		public static final int ark_music_listitem_normal = 0x7f09009b;
		public static final int ark_music_player_bar_sidelen = 0x7f09009c;
		public static final int ark_musicindicator_marginright = 0x7f09009d;
		public static final int ark_musicpicker_boundary_height = 0x7f09009e;
		public static final int ark_musicpicker_boundary_width = 0x7f09009f;
		public static final int ark_musicpicker_config_bgtop = 0x7f0900a0;
		public static final int ark_musicpicker_config_boundaryleftx = 0x7f0900a1;
		public static final int ark_musicpicker_config_boundarytop = 0x7f0900a2;
		public static final int ark_musicpicker_config_speleft = 0x7f0900a3;
		public static final int ark_musicpicker_config_spetop = 0x7f0900a4;
		public static final int ark_musicpicker_cut_bk_height = 0x7f0900a5;
		public static final int ark_musicpicker_cut_bk_width = 0x7f0900a6;
		public static final int ark_musicpicker_progress_indicator_height = 0x7f0900a7;
		public static final int ark_musicpicker_progress_indicator_width = 0x7f0900a8;
		public static final int ark_musicpicker_spectrum_height = 0x7f0900a9;
		public static final int ark_musicpicker_spectrum_width = 0x7f0900aa;
		public static final int ark_musicpicker_view_width = 0x7f0900ab;
		public static final int ark_nonehitview_txt_margintop = 0x7f0900ac;
		public static final int ark_nowplaying_cancelicon_size = 0x7f0900ad;
		public static final int ark_online_category_marginRight = 0x7f0900ae;
		public static final int ark_online_category_page_indicator_margin = 0x7f0900af;
		public static final int ark_online_focus_hight = 0x7f0900b0;
		public static final int ark_online_focus_hight_land = 0x7f0900b1;
		public static final int ark_online_focus_width_land = 0x7f0900b2;
		public static final int ark_online_line_hight = 0x7f0900b3;
		public static final int ark_online_search_padding = 0x7f0900b4;
		public static final int ark_online_singers_height = 0x7f0900b5;
		public static final int ark_onlinesonglist_image_height = 0x7f0900b6;
		public static final int ark_onlinesonglist_image_width = 0x7f0900b7;
		public static final int ark_onlinesonglist_item_height = 0x7f0900b8;
		public static final int ark_onlinesonglist_item_width = 0x7f0900b9;
		public static final int ark_picker_title_width = 0x7f0900ba;
		public static final int ark_pickercommon_button_height = 0x7f0900bb;
		public static final int ark_pickercommon_button_width = 0x7f0900bc;
		public static final int ark_pickercommon_layout_height = 0x7f0900bd;
		public static final int ark_playall_height = 0x7f0900be;
		public static final int ark_playpage_artist_circle_size = 0x7f0900bf;
		public static final int ark_playpage_artist_circle_size_vertical = 0x7f0900c0;
		public static final int ark_playpage_artist_margin_left = 0x7f0900c1;
		public static final int ark_playpage_artist_margin_left_land = 0x7f0900c2;
		public static final int ark_playpage_artist_margin_top = 0x7f0900c3;
		public static final int ark_playpage_button_margin = 0x7f0900c4;
		public static final int ark_playpage_circleSeekBar_layout_hight = 0x7f0900c5;
		public static final int ark_playpage_circleSeekBar_layout_hight_land = 0x7f0900c6;
		public static final int ark_playpage_circleSeekBar_layout_width_land = 0x7f0900c7;
		public static final int ark_playpage_default_album_container_hight = 0x7f0900c8;
		public static final int ark_playpage_default_album_container_hight_land = 0x7f0900c9;
		public static final int ark_playpage_default_album_container_margin_left_land = 0x7f0900ca;
		public static final int ark_playpage_default_album_container_width = 0x7f0900cb;
		public static final int ark_playpage_default_album_container_width_land = 0x7f0900cc;
		public static final int ark_playpage_default_album_margin_bottom = 0x7f0900cd;
		public static final int ark_playpage_default_album_size = 0x7f0900ce;
		public static final int ark_playpage_default_album_size_land = 0x7f0900cf;
		public static final int ark_playpage_default_album_size_vertival = 0x7f0900d0;
		public static final int ark_playpage_funtion_btn_hight = 0x7f0900d1;
		public static final int ark_playpage_margin_bottom = 0x7f0900d2;
		public static final int ark_playpage_more_list_height = 0x7f0900d3;
		public static final int ark_playpage_progress_ball_size = 0x7f0900d4;
		public static final int ark_playpage_textview_layout_width = 0x7f0900d5;
		public static final int ark_playpage_viewPager_margin_left_land = 0x7f0900d6;
		public static final int ark_playpage_viewPager_margin_top_land = 0x7f0900d7;
		public static final int ark_pop_letter_textsize = 0x7f0900d8;
		public static final int ark_popup_letter_size = 0x7f0900d9;
		public static final int ark_popup_letter_textsize = 0x7f0900da;
		public static final int ark_preview_playpause_size = 0x7f0900db;
		public static final int ark_progressbar_height = 0x7f0900dc;
		public static final int ark_scan_button_width = 0x7f0900dd;
		public static final int ark_scan_processbar_height = 0x7f0900de;
		public static final int ark_scan_progressbar_paddingleft = 0x7f0900df;
		public static final int ark_scanicon_height = 0x7f0900e0;
		public static final int ark_scanicon_margin_bottom = 0x7f0900e1;
		public static final int ark_scanicon_margin_top = 0x7f0900e2;
		public static final int ark_scanicon_width = 0x7f0900e3;
		public static final int ark_search_size = 0x7f0900e4;
		public static final int ark_second_tab_height = 0x7f0900e5;
		public static final int ark_selectall_padding = 0x7f0900e6;
		public static final int ark_singers_album_paddingleft = 0x7f0900e7;
		public static final int ark_singers_album_paddingright = 0x7f0900e8;
		public static final int ark_singers_bottom_height = 0x7f0900e9;
		public static final int ark_singers_playbutton_paddinglef = 0x7f0900ea;
		public static final int ark_singers_playbutton_paddingleft = 0x7f0900eb;
		public static final int ark_singers_playbutton_size = 0x7f0900ec;
		public static final int ark_singers_tab_height = 0x7f0900ed;
		public static final int ark_status_bar_icon_size = 0x7f0900ee;
		public static final int ark_status_bar_size = 0x7f0900ef;
		public static final int ark_status_padding_left = 0x7f0900f0;
		public static final int ark_textsize_big = 0x7f0900f1;
		public static final int ark_textsize_huge = 0x7f0900f2;
		public static final int ark_textsize_medium = 0x7f0900f3;
		public static final int ark_textsize_mini = 0x7f0900f4;
		public static final int ark_textsize_small = 0x7f0900f5;
		public static final int ark_top_group_height = 0x7f0900f6;
		public static final int ark_top_item_height = 0x7f0900f7;
		public static final int ark_top_item_image_height = 0x7f0900f8;
		public static final int ark_top_item_image_width = 0x7f0900f9;
		public static final int ark_top_number_padding = 0x7f0900fa;
		public static final int ark_top_number_size = 0x7f0900fb;
		public static final int ark_top_song_height = 0x7f0900fc;
		public static final int ark_topic_text_height = 0x7f0900fd;
		public static final int ark_toplist_item_gap = 0x7f0900fe;
		public static final int ark_toplistitemtxt_marginleft = 0x7f0900ff;
		public static final int ark_toplistitemtxt_paddingtopbottom = 0x7f090100;
		public static final int audiopreview_content_all_height = 0x7f090101;
		public static final int audiopreview_content_height = 0x7f090102;
		public static final int audiopreview_name_height = 0x7f090103;
		public static final int audiopreview_padding_left = 0x7f090104;
		public static final int audiopreview_seekbar_height = 0x7f090105;
		public static final int button_height = 0x7f090106;
		public static final int button_margin_right = 0x7f090107;
		public static final int category_gridview_height = 0x7f090108;
		public static final int category_gridview_width = 0x7f090109;
		public static final int category_item_frame_size = 0x7f09010a;
		public static final int category_item_gap = 0x7f09010b;
		public static final int category_item_height = 0x7f09010c;
		public static final int category_item_padding = 0x7f09010d;
		public static final int category_item_width = 0x7f09010e;
		public static final int category_margin_side = 0x7f09010f;
		public static final int expanded_height = 0x7f090110;
		public static final int grid_item_gap = 0x7f090111;
		public static final int grid_item_image_padding = 0x7f090112;
		public static final int grid_item_image_size = 0x7f090113;
		public static final int grid_item_vertial_space = 0x7f090114;
		public static final int image_padding = 0x7f090115;
		public static final int line_margin = 0x7f090116;
		public static final int list_image_size = 0x7f090117;
		public static final int list_item_button_layout_width = 0x7f090118;
		public static final int list_item_height = 0x7f090119;
		public static final int list_item_padding_left = 0x7f09011a;
		public static final int list_item_padding_right = 0x7f09011b;
		public static final int list_item_text_button_margin = 0x7f09011c;
		public static final int list_item_text_padding = 0x7f09011d;
		public static final int local_image_size = 0x7f09011e;
		public static final int local_image_size_land = 0x7f09011f;
		public static final int local_margin = 0x7f090120;
		public static final int local_margin_land = 0x7f090121;
		public static final int local_padding = 0x7f090122;
		public static final int local_padding_land = 0x7f090123;
		public static final int lyric_slip = 0x7f090124;
		public static final int main_activity_text_margin = 0x7f090125;
		public static final int main_tab_text = 0x7f090126;
		public static final int margin_shot = 0x7f090127;
		public static final int menu_item_main_text = 0x7f090128;
		public static final int menu_item_sub_text = 0x7f090129;
		public static final int mini_bar_songinfowidth = 0x7f09012a;
		public static final int music_browser_item_height = 0x7f09012b;
		public static final int normal_height = 0x7f09012c;
		public static final int online_buttonbar_textsize = 0x7f09012d;
		public static final int online_newest_image_padding = 0x7f09012e;
		public static final int page_btn_margin = 0x7f09012f;
		public static final int productitem_paddingleft = 0x7f090130;
		public static final int push_button_hight = 0x7f090131;
		public static final int recognize_album_info_left = 0x7f090132;
		public static final int recognize_album_info_top = 0x7f090133;
		public static final int recognize_album_layout_left = 0x7f090134;
		public static final int recognize_album_layout_top = 0x7f090135;
		public static final int recognize_album_view_width = 0x7f090136;
		public static final int recognize_artist_text_size = 0x7f090137;
		public static final int recognize_artist_top = 0x7f090138;
		public static final int recognize_button_bottom = 0x7f090139;
		public static final int recognize_button_width = 0x7f09013a;
		public static final int recognize_icon_width = 0x7f09013b;
		public static final int recognize_list_item_album_width = 0x7f09013c;
		public static final int recognize_list_item_height = 0x7f09013d;
		public static final int recognize_list_item_padding = 0x7f09013e;
		public static final int recognize_music_icon_width = 0x7f09013f;
		public static final int recognize_music_info_left = 0x7f090140;
		public static final int recognize_radius = 0x7f090141;
		public static final int recognize_radius_step = 0x7f090142;
		public static final int recognize_scan_height = 0x7f090143;
		public static final int recognize_title_text_size = 0x7f090144;
		public static final int recognize_title_top = 0x7f090145;
		public static final int recognize_toast_bottom = 0x7f090146;
		public static final int search_box_height = 0x7f090147;
		public static final int search_padding = 0x7f090148;
		public static final int search_word_text_size = 0x7f090149;
		public static final int skin_gridview_horizontalSpacing = 0x7f09014a;
		public static final int skin_gridview_verticalSpacing = 0x7f09014b;
		public static final int skin_previewpic_height = 0x7f09014c;
		public static final int skin_progress_marginLeft = 0x7f09014d;
		public static final int skin_progress_marginRight = 0x7f09014e;
		public static final int skin_progress_marginTop = 0x7f09014f;
		public static final int sub_tab_bar_default_height = 0x7f090150;
		public static final int sub_tab_text = 0x7f090151;
		public static final int switchMinWidth = 0x7f090152;
		public static final int switchPadding = 0x7f090153;
		public static final int switchthumbTextPadding = 0x7f090154;
		public static final int title_bar_default_height = 0x7f090155;
		public static final int title_bar_default_height_land = 0x7f090156;
		public static final int view_bottom_margin = 0x7f090157;
		public static final int view_margin = 0x7f090158;
		public static final int warning_text_size = 0x7f090159;
		public static final int widget_artist_play = 0x7f09015a;
		public static final int widget_artist_textsize = 0x7f09015b;
		public static final int widget_next_play = 0x7f09015c;
		public static final int widget_time_textsize = 0x7f09015d;
		public static final int widget_title_artist = 0x7f09015e;
		public static final int widget_title_textsize = 0x7f09015f;
		public static final int nubia_res_action_bar_default_height=0x7f090160;
		public static final int nubia_res_dropdownitem_text_padding_left = 0x7f090161;
		public static final int nubia_res_dropdownitem_text_padding_right = 0x7f090162;
		public static final int nubia_res_action_button_min_width = 0x7f090163;
		public static final int nubia_res_action_bar_subtitle_text_size = 0x7f090164;
		public static final int nubia_res_action_bar_title_text_size = 0x7f090165;
		public static final int nubia_res_preference_widget_width=0x7f090166;
		public static final int nubia_res_preference_item_padding_inner = 0x7f090167;
		public static final int nubia_res_preference_child_padding_side = 0x7f090168;
		public static final int nubia_res_preference_icon_minWidth = 0x7f09016a;
		public static final int nubia_res_preference_item_padding_side = 0x7f090169;
		public static final int nubia_res_switch_text_padding = 0x7f09016b;
		public static final int nubia_res_switch_min_width = 0x7f09016c;
		public static final int nubia_res_switch_padding = 0x7f09016d;
		public static final int nubia_res_switch_text_size = 0x7f09016e;
		public static final int config_prefDialogWidth= 0x7f09017c;
		public static final int nubia_res_dialog_min_width_major= 0x7f09016f;
		public static final int nubia_res_dialog_min_width_minor= 0x7f090170;
		public static final int nubia_res_text_size_large = 0x7f090171;
		public static final int nubia_res_text_size_medium = 0x7f090172;
		public static final int nubia_res_text_size_small = 0x7f090173;
		public static final int nubia_res_text_size_extrasmall = 0x7f090174;
		public static final int nubia_res_text_size_extraspecial = 0x7f090175;
		public static final int nubia_res_listitem_height_large = 0x7f090176;
		public static final int nubia_res_listitem_height_normal = 0x7f090177;
		public static final int nubia_res_listdivider_height = 0x7f090178;
		public static final int nubia_res_action_bar_menu_text_size = 0x7f090179;
		public static final int nubia_list_preference_item_pandding_left_right = 0x7f09017a;
		public static final int nubia_tab_indicator_margin_top = 0x7f09017b;
		public static final int nubia_res_inputText_Size = 0x7f09017d;
		public static final int nubia_res_inputText_centerTextSize = 0x7f09017e;
		public static final int zfeed_medium_text_size = 0x7f090181;
		public static final int zfeed_large_text_size = 0x7f09017f;
		public static final int zfeed_layout_margin = 0x7f090180;
		public static final int zfeed_layout_padding = 0x7f090182;
	}
	
	/** Class defines resource IDs for animation interpolators. */
	public static final class interpolator {
		/** Decelerating interpolator with a cubic curve. */
		public static final int nubia_res_decelerate_cubic = 0x7f0f0000;
		/** Decelerating interpolator with a quintic curve. */
		public static final int nubia_res_decelerate_quint = 0x7f0f0001;
	}

	/** Class defines resource IDs for integer values.*/
	public static final class integer {
		/** Default activity transition duration. */
		public static final int nubia_res_config_activityDefaultDur = 0x7f110001;
		/** Short activity transition duration. */
		public static final int nubia_res_config_activityShortDur = 0x7f110000;
	}

    public static final class id {
        public static final int about_icon          = 0x7f0e0000;
        public static final int account             = 0x7f0e0001;
        public static final int account_des         = 0x7f0e0002;
        public static final int account_face        = 0x7f0e0211;
        public static final int account_layout      = 0x7f0e0003;
        public static final int account_name        = 0x7f0e0216;
        public static final int account_note_message = 0x7f0e0213;
        public static final int account_note_title  = 0x7f0e0212;
        public static final int account_title       = 0x7f0e0210;
        public static final int account_vip         = 0x7f0e0004;
        public static final int action_checkUserInfo = 0x7f0e0005;
        public static final int action_getUser      = 0x7f0e0006;
        public static final int action_login        = 0x7f0e0007;
        public static final int action_logout       = 0x7f0e0008;
        public static final int action_lossless     = 0x7f0e0009;
        public static final int action_pay          = 0x7f0e000a;
        public static final int action_settings     = 0x7f0e000b;
        public static final int action_token        = 0x7f0e000c;
        public static final int activeCode          = 0x7f0e024f;
        public static final int add                 = 0x7f0e000d;
        public static final int add_music           = 0x7f0e000e;
        public static final int add_music_toplaylist = 0x7f0e000f;
        public static final int album_appwidget     = 0x7f0e0010;
        public static final int album_artist        = 0x7f0e0011;
        public static final int album_frameLayout   = 0x7f0e0012;
        public static final int album_image         = 0x7f0e0013;
        public static final int album_image_big     = 0x7f0e0014;
        public static final int album_image_lay     = 0x7f0e0015;
        public static final int album_image_small   = 0x7f0e0016;
        public static final int album_info_lay      = 0x7f0e0017;
        public static final int album_info_layout   = 0x7f0e0018;
        public static final int album_musiclist_fragment = 0x7f0e0019;
        public static final int album_name          = 0x7f0e001a;
        public static final int album_relativelayout = 0x7f0e001b;
        public static final int album_right_layout  = 0x7f0e001c;
        public static final int album_songs_num     = 0x7f0e001d;
        public static final int album_view          = 0x7f0e001e;
        public static final int albumframe          = 0x7f0e001f;
        public static final int albums_count        = 0x7f0e0020;
        public static final int answer              = 0x7f0e0244;
        public static final int answer_fail         = 0x7f0e0246;
        public static final int answer_success      = 0x7f0e0245;
        public static final int apk_name            = 0x7f0e0021;
        public static final int app                 = 0x7f0e0022;
        public static final int app_verson_text     = 0x7f0e0023;
        public static final int appicon             = 0x7f0e0024;
        public static final int ark_more_menu       = 0x7f0e0025;
        public static final int artist              = 0x7f0e0026;
        public static final int artist_focus        = 0x7f0e0027;
        public static final int artist_focus_land   = 0x7f0e0028;
        public static final int artist_image        = 0x7f0e0029;
        public static final int artist_img_lay      = 0x7f0e002a;
        public static final int artist_info_lay     = 0x7f0e002b;
        public static final int artist_list_fragment = 0x7f0e002c;
        public static final int artist_name         = 0x7f0e002d;
        public static final int artist_name_layout  = 0x7f0e002e;
        public static final int artist_songs_num    = 0x7f0e002f;
        public static final int artist_text         = 0x7f0e0030;
        public static final int artist_type_text    = 0x7f0e0031;
        public static final int audio_title         = 0x7f0e0032;
        public static final int authcode            = 0x7f0e023c;
        public static final int authcode_note       = 0x7f0e0237;
        public static final int backToList          = 0x7f0e0033;
        public static final int baidu_logo          = 0x7f0e0034;
        public static final int bottom_layout       = 0x7f0e0035;
        public static final int bottom_line         = 0x7f0e0036;
        public static final int btn_cancel          = 0x7f0e0217;
        public static final int btn_finish          = 0x7f0e023e;
        public static final int btn_next            = 0x7f0e024d;
        public static final int btn_ok              = 0x7f0e0218;
        public static final int btn_play_pause      = 0x7f0e0037;
        public static final int btn_union           = 0x7f0e0038;
        public static final int buttons             = 0x7f0e0220;
        public static final int buttonunion         = 0x7f0e0039;
        public static final int buy                 = 0x7f0e003a;
        public static final int c                   = 0x7f0e003b;
        public static final int cancel              = 0x7f0e003c;
        public static final int china_group         = 0x7f0e003d;
        public static final int china_group_land    = 0x7f0e003e;
        public static final int china_man           = 0x7f0e003f;
        public static final int china_man_land      = 0x7f0e0040;
        public static final int china_woman         = 0x7f0e0041;
        public static final int china_woman_land    = 0x7f0e0042;
        public static final int choose_artist       = 0x7f0e0043;
        public static final int choose_icon         = 0x7f0e0044;
        public static final int choose_mark         = 0x7f0e0045;
        public static final int choose_name         = 0x7f0e0046;
        public static final int circle_seekbarlayout = 0x7f0e0047;
        public static final int click_layout        = 0x7f0e0048;
        public static final int cloud               = 0x7f0e0049;
        public static final int cloud_button        = 0x7f0e004a;
        public static final int cloud_playlist      = 0x7f0e004b;
        public static final int cloud_songs_list    = 0x7f0e004c;
        public static final int confirm_active_code_btn = 0x7f0e0251;
        public static final int confirm_password    = 0x7f0e022b;
        public static final int confirm_password_fail = 0x7f0e0242;
        public static final int confirm_password_success = 0x7f0e0241;
        public static final int confirm_path        = 0x7f0e004d;
        public static final int content1            = 0x7f0e004e;
        public static final int content2            = 0x7f0e004f;
        public static final int content_edit        = 0x7f0e021e;
        public static final int content_layout      = 0x7f0e0050;
        public static final int content_layout_land = 0x7f0e0051;
        public static final int contentarea         = 0x7f0e0052;
        public static final int control_next        = 0x7f0e0053;
        public static final int control_play        = 0x7f0e0054;
        public static final int controls            = 0x7f0e0055;
        public static final int copy_right          = 0x7f0e0056;
        public static final int country_code        = 0x7f0e0248;
        public static final int country_name        = 0x7f0e0249;
        public static final int create_new_account  = 0x7f0e0229;
        public static final int create_playlist     = 0x7f0e0057;
        public static final int current_cloud       = 0x7f0e0058;
        public static final int cut_container       = 0x7f0e0059;
        public static final int cutview             = 0x7f0e005a;
        public static final int default_fragment    = 0x7f0e005b;
        public static final int define_path         = 0x7f0e005c;
        public static final int delete              = 0x7f0e005d;
        public static final int delete_menu         = 0x7f0e005e;
        public static final int delete_statusbar    = 0x7f0e005f;
        public static final int des                 = 0x7f0e0060;
        public static final int download_apk_name   = 0x7f0e021d;
        public static final int download_img       = 0x7f0e0061;
        public static final int download_imply     = 0x7f0e0062;
        public static final int download_layout    = 0x7f0e0063;
        public static final int download_noti_image = 0x7f0e021a;
        public static final int download_noti_progressbar = 0x7f0e021c;
        public static final int download_noti_text  = 0x7f0e021b;
        public static final int download_progress   = 0x7f0e0064;
        public static final int download_view_pager = 0x7f0e0065;
        public static final int email               = 0x7f0e0234;
        public static final int email_edit          = 0x7f0e021f;
        public static final int email_fail          = 0x7f0e0240;
        public static final int email_success       = 0x7f0e023f;
        public static final int empty               = 0x7f0e0066;
        public static final int empty_layout        = 0x7f0e0067;
        public static final int empty_text          = 0x7f0e0068;
        public static final int endtime             = 0x7f0e0069;
        public static final int europe_group       = 0x7f0e006a;
        public static final int europe_group_land  = 0x7f0e006b;
        public static final int europe_man         = 0x7f0e006c;
        public static final int europe_man_land    = 0x7f0e006d;
        public static final int europe_woman       = 0x7f0e006e;
        public static final int europe_woman_land  = 0x7f0e006f;
        public static final int external_more_layout = 0x7f0e0070;
        public static final int fav_txt             = 0x7f0e0071;
        public static final int filter_tip          = 0x7f0e0072;
        public static final int folder_checkbox     = 0x7f0e0073;
        public static final int folder_img          = 0x7f0e0074;
        public static final int folder_name         = 0x7f0e0075;
        public static final int folder_path         = 0x7f0e0076;
        public static final int folder_time         = 0x7f0e0077;
        public static final int footer              = 0x7f0e0078;
        public static final int forget_password     = 0x7f0e022a;
        public static final int frame               = 0x7f0e0079;
        public static final int funtion_btn         = 0x7f0e007a;
        public static final int funtion_layout      = 0x7f0e007b;
        public static final int gridgroup           = 0x7f0e007c;
        public static final int group_letter_layout = 0x7f0e007d;
        public static final int hd                  = 0x7f0e007e;
        public static final int head                = 0x7f0e007f;
        public static final int head_arrowImageView = 0x7f0e0080;
        public static final int head_contentLayout  = 0x7f0e0081;
        public static final int head_lastUpdatedTextView = 0x7f0e0082;
        public static final int head_progressBar    = 0x7f0e0083;
        public static final int head_tipsTextView   = 0x7f0e0084;
        public static final int headview_layout     = 0x7f0e0085;
        public static final int hongkongandtaiwan_group = 0x7f0e0086;
        public static final int hongkongandtaiwan_group_land = 0x7f0e0087;
        public static final int hongkongandtaiwan_man = 0x7f0e0088;
        public static final int hongkongandtaiwan_man_land = 0x7f0e0089;
        public static final int hongkongandtaiwan_woman = 0x7f0e008a;
        public static final int hongkongandtaiwan_woman_land = 0x7f0e008b;
        public static final int icon                = 0x7f0e008c;
        public static final int iconlayout          = 0x7f0e008d;
        public static final int image_info          = 0x7f0e008e;
        public static final int image_viewpager     = 0x7f0e008f;
        public static final int image_viewpager_land = 0x7f0e0090;
        public static final int img                 = 0x7f0e0091;
        public static final int img_layout          = 0x7f0e0092;
        public static final int img_slipswitch      = 0x7f0e0093;
        public static final int input_artist_name   = 0x7f0e0094;
        public static final int input_song_name     = 0x7f0e0095;
        public static final int item_check_layout   = 0x7f0e0096;
        public static final int item_image          = 0x7f0e0097;
        public static final int item_text1          = 0x7f0e0098;
        public static final int item_text2          = 0x7f0e0099;
        public static final int japan_group         = 0x7f0e009a;
        public static final int japan_group_land    = 0x7f0e009b;
        public static final int japan_man           = 0x7f0e009c;
        public static final int japan_man_land      = 0x7f0e009d;
        public static final int japan_woman         = 0x7f0e009e;
        public static final int japan_woman_land    = 0x7f0e009f;
        public static final int label_text          = 0x7f0e00a0;
        public static final int last_path           = 0x7f0e00a1;
        public static final int layout_playlist     = 0x7f0e00a2;
        public static final int layout_radio        = 0x7f0e00a3;
        public static final int layout_singer       = 0x7f0e00a4;
        public static final int layout_toplist      = 0x7f0e00a5;
        public static final int layoutsearchbar     = 0x7f0e00a6;
        public static final int left_line           = 0x7f0e00a7;
        public static final int letter_btn          = 0x7f0e00a8;
        public static final int letter_select_button = 0x7f0e00a9;
        public static final int letter_text         = 0x7f0e00aa;
        public static final int letterlistview      = 0x7f0e00ab;
        public static final int letters_grid        = 0x7f0e00ac;
        public static final int lettertext          = 0x7f0e00ad;
        public static final int line                = 0x7f0e00ae;
        public static final int line1               = 0x7f0e00af;
        public static final int line2               = 0x7f0e00b0;
        public static final int list_Folder         = 0x7f0e00b1;
        public static final int list_channel        = 0x7f0e00b2;
        public static final int list_path           = 0x7f0e00b3;
        public static final int list_sdcard         = 0x7f0e00b4;
        public static final int listitem            = 0x7f0e00b5;
        public static final int ll_authcode        = 0x7f0e023b;
        public static final int ll_confirm_password = 0x7f0e023a;
        public static final int ll_new_password     = 0x7f0e0238;
        public static final int ll_number           = 0x7f0e0235;
        public static final int loading             = 0x7f0e00b6;
        public static final int local_album_layout  = 0x7f0e00b7;
        public static final int local_artist_layout = 0x7f0e00b8;
        public static final int local_download_layout = 0x7f0e00b9;
        public static final int local_favorite_layout = 0x7f0e00ba;
        public static final int local_folder_layout = 0x7f0e00bb;
        public static final int local_main_layout   = 0x7f0e00bc;
        public static final int local_more_layout   = 0x7f0e00bd;
        public static final int local_music_layout  = 0x7f0e00be;
        public static final int local_playlist_layout = 0x7f0e00bf;
        public static final int login               = 0x7f0e0228;
        public static final int login_tips          = 0x7f0e0253;
        public static final int logout              = 0x7f0e00c0;
        public static final int lossless_artists    = 0x7f0e00c1;
        public static final int lossless_artists_land = 0x7f0e00c2;
        public static final int lossless_list       = 0x7f0e00c3;
        public static final int lossless_music_fragment = 0x7f0e00c4;
        public static final int lyric               = 0x7f0e00c5;
        public static final int lyric_layout        = 0x7f0e00c6;
        public static final int lyric_menu          = 0x7f0e00c7;
        public static final int lyric_search        = 0x7f0e00c8;
        public static final int lyric_txt           = 0x7f0e00c9;
        public static final int main_title          = 0x7f0e00ca;
        public static final int margin              = 0x7f0e00cb;
        public static final int media_progress      = 0x7f0e00cc;
        public static final int message             = 0x7f0e00cd;
        public static final int minibar_content     = 0x7f0e00ce;
        public static final int mobile              = 0x7f0e024a;
        public static final int mobile_fail         = 0x7f0e024c;
        public static final int mobile_number       = 0x7f0e0236;
        public static final int mobile_success      = 0x7f0e024b;
        public static final int month               = 0x7f0e00cf;
        public static final int more_info           = 0x7f0e00d0;
        public static final int more_menu           = 0x7f0e00d1;
        public static final int more_menu_clear_all = 0x7f0e00d2;
        public static final int more_menu_effect    = 0x7f0e00d3;
        public static final int more_menu_scan      = 0x7f0e00d4;
        public static final int more_menu_search    = 0x7f0e00d5;
        public static final int more_menu_time_close = 0x7f0e00d6;
        public static final int moreitem_name       = 0x7f0e00d7;
        public static final int msettings_up        = 0x7f0e00d8;
        public static final int music_link          = 0x7f0e00d9;
        public static final int music_picker_list   = 0x7f0e00da;
        public static final int music_player_layout = 0x7f0e00db;
        public static final int music_welcome_viewpager = 0x7f0e022c;
        public static final int musicinfo           = 0x7f0e00dc;
        public static final int name                = 0x7f0e00dd;
        public static final int naviagtion_pic      = 0x7f0e0232;
        public static final int new_password        = 0x7f0e0239;
        public static final int new_playlist        = 0x7f0e00de;
        public static final int new_playlist_btn    = 0x7f0e00df;
        public static final int next                = 0x7f0e00e0;
        public static final int next_btn            = 0x7f0e00e1;
        public static final int next_statusbar      = 0x7f0e00e2;
        public static final int normal_layout       = 0x7f0e00e3;
        public static final int nowplaying_txt      = 0x7f0e00e4;
        public static final int null_view           = 0x7f0e00e5;
        public static final int number1             = 0x7f0e00e6;
        public static final int number2             = 0x7f0e00e7;
        public static final int number3             = 0x7f0e00e8;
        public static final int number4             = 0x7f0e00e9;
        public static final int ok                  = 0x7f0e00ea;
        public static final int online_chart_grid   = 0x7f0e00eb;
        public static final int online_list         = 0x7f0e00ec;
        public static final int online_tab          = 0x7f0e00ed;
        public static final int online_view_pager   = 0x7f0e00ee;
        public static final int other_artists       = 0x7f0e00ef;
        public static final int other_artists_land  = 0x7f0e00f0;
        public static final int page_btn_layout     = 0x7f0e00f1;
        public static final int page_btn_layout_land = 0x7f0e00f2;
        public static final int pager               = 0x7f0e00f3;
        public static final int parent              = 0x7f0e00f4;
        public static final int password            = 0x7f0e0225;
        public static final int password_fail       = 0x7f0e0227;
        public static final int password_success    = 0x7f0e0226;
        public static final int path_layout         = 0x7f0e00f5;
        public static final int path_spec           = 0x7f0e00f6;
        public static final int pause_statusbar     = 0x7f0e00f7;
        public static final int pay_list            = 0x7f0e00f8;
        public static final int picker_common       = 0x7f0e00f9;
        public static final int play_all            = 0x7f0e00fa;
        public static final int play_all_button     = 0x7f0e00fb;
        public static final int play_all_text       = 0x7f0e00fc;
        public static final int play_btn            = 0x7f0e00fd;
        public static final int play_indicator      = 0x7f0e00fe;
        public static final int play_pause_btn      = 0x7f0e00ff;
        public static final int playall             = 0x7f0e0100;
        public static final int playlist            = 0x7f0e0101;
        public static final int playlist_add_music  = 0x7f0e0102;
        public static final int playlist_collect    = 0x7f0e0103;
        public static final int playlist_del        = 0x7f0e0104;
        public static final int playlist_download_batch = 0x7f0e0105;
        public static final int playlist_icon       = 0x7f0e0106;
        public static final int playlist_id         = 0x7f0e0107;
        public static final int playlist_img        = 0x7f0e0108;
        public static final int playlist_list       = 0x7f0e0109;
        public static final int playlist_name       = 0x7f0e010a;
        public static final int playlist_show       = 0x7f0e010b;
        public static final int playlist_tag        = 0x7f0e010c;
        public static final int playlistname        = 0x7f0e010d;
        public static final int playmod_txt         = 0x7f0e010e;
        public static final int playpause           = 0x7f0e010f;
        public static final int playprogress        = 0x7f0e0110;
        public static final int pointunion          = 0x7f0e0231;
        public static final int prev_btn            = 0x7f0e0111;
        public static final int prev_statusbar      = 0x7f0e0112;
        public static final int previous_btn        = 0x7f0e0113;
        public static final int price               = 0x7f0e0114;
        public static final int progress            = 0x7f0e0115;
        public static final int progress_bar        = 0x7f0e0116;
        public static final int progressbar         = 0x7f0e0117;
        public static final int question            = 0x7f0e0243;
        public static final int radio               = 0x7f0e0118;
        public static final int radio_item_name     = 0x7f0e0119;
        public static final int rank                = 0x7f0e011a;
        public static final int reacquire_authcode  = 0x7f0e023d;
        public static final int reacquire_security_code = 0x7f0e0250;
        public static final int recognize           = 0x7f0e011b;
        public static final int recognize_button    = 0x7f0e011c;
        public static final int recognize_list      = 0x7f0e011d;
        public static final int recognize_list_album_view = 0x7f0e011e;
        public static final int recognize_list_icon = 0x7f0e011f;
        public static final int recognize_list_music_artist = 0x7f0e0120;
        public static final int recognize_list_music_date = 0x7f0e0121;
        public static final int recognize_list_music_info = 0x7f0e0122;
        public static final int recognize_list_music_similarity = 0x7f0e0123;
        public static final int recognize_list_music_title = 0x7f0e0124;
        public static final int recognize_music     = 0x7f0e0125;
        public static final int recognize_scan      = 0x7f0e0126;
        public static final int recognize_scan_framelayout = 0x7f0e0127;
        public static final int recognize_scan_view = 0x7f0e0128;
        public static final int recognize_toast     = 0x7f0e0129;
        public static final int recover             = 0x7f0e012a;
        public static final int refresh_btn         = 0x7f0e012b;
        public static final int refresh_playlist    = 0x7f0e012c;
        public static final int register            = 0x7f0e0247;
        public static final int register_number     = 0x7f0e024e;
        public static final int register_or_login   = 0x7f0e012d;
        public static final int registered_email    = 0x7f0e0215;
        public static final int rel                 = 0x7f0e012e;
        public static final int result_fragment     = 0x7f0e012f;
        public static final int right_line          = 0x7f0e0130;
        public static final int root_path           = 0x7f0e0131;
        public static final int root_path_devider   = 0x7f0e0132;
        public static final int scan                = 0x7f0e0133;
        public static final int scan_icon           = 0x7f0e0134;
        public static final int scan_path           = 0x7f0e0135;
        public static final int scan_tip            = 0x7f0e0136;
        public static final int sd_icon             = 0x7f0e0137;
        public static final int sd_img              = 0x7f0e0138;
        public static final int sd_message          = 0x7f0e0139;
        public static final int sd_name             = 0x7f0e013a;
        public static final int searchbar           = 0x7f0e013b;
        public static final int searchbarview       = 0x7f0e013c;
        public static final int searchicon          = 0x7f0e013d;
        public static final int secret_question     = 0x7f0e0214;
        public static final int seekbar             = 0x7f0e013e;
        public static final int select              = 0x7f0e013f;
        public static final int select_box          = 0x7f0e0140;
        public static final int selectcheckoutbox   = 0x7f0e0141;
        public static final int selecttxt           = 0x7f0e0142;
        public static final int send                = 0x7f0e0221;
        public static final int setting_item        = 0x7f0e0143;
        public static final int setting_item2       = 0x7f0e0144;
        public static final int setting_spec        = 0x7f0e0145;
        public static final int share_item_image    = 0x7f0e0146;
        public static final int share_item_name     = 0x7f0e0147;
        public static final int share_list          = 0x7f0e0148;
        public static final int shortcut            = 0x7f0e0233;
        public static final int singer              = 0x7f0e0149;
        public static final int singer_image_big    = 0x7f0e014a;
        public static final int singer_image_small  = 0x7f0e014b;
        public static final int singer_name         = 0x7f0e014c;
        public static final int singername          = 0x7f0e014d;
        public static final int skin_chk            = 0x7f0e014e;
        public static final int skin_choose_lay     = 0x7f0e014f;
        public static final int skin_grid           = 0x7f0e0150;
        public static final int skin_imgview        = 0x7f0e0151;
        public static final int skin_name           = 0x7f0e0152;
        public static final int skin_status         = 0x7f0e0153;
        public static final int skip                = 0x7f0e022e;
        public static final int skip_layout         = 0x7f0e022d;
        public static final int soft_menu           = 0x7f0e0154;
        public static final int song_artist         = 0x7f0e0155;
        public static final int song_item_click_layout = 0x7f0e0156;
        public static final int song_item_layout    = 0x7f0e0157;
        public static final int song_list           = 0x7f0e0158;
        public static final int song_name           = 0x7f0e0159;
        public static final int song_name_layout    = 0x7f0e015a;
        public static final int songinfo            = 0x7f0e015b;
        public static final int songs_count         = 0x7f0e015c;
        public static final int spec_fragment       = 0x7f0e015d;
        public static final int spinner             = 0x7f0e015e;
        public static final int start               = 0x7f0e0230;
        public static final int start_layout        = 0x7f0e022f;
        public static final int starttime           = 0x7f0e015f;
        public static final int state               = 0x7f0e0160;
        public static final int state_info          = 0x7f0e0161;
        public static final int surface             = 0x7f0e0162;
        public static final int tab                 = 0x7f0e0163;
        public static final int tab_1               = 0x7f0e0164;
        public static final int tab_2               = 0x7f0e0165;
        public static final int tab_3               = 0x7f0e0166;
        public static final int tab_albums          = 0x7f0e0167;
        public static final int tab_albums_layout   = 0x7f0e0168;
        public static final int tab_albums_line     = 0x7f0e0169;
        public static final int tab_downloading     = 0x7f0e016a;
        public static final int tab_downloading_layout = 0x7f0e016b;
        public static final int tab_linearout       = 0x7f0e016c;
        public static final int tab_songs           = 0x7f0e016d;
        public static final int tab_songs_layout    = 0x7f0e016e;
        public static final int tab_songs_line      = 0x7f0e016f;
        public static final int tab_title           = 0x7f0e0252;
        public static final int temp_view_pager     = 0x7f0e0170;
        public static final int text                = 0x7f0e0171;
        public static final int text3               = 0x7f0e0172;
        public static final int text_Title1         = 0x7f0e0173;
        public static final int text_first_char_hint = 0x7f0e0174;
        public static final int text_layout         = 0x7f0e0175;
        public static final int text_more           = 0x7f0e0176;
        public static final int text_size           = 0x7f0e0177;
        public static final int time_add            = 0x7f0e0178;
        public static final int time_out            = 0x7f0e0179;
        public static final int time_sub            = 0x7f0e017a;
        public static final int timer_filter_switch = 0x7f0e017b;
        public static final int timer_layout        = 0x7f0e017c;
        public static final int timer_min          = 0x7f0e017d;
        public static final int timer_switch        = 0x7f0e017e;
        public static final int timer_title         = 0x7f0e017f;
        public static final int tingplaza_foot_bottom = 0x7f0e0180;
        public static final int tingplaza_foot_circular = 0x7f0e0181;
        public static final int tingplaza_foot_text = 0x7f0e0182;
        public static final int title               = 0x7f0e0183;
        public static final int titleLayout         = 0x7f0e0184;
        public static final int titleandbuttons     = 0x7f0e0185;
        public static final int tone_artist         = 0x7f0e0186;
        public static final int tone_info           = 0x7f0e0187;
        public static final int tone_item_click_layout = 0x7f0e0188;
        public static final int tone_item_layout    = 0x7f0e0189;
        public static final int tone_name           = 0x7f0e018a;
        public static final int tone_num            = 0x7f0e018b;
        public static final int top_music_list      = 0x7f0e018c;
        public static final int topexpandlist       = 0x7f0e018d;
        public static final int topfragmentlayout   = 0x7f0e018e;
        public static final int topic_item_image    = 0x7f0e018f;
        public static final int topic_item_name     = 0x7f0e0190;
        public static final int topic_music_list    = 0x7f0e0191;
        public static final int topic_type          = 0x7f0e0192;
        public static final int topimage            = 0x7f0e0193;
        public static final int toplist             = 0x7f0e0194;
        public static final int toplist_list_fragment = 0x7f0e0195;
        public static final int toplistgroup        = 0x7f0e0196;
        public static final int toplistgroup2       = 0x7f0e0197;
        public static final int toplistitem1        = 0x7f0e0198;
        public static final int toplistitem2        = 0x7f0e0199;
        public static final int topsong1            = 0x7f0e019a;
        public static final int topsong2            = 0x7f0e019b;
        public static final int topsong3            = 0x7f0e019c;
        public static final int topsong4            = 0x7f0e019d;
        public static final int total_cloud         = 0x7f0e019e;
        public static final int tp_list_item_4_icon = 0x7f0e019f;
        public static final int tp_list_item_4_state = 0x7f0e01a0;
        public static final int tp_listitem_4_sep   = 0x7f0e01a1;
        public static final int tp_listitem_4_tips1 = 0x7f0e01a2;
        public static final int tp_listitem_4_tips2 = 0x7f0e01a3;
        public static final int tp_listitem_4_title = 0x7f0e01a4;
        public static final int trackname           = 0x7f0e01a5;
        public static final int type_text           = 0x7f0e01a6;
        public static final int updateVersionProgress = 0x7f0e0219;
        public static final int username            = 0x7f0e0222;
        public static final int username_fail       = 0x7f0e0224;
        public static final int username_success    = 0x7f0e0223;
        public static final int viewpage            = 0x7f0e01a7;
        public static final int viewpage_land       = 0x7f0e01a8;
        public static final int vip                 = 0x7f0e01a9;
        public static final int voice_download_icon = 0x7f0e01aa;
        public static final int voice_favorite_icon = 0x7f0e01ab;
        public static final int voice_headset_icon  = 0x7f0e01ac;
        public static final int voice_music_artist  = 0x7f0e01ad;
        public static final int voice_music_title   = 0x7f0e01ae;
        public static final int voice_share_icon    = 0x7f0e01af;
        public static final int volumn              = 0x7f0e01b0;
        public static final int vselectedIcon       = 0x7f0e01c3;
        public static final int widget_layout       = 0x7f0e01b1;
        public static final int nubia_res_accountPreferences = 0x7f0e01e3;
        public static final int nubia_res_action_bar_spinner = 0x7f0e01ee;
        public static final int nubia_res_action_menu_divider = 0x7f0e01e8;
        public static final int nubia_res_action_menu_presenter = 0x7f0e01eb;
        public static final int nubia_res_addToDictionary = 0x7f0e01e2;
        public static final int nubia_res_alertTitle = 0x7f0e01f7;
        public static final int nubia_res_amPm      = 0x7f0e020d;
        public static final int nubia_res_animPanel = 0x7f0e01f3;
        public static final int nubia_res_background = 0x7f0e01b2;
        public static final int nubia_res_button1   = 0x7f0e01d0;
        public static final int nubia_res_button2   = 0x7f0e01d1;
        public static final int nubia_res_button3   = 0x7f0e01d2;
        public static final int nubia_res_buttonPanel = 0x7f0e01fc;
        public static final int nubia_res_calendar_view = 0x7f0e0207;
        public static final int nubia_res_candidatesArea = 0x7f0e01d4;
        public static final int nubia_res_checkbox = 0x7f0e01b3;
        public static final int nubia_res_closeButton = 0x7f0e01df;
        public static final int nubia_res_content   = 0x7f0e01b4;
        public static final int nubia_res_contentPanel = 0x7f0e01f9;
        public static final int nubia_res_copy      = 0x7f0e01d9;
        public static final int nubia_res_copyUrl   = 0x7f0e01db;
        public static final int nubia_res_custom    = 0x7f0e01e5;
        public static final int nubia_res_customPanel = 0x7f0e01fb;
        public static final int nubia_res_cut       = 0x7f0e01d8;
        public static final int nubia_res_datePicker = 0x7f0e020a;
        public static final int nubia_res_day       = 0x7f0e0205;
        public static final int nubia_res_decrement = 0x7f0e0209;
        public static final int nubia_res_dialog_animate_view = 0x7f0e01f2;
        public static final int nubia_res_divider   = 0x7f0e020f;
        public static final int nubia_res_edit      = 0x7f0e01ce;
        public static final int nubia_res_edittext_container = 0x7f0e01ef;
        public static final int nubia_res_empty     = 0x7f0e01b5;
        public static final int nubia_res_extractArea = 0x7f0e01d3;
        public static final int nubia_res_fillInIntent = 0x7f0e01e6;
        public static final int nubia_res_hint      = 0x7f0e01b6;
        public static final int nubia_res_hour      = 0x7f0e020b;
        public static final int nubia_res_icon      = 0x7f0e01b7;
        public static final int nubia_res_icon1     = 0x7f0e01b8;
        public static final int nubia_res_icon2     = 0x7f0e01b9;
        public static final int nubia_res_icon_menu_presenter = 0x7f0e01e9;
        public static final int nubia_res_increment = 0x7f0e0208;
        public static final int nubia_res_input     = 0x7f0e01ba;
        public static final int nubia_res_inputArea = 0x7f0e01d5;
        public static final int nubia_res_inputExtractEditText = 0x7f0e01d6;
        public static final int nubia_res_keyboardView = 0x7f0e01de;
        public static final int nubia_res_leftSpacer = 0x7f0e01fd;
        public static final int nubia_res_left_icon = 0x7f0e01bb;
        public static final int nubia_res_lettertext = 0x7f0e0201;
        public static final int nubia_res_list      = 0x7f0e01bc;
        public static final int nubia_res_list_menu_presenter = 0x7f0e01ea;
        public static final int nubia_res_lock_screen = 0x7f0e01cd;
        public static final int nubia_res_menu      = 0x7f0e01bd;
        public static final int nubia_res_message   = 0x7f0e01be;
        public static final int nubia_res_minute    = 0x7f0e020c;
        public static final int nubia_res_month     = 0x7f0e0204;
        public static final int nubia_res_numberpicker_input = 0x7f0e0202;
        public static final int nubia_res_overflow_menu_presenter = 0x7f0e01ec;
        public static final int nubia_res_parentPanel = 0x7f0e01f1;
        public static final int nubia_res_paste     = 0x7f0e01da;
        public static final int nubia_res_pcenterPanel = 0x7f0e01f4;
        public static final int nubia_res_pickers   = 0x7f0e0203;
        public static final int nubia_res_popup_submenu_presenter = 0x7f0e01ed;
        public static final int nubia_res_primary   = 0x7f0e01bf;
        public static final int nubia_res_progress  = 0x7f0e01c0;
        public static final int nubia_res_rightSpacer = 0x7f0e01fe;
        public static final int nubia_res_right_icon = 0x7f0e01c1;
        public static final int nubia_res_rowTypeId = 0x7f0e01e7;
        public static final int nubia_res_scrollView = 0x7f0e01fa;
        public static final int nubia_res_secondaryProgress = 0x7f0e01cc;
        public static final int nubia_res_selectAll = 0x7f0e01d7;
        public static final int nubia_res_selectTextMode = 0x7f0e01dc;
        public static final int nubia_res_select_dialog_listview = 0x7f0e01ff;
        public static final int nubia_res_smallIcon = 0x7f0e01e4;
        public static final int nubia_res_startSelectingText = 0x7f0e01e0;
        public static final int nubia_res_stopSelectingText = 0x7f0e01e1;
        public static final int nubia_res_summary   = 0x7f0e01c2;
        public static final int nubia_res_switchInputMethod = 0x7f0e01dd;
        public static final int nubia_res_switchWidget = 0x7f0e01f0;
        public static final int nubia_res_tabcontent = 0x7f0e01c4;
        public static final int nubia_res_tabhost   = 0x7f0e01c5;
        public static final int nubia_res_tabs      = 0x7f0e01c6;
        public static final int nubia_res_text1     = 0x7f0e01c7;
        public static final int nubia_res_text2     = 0x7f0e01c8;
        public static final int nubia_res_timePicker = 0x7f0e020e;
        public static final int nubia_res_title     = 0x7f0e01c9;
        public static final int nubia_res_titleDivider = 0x7f0e01f8;
        public static final int nubia_res_titleDividerTop = 0x7f0e0200;
        public static final int nubia_res_title_container = 0x7f0e01ca;
        public static final int nubia_res_title_template = 0x7f0e01f6;
        public static final int nubia_res_toggle    = 0x7f0e01cb;
        public static final int nubia_res_topPanel  = 0x7f0e01f5;
        public static final int nubia_res_widget_frame = 0x7f0e01cf;
        public static final int nubia_res_year      = 0x7f0e0206;
    }

    /**
     * Animation resource IDs. Each int packs package 0x7f, type 0x04 and an entry index. For example,
     * anim_enter is 2130968576 = 0x7f040000, which is entry 0. These are compile-time constants, so
     * callers keep copies of the numbers, and a change here reaches only code that is recompiled.
     */
    public static final class anim {
        public static final int anim_enter = 2130968576;
        public static final int anim_enter_playback = 2130968577;
        public static final int anim_exit = 2130968578;
        public static final int anim_exit_playback = 2130968579;
        public static final int anim_resume_playback = 2130968580;
        public static final int back_enter = 2130968581;
        public static final int back_exit = 2130968582;
        public static final int imageview_alpha = 2130968583;
        public static final int item_click_feedback = 2130968584;
        public static final int loading_progressbar = 2130968585;
        public static final int nowplaying_meter_1 = 2130968586;
        public static final int nowplaying_meter_2 = 2130968587;
        public static final int nowplaying_meter_3 = 2130968588;
        public static final int nowplaying_meter_4 = 2130968589;
        public static final int push_left_in = 2130968590;
        public static final int push_left_out = 2130968591;
        public static final int push_right_in = 2130968592;
        public static final int push_right_out = 2130968593;
        public static final int slide_in_right = 2130968594;
        public static final int slide_out_left = 2130968595;
        public static final int waiting_playing = 2130968596;
        public static final int nubia_res_dialog_alpha_in = 2130968597;
        public static final int nubia_res_dialog_enter = 2130968598;
        public static final int nubia_res_dialog_exit = 2130968599;
        public static final int nubia_res_dialog_layout_scale = 2130968600;
        public static final int nubia_res_grow_fade_in_from_bottom = 2130968601;
        /**
         * This is the last entry: 2130968602 = 0x7f04001a, entry 26. Indexes 0 to 26 run without gaps,
         * one per name.
         */
        public static final int nubia_res_shrink_fade_out_from_bottom = 2130968602;
    }

    /**
     * Array resource IDs, with type byte 0x06. For example, about_items is 2131099648 = 0x7f060000.
     * Each following name adds one, and no two names share an ID. A value must keep matching the
     * packaged resource table, or a lookup finds the wrong array or none.
     */
    public static final class array {
        public static final int about_items = 2131099648;
        public static final int ark_download_quality = 2131099649;
        public static final int ark_playpage_more = 2131099650;
        public static final int ark_playpage_more_inter = 2131099651;
        public static final int ark_playpage_more_inter_no_effect = 2131099652;
        public static final int ark_playpage_more_no_effect = 2131099653;
        public static final int ark_playpage_more_online = 2131099654;
        public static final int ark_playpage_more_online_no_effect = 2131099655;
        public static final int ark_playpage_more_radio = 2131099656;
        public static final int artist_category = 2131099657;
        public static final int artist_typeitem_arrays = 2131099658;
        public static final int content_str_array = 2131099659;
        public static final int download_quality_array = 2131099660;
        public static final int folder_operation = 2131099661;
        public static final int listen_array = 2131099662;
        public static final int more_activity = 2131099663;
        public static final int playlist_operation = 2131099664;
        public static final int playlist_song_operation = 2131099665;
        public static final int song_operation = 2131099666;
        public static final int top_type_list = 2131099667;
        public static final int country_name = 2131099668;
        public static final int country_code = 2131099669;
        public static final int country_code_for_mobile_login = 2131099670;
        public static final int safe_question = 2131099671;
        /**
         * This is the last entry: 2131099672 = 0x7f060018, entry 24.
         */
        public static final int safe_code = 2131099672;
    }

    /**
     * Attribute IDs, with type byte 0x01, the lowest type among these classes. For example, buttonstr
     * is 2130771968 = 0x7f010000. The values are static final ints, so they are inlined wherever they
     * are used. Renumbering one without rebuilding its users leaves those users pointing at a
     * different attribute.
     */
    public static final class attr {
        public static final int buttonstr = 2130771968;
        public static final int hintstr = 2130771969;
        public static final int popupMenuStyle = 2130771970;
        public static final int textAppearanceExtraSmall = 2130771971;
        public static final int textAppearanceExtraSpecial = 2130771972;
        public static final int nubiaTabItemWidth = 2130771973;
        public static final int nubiaTabIndicatorMarginTop = 2130771974;
        public static final int nubia_res_numberPickerStyle = 2130771975;
        public static final int nubia_res_timePickerStyle = 2130771976;
        public static final int nubia_res_datePickerStyle = 2130771977;
        public static final int nubia_res_startYear = 2130771978;
        public static final int nubia_res_endYear = 2130771979;
        public static final int nubia_res_spinnersShown = 2130771980;
        public static final int nubia_res_calendarViewShown = 2130771981;
        public static final int nubia_res_minDate = 2130771982;
        public static final int nubia_res_maxDate = 2130771983;
        public static final int nubia_res_solidColor = 2130771984;
        public static final int nubia_res_selectionDivider = 2130771985;
        public static final int nubia_res_selectionDividerHeight = 2130771986;
        public static final int nubia_res_selectionDividersDistance = 2130771987;
        public static final int nubia_res_internalMinHeight = 2130771988;
        public static final int nubia_res_internalMaxHeight = 2130771989;
        public static final int nubia_res_internalMinWidth = 2130771990;
        public static final int nubia_res_internalMaxWidth = 2130771991;
        public static final int nubia_res_internalLayout = 2130771992;
        /**
         * This is the last entry: 2130771993 = 0x7f010019, entry 25.
         */
        public static final int nubia_res_virtualButtonPressedDrawable = 2130771993;
    }

    /**
     * Boolean resource IDs, with type byte 0x07, covering entries 0 to 2 from 0x7f070000.
     */
    public static final class bool {
        public static final int screen_orientation_only_portrait = 2131165184;
        public static final int nubia_res_alertDialogCenterButtons = 2131165185;
        public static final int nubia_res_config_closeDialogWhenTouchOutside = 2131165186;
    }

    /**
     * Color resource IDs, with type byte 0x08. An ID can name a plain color or a color state list; the
     * resource it refers to decides which, not this number. All 200 values lie between 0x7f080000 and
     * 0x7f0800c7, so entry indexes 0 to 199 are each used exactly once. The values are compile-time
     * constants and are copied into callers, so a changed number only takes effect in code that is
     * recompiled.
     */
    public static final class color {
        /**
         * This is the first entry: 2131230720 = 0x7f080000. Up to zfeed_bottom_bar_bg_color, each name
         * is one higher than the one before, ending at 2131230902 = 0x7f0800b6, entry 182.
         */
        public static final int actionbar_bg_color = 2131230720;
        public static final int actionbar_text_color = 2131230721;
        public static final int appwidget_text = 2131230722;
        public static final int appwidget_text_selector = 2131230723;
        /**
         * A plain name and its _selector name are separate entries with their own IDs. For example,
         * ark_color_black is 2131230724 and ark_color_black_selector is 2131230726, so passing one
         * where the other is meant picks up a different resource.
         */
        public static final int ark_color_black = 2131230724;
        public static final int ark_color_black_blue_selector = 2131230725;
        public static final int ark_color_black_selector = 2131230726;
        public static final int ark_color_black_text = 2131230727;
        public static final int ark_color_blue_light = 2131230728;
        public static final int ark_color_gray = 2131230729;
        public static final int ark_color_gray_drak = 2131230730;
        public static final int ark_color_gray_drak_more = 2131230731;
        public static final int ark_color_gray_drak_selector = 2131230732;
        public static final int ark_color_gray_hint_text = 2131230733;
        public static final int ark_color_gray_hint_text_selector = 2131230734;
        public static final int ark_color_gray_light_bg = 2131230735;
        public static final int ark_color_gray_light_selector = 2131230736;
        public static final int ark_color_gray_light_text = 2131230737;
        public static final int ark_color_green_light = 2131230738;
        public static final int ark_color_grid_text2_grey = 2131230739;
        public static final int ark_color_grid_text2_grey_selector = 2131230740;
        public static final int ark_color_light_blue = 2131230741;
        public static final int ark_color_list_item_black = 2131230742;
        public static final int ark_color_list_item_white = 2131230743;
        public static final int ark_color_lstview_divider = 2131230744;
        public static final int ark_color_minibar_bg = 2131230745;
        public static final int ark_color_playpage_white = 2131230746;
        public static final int ark_color_red_drak = 2131230747;
        public static final int ark_color_red_light_bg = 2131230748;
        public static final int ark_color_red_light_selector = 2131230749;
        public static final int ark_color_red_light_text = 2131230750;
        public static final int ark_color_white_bg = 2131230751;
        public static final int ark_color_white_selector = 2131230752;
        public static final int ark_color_white_text = 2131230753;
        /**
         * This ark_ prefixed name and nubia_res_background_holo_light are different entries, with IDs
         * 2131230754 and 2131230836.
         */
        public static final int ark_nubia_res_background_holo_light = 2131230754;
        public static final int ark_nubia_res_bright_foreground_holo_dark = 2131230755;
        public static final int key_word_deep_grey = 2131230756;
        public static final int key_word_light_grey = 2131230757;
        public static final int letter_lstview_bg_color = 2131230758;
        public static final int letter_lstview_sel_text_color = 2131230759;
        public static final int letter_lstview_text_color = 2131230760;
        public static final int listitem_normal_color = 2131230761;
        public static final int listitem_pressed_color = 2131230762;
        public static final int listitem_selected_color = 2131230763;
        public static final int menu_item_main_text = 2131230764;
        public static final int menu_item_main_text_selector = 2131230765;
        public static final int menu_item_sub_text = 2131230766;
        public static final int menu_item_sub_text_selector = 2131230767;
        public static final int nubia_res_primary_text_holo_dark = 2131230768;
        /**
         * The picker_ colors are distinct from the ark_color_ names they resemble. For example,
         * picker_ark_color_black is 2131230769, while ark_color_black is 2131230724.
         */
        public static final int picker_ark_color_black = 2131230769;
        public static final int picker_ark_color_black_selector = 2131230770;
        public static final int picker_ark_color_gray_drak = 2131230771;
        public static final int picker_ark_color_gray_drak_selector = 2131230772;
        public static final int picker_ark_color_white_text = 2131230773;
        public static final int progress_bg_color = 2131230774;
        public static final int progress_buffer_color = 2131230775;
        public static final int progress_color = 2131230776;
        /**
         * transparent (2131230777) and nubia_res_transparent (2131230786) are two different IDs. Code
         * that compares IDs therefore treats them as different resources.
         */
        public static final int transparent = 2131230777;
        public static final int widget_text_shadow = 2131230778;
        public static final int widget_text_shadow_selector = 2131230779;
        public static final int window_actionbar_title_color = 2131230780;
        public static final int window_actionbar_title_color_selector = 2131230781;
        public static final int window_background = 2131230782;
        public static final int window_background_selector = 2131230783;
        public static final int nubia_res_safe_mode_text = 2131230784;
        public static final int nubia_res_black = 2131230785;
        public static final int nubia_res_transparent = 2131230786;
        public static final int nubia_res_background_dark = 2131230787;
        public static final int nubia_res_background_light = 2131230788;
        public static final int nubia_res_bright_foreground_dark = 2131230789;
        public static final int nubia_res_bright_foreground_light = 2131230790;
        public static final int nubia_res_bright_foreground_dark_disabled = 2131230791;
        public static final int nubia_res_bright_foreground_light_disabled = 2131230792;
        public static final int nubia_res_bright_foreground_dark_inverse = 2131230793;
        public static final int nubia_res_bright_foreground_light_inverse = 2131230794;
        public static final int nubia_res_dim_foreground_dark = 2131230795;
        public static final int nubia_res_dim_foreground_dark_disabled = 2131230796;
        public static final int nubia_res_dim_foreground_dark_inverse = 2131230797;
        public static final int nubia_res_dim_foreground_dark_inverse_disabled = 2131230798;
        public static final int nubia_res_hint_foreground_dark = 2131230799;
        public static final int nubia_res_dim_foreground_light = 2131230800;
        public static final int nubia_res_dim_foreground_light_disabled = 2131230801;
        public static final int nubia_res_dim_foreground_light_inverse = 2131230802;
        public static final int nubia_res_dim_foreground_light_inverse_disabled = 2131230803;
        public static final int nubia_res_hint_foreground_light = 2131230804;
        public static final int nubia_res_highlighted_text_dark = 2131230805;
        public static final int nubia_res_highlighted_text_light = 2131230806;
        public static final int nubia_res_link_text_dark = 2131230807;
        public static final int nubia_res_link_text_light = 2131230808;
        public static final int nubia_res_suggestion_highlight_text = 2131230809;
        public static final int nubia_res_lighter_gray = 2131230810;
        public static final int nubia_res_darker_gray = 2131230811;
        public static final int nubia_res_perms_dangerous_grp_color = 2131230812;
        public static final int nubia_res_perms_dangerous_perm_color = 2131230813;
        public static final int nubia_res_shadow = 2131230814;
        public static final int nubia_res_perms_costs_money = 2131230815;
        public static final int nubia_res_search_url_text_normal = 2131230816;
        public static final int nubia_res_search_url_text_selected = 2131230817;
        public static final int nubia_res_search_url_text_pressed = 2131230818;
        public static final int nubia_res_search_widget_corpus_item_background = 2131230819;
        public static final int nubia_res_sliding_tab_text_color_active = 2131230820;
        public static final int nubia_res_sliding_tab_text_color_shadow = 2131230821;
        public static final int nubia_res_keyguard_text_color_normal = 2131230822;
        public static final int nubia_res_keyguard_text_color_unlock = 2131230823;
        public static final int nubia_res_keyguard_text_color_soundoff = 2131230824;
        public static final int nubia_res_keyguard_text_color_soundon = 2131230825;
        public static final int nubia_res_keyguard_text_color_decline = 2131230826;
        public static final int nubia_res_lockscreen_clock_background = 2131230827;
        public static final int nubia_res_lockscreen_clock_foreground = 2131230828;
        public static final int nubia_res_lockscreen_clock_am_pm = 2131230829;
        public static final int nubia_res_lockscreen_owner_info = 2131230830;
        public static final int nubia_res_kg_multi_user_text_active = 2131230831;
        public static final int nubia_res_kg_multi_user_text_inactive = 2131230832;
        public static final int nubia_res_kg_widget_pager_gradient = 2131230833;
        public static final int nubia_res_facelock_spotlight_mask = 2131230834;
        public static final int nubia_res_background_holo_dark = 2131230835;
        public static final int nubia_res_background_holo_light = 2131230836;
        public static final int nubia_res_bright_foreground_holo_dark = 2131230837;
        public static final int nubia_res_bright_foreground_holo_light = 2131230838;
        public static final int nubia_res_bright_foreground_disabled_holo_dark = 2131230839;
        public static final int nubia_res_bright_foreground_disabled_holo_light = 2131230840;
        public static final int nubia_res_bright_foreground_inverse_holo_dark = 2131230841;
        public static final int nubia_res_bright_foreground_inverse_holo_light = 2131230842;
        public static final int nubia_res_dim_foreground_holo_dark = 2131230843;
        public static final int nubia_res_dim_foreground_disabled_holo_dark = 2131230844;
        public static final int nubia_res_dim_foreground_inverse_holo_dark = 2131230845;
        public static final int nubia_res_dim_foreground_inverse_disabled_holo_dark = 2131230846;
        public static final int nubia_res_hint_foreground_holo_dark = 2131230847;
        public static final int nubia_res_dim_foreground_holo_light = 2131230848;
        public static final int nubia_res_dim_foreground_disabled_holo_light = 2131230849;
        public static final int nubia_res_dim_foreground_inverse_holo_light = 2131230850;
        public static final int nubia_res_dim_foreground_inverse_disabled_holo_light = 2131230851;
        public static final int nubia_res_hint_foreground_holo_light = 2131230852;
        public static final int nubia_res_highlighted_text_holo_dark = 2131230853;
        public static final int nubia_res_highlighted_text_holo_light = 2131230854;
        public static final int nubia_res_link_text_holo_dark = 2131230855;
        public static final int nubia_res_link_text_holo_light = 2131230856;
        public static final int nubia_res_group_button_dialog_pressed_holo_dark = 2131230857;
        public static final int nubia_res_group_button_dialog_focused_holo_dark = 2131230858;
        public static final int nubia_res_group_button_dialog_pressed_holo_light = 2131230859;
        public static final int nubia_res_group_button_dialog_focused_holo_light = 2131230860;
        public static final int nubia_res_legacy_pressed_highlight = 2131230861;
        public static final int nubia_res_legacy_selected_highlight = 2131230862;
        public static final int nubia_res_legacy_long_pressed_highlight = 2131230863;
        public static final int nubia_res_holo_dark_blue_light = 2131230864;
        public static final int nubia_res_holo_dark_light = 2131230865;
        public static final int nubia_res_holo_blue_light = 2131230866;
        public static final int nubia_res_holo_green_light = 2131230867;
        public static final int nubia_res_holo_red_light = 2131230868;
        public static final int nubia_res_holo_blue_dark = 2131230869;
        public static final int nubia_res_holo_green_dark = 2131230870;
        public static final int nubia_res_holo_red_dark = 2131230871;
        public static final int nubia_res_holo_purple = 2131230872;
        public static final int nubia_res_holo_orange_light = 2131230873;
        public static final int nubia_res_holo_orange_dark = 2131230874;
        public static final int nubia_res_holo_blue_bright = 2131230875;
        public static final int nubia_res_keyguard_avatar_frame_color = 2131230876;
        public static final int nubia_res_keyguard_avatar_frame_shadow_color = 2131230877;
        public static final int nubia_res_keyguard_avatar_nick_color = 2131230878;
        public static final int nubia_res_keyguard_avatar_frame_pressed_color = 2131230879;
        public static final int nubia_res_actionbar_title_blureffect_color = 2131230880;
        public static final int nubia_res_action_bar_text_not_chosen = 2131230881;
        public static final int nubia_res_action_bar_text_chosen = 2131230882;
        public static final int nubia_res_character_list_letter_default = 2131230883;
        public static final int nubia_res_character_list_letter_chosen = 2131230884;
        public static final int nubia_res_character_list_background = 2131230885;
        public static final int upgrade_color_white = 2131230886;
        public static final int zfeed_light_blue = 2131230887;
        public static final int zfeed_feed_fragment_bg = 2131230888;
        public static final int zfeed_feed_item_desc_bg = 2131230889;
        public static final int zfeed_feed_item_user_bg = 2131230890;
        public static final int zfeed_feed_item_feedback_tv_bg = 2131230891;
        public static final int zfeed_line_bg = 2131230892;
        public static final int zfeed_topic_text_color = 2131230893;
        public static final int zfeed_background = 2131230894;
        public static final int zfeed_dark_gray = 2131230895;
        public static final int zfeed_light_gray = 2131230896;
        public static final int zfeed_blue_gray = 2131230897;
        public static final int zfeed_main_red = 2131230898;
        public static final int zfeed_feed_item_bg = 2131230899;
        public static final int zfeed_feed_item_like_text_color = 2131230900;
        public static final int zfeed_pull_to_refresh_gray = 2131230901;
        public static final int zfeed_bottom_bar_bg_color = 2131230902;
        /**
         * From here to the end, declaration order no longer follows the numbers, and entries 183 to
         * 199 appear shuffled. Only the value identifies the resource. Moving these lines around
         * changes nothing, but giving two names the same number or leaving a gap breaks the one-to-one
         * match with the resource table. For example, nubia_res_primary_text_dark is 2131230904 =
         * 0x7f0800b8, entry 184.
         */
        public static final int nubia_res_primary_text_dark = 2131230904;
        public static final int nubia_res_primary_text_disable_only_holo_light = 2131230906;
        /**
         * This entry, 2131230905, is numerically lower than the line above it, although it is declared
         * after it.
         */
        public static final int nubia_res_primary_text_disable_only_holo_dark = 2131230905;
        public static final int nubia_res_primary_text_nodisable_holo_dark = 2131230910;
        public static final int nubia_res_primary_text_light_disable_only = 2131230909;
        public static final int nubia_res_primary_text_light = 2131230908;
        public static final int nubia_res_primary_text_nodisable_holo_light = 2131230911;
        public static final int nubia_res_primary_text_holo_light = 2131230907;
        public static final int nubia_res_secondary_text_holo_dark = 2131230912;
        public static final int nubia_res_secondary_text_nodisable_holo_light = 2131230916;
        public static final int nubia_res_secondary_text_holo_light = 2131230913;
        public static final int nubia_res_secondary_text_light = 2131230914;
        public static final int nubia_res_secondary_text_nodisable_holo_dark = 2131230915;
        public static final int nubia_res_tab_indicator_text = 2131230917;
        /**
         * This is entry 183, 2131230903 = 0x7f0800b7. It comes right after zfeed_bottom_bar_bg_color
         * by number, even though it is declared among the nubia_res text colors.
         */
        public static final int ark_color_red_dark_bg = 2131230903;
        public static final int nubia_res_tertiary_text_holo_dark = 2131230918;
        /**
         * This is the highest entry: 2131230919 = 0x7f0800c7, index 199.
         */
        public static final int nubia_res_tertiary_text_holo_light = 2131230919;
    }

    /**
     * Each field holds an Android resource id for a drawable, as an int constant. The value must match
     * the entry in the packaged resource table, so changing a number here does not change which image
     * the system loads. It only breaks the lookup. Every field is static final with a constant
     * initializer, so Java copies the value into each class that reads it at compile time. A changed
     * value reaches only classes that are recompiled against this one.
     */
    public static final class drawable {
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

    /**
     * Android resource IDs for layouts. Each value packs package 0x7F, resource type 0x03 and an entry
     * index. Fields are sorted by name, not by ID, so look an ID up by its value, never by its
     * position. Callers get these static final ints copied in at compile time, so a changed value
     * reaches them only after they are recompiled.
     */
    public static final class layout {
        /**
         * 2130903040 = 0x7F030000, entry 0, the lowest layout ID. The IDs must stay unique within the
         * type.
         */
        public static final int about_app_layout = 2130903040;
        public static final int account_des_item_layout = 2130903041;
        public static final int account_des_layout = 2130903042;
        public static final int account_info_layout = 2130903043;
        /**
         * 0x7F030083 falls outside the alphabetical run. The entries from 0x83 up, the account, login,
         * recovery, register and nubia_res_ screens, sit after yunplaylist (0x82).
         */
        public static final int account_intro = 2130903171;
        public static final int action_searchbar = 2130903044;
        public static final int actionbar_more_icon = 2130903045;
        public static final int actionbar_select_icon = 2130903046;
        public static final int actionbar_skin_layout = 2130903047;
        public static final int actionmod_customlayout = 2130903048;
        public static final int album_appwidget = 2130903049;
        public static final int album_musiclist_activity = 2130903050;
        public static final int artist_albums_list_item = 2130903051;
        public static final int artist_letter_activity = 2130903052;
        public static final int artist_letter_item = 2130903053;
        public static final int artist_list_activity = 2130903054;
        public static final int artist_list_item = 2130903055;
        public static final int artist_type_list_fragment = 2130903056;
        public static final int artistlist_actionbar_more = 2130903057;
        public static final int audio_player_joygor_new = 2130903058;
        public static final int audio_player_joygor_new_land = 2130903059;
        public static final int audiopreview = 2130903060;
        public static final int chart_detail_activity = 2130903061;
        public static final int choose_recovery = 2130903172;
        public static final int cloud_playlist = 2130903062;
        public static final int cloud_songs_activity = 2130903063;
        public static final int clound_playlist_item = 2130903064;
        public static final int confirm_account = 2130903173;
        public static final int crateplaylist_view = 2130903065;
        public static final int custom_path = 2130903066;
        public static final int custom_path_item = 2130903067;
        public static final int deleteitem = 2130903068;
        public static final int download_dialog_layout = 2130903174;
        public static final int download_manager_activity = 2130903069;
        public static final int download_notification_layout = 2130903175;
        public static final int download_song_ring_item = 2130903070;
        public static final int download_song_ring_layout = 2130903071;
        public static final int downloading_fragment_layout = 2130903072;
        public static final int downloading_fragment_layout_item = 2130903073;
        public static final int empty_view_layout = 2130903074;
        public static final int feedback_main = 2130903176;
        public static final int folder = 2130903075;
        public static final int folder_list_item = 2130903076;
        public static final int grid_browse_activity = 2130903077;
        public static final int grid_expandlist_child = 2130903078;
        public static final int gridview_footer = 2130903079;
        public static final int internal_fragment = 2130903080;
        public static final int internal_list_item = 2130903081;
        public static final int letterdialog = 2130903082;
        public static final int listview_head = 2130903083;
        public static final int load_more_footview = 2130903084;
        public static final int local_category_fragment = 2130903085;
        public static final int local_category_fragment_land = 2130903086;
        public static final int local_menu_more = 2130903087;
        public static final int login = 2130903177;
        public static final int lossless_artist_list_item = 2130903088;
        public static final int lossless_layout = 2130903089;
        public static final int lossless_list_item = 2130903090;
        public static final int lossless_music_item = 2130903091;
        public static final int lossless_music_layout = 2130903092;
        public static final int lyric_manage = 2130903093;
        public static final int lyric_manage_inter = 2130903094;
        public static final int lyric_search = 2130903095;
        public static final int main_activity = 2130903096;
        public static final int media_picker_activity = 2130903097;
        public static final int mobile_password = 2130903178;
        public static final int more_activity_layout = 2130903098;
        public static final int more_item = 2130903099;
        public static final int more_item_account = 2130903100;
        public static final int music_album_layout = 2130903101;
        public static final int music_album_layout_land = 2130903102;
        public static final int music_list_item = 2130903103;
        public static final int music_list_item_common_1 = 2130903104;
        public static final int music_lyric_layout = 2130903105;
        public static final int music_none_hint_view = 2130903106;
        public static final int music_picker_activity = 2130903107;
        public static final int music_player_bar = 2130903108;
        public static final int music_player_bar_land = 2130903109;
        public static final int music_settings = 2130903110;
        public static final int music_settings_double_text = 2130903111;
        public static final int music_settings_item2 = 2130903112;
        public static final int music_settings_path = 2130903113;
        public static final int music_settings_timer = 2130903114;
        public static final int music_settings_timer_filter = 2130903115;
        public static final int music_widget_layout = 2130903116;
        public static final int musicpickerfragment = 2130903117;
        public static final int naviagtion_main = 2130903179;
        public static final int naviagtion_page = 2130903180;
        public static final int notification_download = 2130903118;
        /**
         * The nubia_res_ block runs 0x7F0300B5 to 0x7F0300CD, all inside the upper range.
         */
        public static final int nubia_res_alert_dialog = 2130903181;
        public static final int nubia_res_date_picker = 2130903182;
        public static final int nubia_res_date_picker_dialog = 2130903183;
        public static final int nubia_res_date_picker_holo = 2130903184;
        public static final int nubia_res_keyboard_key_preview = 2130903185;
        public static final int nubia_res_keyboard_popup_keyboard = 2130903186;
        public static final int nubia_res_letterdialog = 2130903187;
        public static final int nubia_res_number_picker = 2130903188;
        public static final int nubia_res_number_picker_with_selector_wheel = 2130903189;
        public static final int nubia_res_preference = 2130903190;
        public static final int nubia_res_preference_category_holo = 2130903191;
        public static final int nubia_res_preference_child_holo = 2130903192;
        public static final int nubia_res_preference_dialog_edittext = 2130903193;
        public static final int nubia_res_preference_first_category = 2130903194;
        public static final int nubia_res_preference_holo = 2130903195;
        public static final int nubia_res_preference_information_holo = 2130903196;
        public static final int nubia_res_preference_widget_arrow = 2130903197;
        public static final int nubia_res_preference_widget_checkbox = 2130903198;
        public static final int nubia_res_preference_widget_switch = 2130903199;
        public static final int nubia_res_select_dialog = 2130903200;
        public static final int nubia_res_select_dialog_item = 2130903201;
        public static final int nubia_res_select_dialog_multichoice = 2130903202;
        public static final int nubia_res_select_dialog_singlechoice = 2130903203;
        public static final int nubia_res_simple_dropdown_hint = 2130903204;
        public static final int nubia_res_simple_dropdown_item_1line = 2130903205;
        public static final int nubia_res_text_edit_no_paste_window = 2130903206;
        public static final int nubia_res_text_edit_paste_window = 2130903207;
        public static final int nubia_res_text_edit_side_no_paste_window = 2130903208;
        public static final int nubia_res_text_edit_side_paste_window = 2130903209;
        public static final int nubia_res_text_edit_suggestion_item = 2130903210;
        public static final int nubia_res_time_picker = 2130903211;
        public static final int nubia_res_time_picker_dialog = 2130903212;
        public static final int nubia_res_time_picker_holo = 2130903213;
        public static final int online_base_list_fragment = 2130903119;
        public static final int online_category_fragment = 2130903120;
        public static final int online_category_fragment_land = 2130903121;
        public static final int online_grid_fragment = 2130903122;
        public static final int online_group_activity = 2130903123;
        public static final int online_search_result = 2130903124;
        public static final int online_tone_layout = 2130903125;
        public static final int online_tone_list_item = 2130903126;
        public static final int online_topexpandlist_fragment = 2130903127;
        public static final int online_topexpandlist_group = 2130903128;
        public static final int parse_fragment_activity = 2130903129;
        public static final int pay_layout = 2130903130;
        public static final int payment_item = 2130903131;
        public static final int picker_common = 2130903132;
        public static final int playlist = 2130903133;
        public static final int playlist_add_music = 2130903134;
        public static final int playlist_add_music_item = 2130903135;
        public static final int playlist_item = 2130903136;
        public static final int playlist_musiclist_activity = 2130903137;
        public static final int playpage_list_item = 2130903138;
        public static final int popup_menu_item_layout = 2130903214;
        public static final int query_activity = 2130903139;
        public static final int radio_category_layout = 2130903140;
        public static final int radio_fragment = 2130903141;
        public static final int radio_item_layout = 2130903142;
        public static final int record_fragment = 2130903143;
        public static final int record_list_item = 2130903144;
        public static final int recovery_by_email = 2130903215;
        public static final int recovery_by_mobile = 2130903216;
        public static final int register_by_email = 2130903217;
        public static final int register_by_mobile = 2130903218;
        public static final int register_finish = 2130903219;
        public static final int register_tab = 2130903220;
        public static final int reset_password = 2130903221;
        public static final int scan_music_activity = 2130903145;
        public static final int scanning = 2130903146;
        public static final int scanning_nosdcard = 2130903147;
        public static final int sd_error = 2130903148;
        public static final int sd_path_item = 2130903149;
        public static final int secret_question = 2130903222;
        public static final int security_code = 2130903223;
        public static final int share_activity = 2130903150;
        public static final int share_list_item = 2130903151;
        public static final int skin_choose_item = 2130903152;
        public static final int skin_choose_lay = 2130903153;
        public static final int song_list = 2130903154;
        public static final int statusbar = 2130903155;
        public static final int tab_layout = 2130903224;
        public static final int thirdparty_login_finish = 2130903225;
        public static final int tingplaza_list_item_4 = 2130903156;
        public static final int tingplaza_more_foot = 2130903157;
        public static final int topic_activity = 2130903158;
        public static final int topic_item_layout = 2130903159;
        public static final int topic_list_activity = 2130903160;
        public static final int topic_type_item = 2130903161;
        public static final int toplist_item_contaner = 2130903162;
        public static final int toplist_item_fragment = 2130903163;
        public static final int track_list_item_new = 2130903164;
        public static final int track_list_item_nowplaying = 2130903165;
        public static final int voice_actionbar_list = 2130903166;
        public static final int voice_recognize_layout = 2130903167;
        public static final int voice_recognize_list_item = 2130903168;
        public static final int voice_recognize_list_layout = 2130903169;
        /**
         * 0x7F030082 is the highest entry of the first run. The next entry, 0x83, is account_intro.
         */
        public static final int yunplaylist = 2130903170;

        public layout() {
        }
    }

    /**
     * Menu IDs use type 0x0D. 2131558400 = 0x7F0D0000, and the five entries run 0 to 4.
     */
    public static final class menu {
        public static final int local_common_menu = 2131558400;
        public static final int local_common_menu_nosrs = 2131558401;
        public static final int main = 2131558402;
        public static final int nowplaying_common_menu = 2131558403;
        public static final int playlist = 2131558404;

        public menu() {
        }
    }

    /**
     * Plurals use type 0x0B. 2131427328 = 0x7F0B0000 is entry 0.
     */
    public static final class plurals {
        public static final int NNNtracksdeleted = 2131427328;
        public static final int NNNtrackstoplaylist = 2131427329;
        public static final int Nalbums = 2131427330;
        public static final int Nsongs = 2131427331;
        public static final int Nsongscomp = 2131427332;

        public plurals() {
        }
    }

    /**
     * Raw resources use type 0x10. 2131755008 = 0x7F100000.
     */
    public static final class raw {
        public static final int wheel_adjuster_tone = 2131755008;

        public raw() {
        }
    }

    /**
     * Holds the resource IDs of this package's style entries, one int per style. Each value has the
     * platform layout 0xPPTTEEEE: a package byte of 0x7f, a type byte of 0x0c that every field here
     * shares, and a 16-bit entry index. The runtime resolves a style by this number alone, so each
     * value must match the resource table that ships with the app. A changed value makes setTheme or a
     * styled-attribute lookup find a different style, or throw Resources.NotFoundException when no
     * entry has that index. Every field is a compile-time constant, so Java copies its value into each
     * class that reads it. If a value changes, those classes must be recompiled as well, or they keep
     * the old number.
     */
    public static final class style {
        /**
         * For example, 0x7f0c0164 splits into package 0x7f, type 0x0c and entry 0x0164, which is index
         * 356 among the styles. Fields are listed by name, not by value, so a field's position in this
         * list says nothing about its ID.
         */
        public static final int AlertDialog = 0x7f0c0164;
        public static final int AlertDialog_Holo = 0x7f0c0165;
        public static final int AlertDialog_Holo_Light = 0x7f0c0166;
        public static final int Animation = 0x7f0c0156;
        /**
         * Entry index 0 of the style type, and the lowest value in this class.
         */
        public static final int AnimationActivity = 0x7f0c0000;
        public static final int AnimationPlaybackActivity = 0x7f0c0001;
        /**
         * An underscore in a field name stands for a dot in the style name, so this field names the
         * style Animation.Dialog. Two style names that differ only by a dot versus an underscore would
         * map to the same field, so both cannot exist.
         */
        public static final int Animation_Dialog = 0x7f0c015e;
        public static final int Animation_DropDownUp = 0x7f0c0157;
        public static final int Animation_Holo = 0x7f0c015f;
        public static final int Animation_Holo_Dialog = 0x7f0c0160;
        public static final int AppBaseTheme = 0x7f0c0002;
        public static final int AppTheme = 0x7f0c0003;
        public static final int AppThemeNoDisplay = 0x7f0c0004;
        public static final int AppThemeNoTitleBar = 0x7f0c0005;
        public static final int ArkArtistTypeTextStyle = 0x7f0c0006;
        public static final int ArkAschenSmallTextStyle = 0x7f0c0007;
        public static final int ArkBlackBigTextStyle = 0x7f0c0008;
        public static final int ArkBlackBlueBigTextStyle = 0x7f0c0009;
        public static final int ArkBlackHugeTextTextStyle = 0x7f0c000a;
        public static final int ArkBlackMediumNoSelectorTextStyle = 0x7f0c000b;
        public static final int ArkBlackMediumTextSpecialStyle = 0x7f0c000c;
        public static final int ArkBlackMediumTextStyle = 0x7f0c000d;
        public static final int ArkBlackSmallTextSpecialStyle = 0x7f0c000e;
        public static final int ArkBlackSmallTextStyle = 0x7f0c000f;
        public static final int ArkBlackhugeTextStyle = 0x7f0c0010;
        public static final int ArkCommonBlackMediumTextStyle = 0x7f0c0011;
        public static final int ArkGrayMiniTextStyle = 0x7f0c0012;
        public static final int ArkGrayTextStyle = 0x7f0c0013;
        public static final int ArkGreyBigTextStyle = 0x7f0c0014;
        public static final int ArkGreySmallTextStyle = 0x7f0c0015;
        public static final int ArkGridExpandlistChildText1Style = 0x7f0c0016;
        public static final int ArkGridExpandlistChildText2Style = 0x7f0c0017;
        public static final int ArkGridExpandlistGroupTextStyle = 0x7f0c0018;
        public static final int ArkGridLViewStyle = 0x7f0c0019;
        public static final int ArkLightRedBigTextStyle = 0x7f0c001a;
        public static final int ArkListitemStyle = 0x7f0c001b;
        public static final int ArkRedSmallTextStyle = 0x7f0c001c;
        public static final int ArkTrackListitemStyle = 0x7f0c001d;
        public static final int ArkWhiteBigTextStyle = 0x7f0c001e;
        public static final int ArkWhiteHugeTextStyle = 0x7f0c001f;
        public static final int ArkWhiteMediumTextStyle = 0x7f0c0020;
        public static final int ArkWhiteText480dpi40pxStyle = 0x7f0c0021;
        public static final int ArkWhiteText480dpi42pxStyle = 0x7f0c0022;
        public static final int ArkWhiteTextMiniStyle = 0x7f0c0023;
        public static final int BeanActionBar = 0x7f0c0024;
        public static final int BeanActionBarTextStyle = 0x7f0c0025;
        public static final int BeanDialogTheme = 0x7f0c0026;
        public static final int BeanMediumTextStyle = 0x7f0c0027;
        public static final int BeanNoActionbarTheme = 0x7f0c0028;
        public static final int BeanSmallTextStyle = 0x7f0c0029;
        public static final int ButtonBar = 0x7f0c0139;
        public static final int DialogTheme = 0x7f0c003c;
        public static final int DialogWindowTitle = 0x7f0c015b;
        public static final int DialogWindowTitle_Holo = 0x7f0c0159;
        public static final int DialogWindowTitle_Holo_Light = 0x7f0c015c;
        public static final int Holo = 0x7f0c0161;
        public static final int Holo_ButtonBar = 0x7f0c013a;
        public static final int Holo_Light = 0x7f0c0162;
        public static final int Holo_Light_ButtonBar = 0x7f0c013b;
        public static final int Holo_Light_ButtonBar_AlertDialog = 0x7f0c0163;
        public static final int Holo_Light_SegmentedButton = 0x7f0c014f;
        public static final int NubiaAlertDialog = 0x7f0c0153;
        public static final int NubiaDialogWindowTitle = 0x7f0c0154;
        /**
         * This field and Picker_ArkBlackMediumTextStyle below are separate styles with separate IDs
         * (entries 0x002a and 0x002d). Renaming either one to the other's spelling would collide with
         * the existing field.
         */
        public static final int PickerArkBlackMediumTextStyle = 0x7f0c002a;
        public static final int PickerArkGrayMiniTextStyle = 0x7f0c002b;
        public static final int PickerBeanNoActionbarTheme = 0x7f0c002c;
        public static final int Picker_ArkBlackMediumTextStyle = 0x7f0c002d;
        public static final int Preference = 0x7f0c013c;
        public static final int Preference_Holo = 0x7f0c013d;
        public static final int Preference_Holo_Category = 0x7f0c0145;
        public static final int Preference_Holo_CheckBoxPreference = 0x7f0c013e;
        public static final int Preference_Holo_DialogPreference = 0x7f0c013f;
        public static final int Preference_Holo_DialogPreference_EditTextPreference = 0x7f0c0142;
        public static final int Preference_Holo_DialogPreference_YesNoPreference = 0x7f0c0152;
        public static final int Preference_Holo_FirstCategory = 0x7f0c0146;
        public static final int Preference_Holo_Information = 0x7f0c0144;
        public static final int Preference_Holo_PreferenceScreen = 0x7f0c0147;
        public static final int Preference_Holo_RingtonePreference = 0x7f0c0143;
        public static final int Preference_Holo_SwitchPreference = 0x7f0c0150;
        public static final int SegmentedButton = 0x7f0c014e;
        public static final int TextAppearance = 0x7f0c0057;
        public static final int TextAppearance_DialogWindowTitle = 0x7f0c015a;
        public static final int TextAppearance_ExtraSmall = 0x7f0c005e;
        public static final int TextAppearance_ExtraSpecial = 0x7f0c005f;
        public static final int TextAppearance_Holo = 0x7f0c0058;
        public static final int TextAppearance_Holo_DialogWindowTitle = 0x7f0c0158;
        public static final int TextAppearance_Holo_ExtraSmall = 0x7f0c0063;
        public static final int TextAppearance_Holo_ExtraSpecial = 0x7f0c0064;
        public static final int TextAppearance_Holo_Large = 0x7f0c0060;
        public static final int TextAppearance_Holo_Light = 0x7f0c0059;
        public static final int TextAppearance_Holo_Light_CalendarViewWeekDayView = 0x7f0c00a4;
        public static final int TextAppearance_Holo_Light_DialogWindowTitle = 0x7f0c015d;
        public static final int TextAppearance_Holo_Light_ExtraSmall = 0x7f0c0068;
        public static final int TextAppearance_Holo_Light_ExtraSpecial = 0x7f0c0069;
        public static final int TextAppearance_Holo_Light_Inverse = 0x7f0c005a;
        public static final int TextAppearance_Holo_Light_Large = 0x7f0c0065;
        public static final int TextAppearance_Holo_Light_Large_Inverse = 0x7f0c006a;
        public static final int TextAppearance_Holo_Light_Large_Inverse_NumberPickerInputText = 0x7f0c006d;
        public static final int TextAppearance_Holo_Light_Medium = 0x7f0c0066;
        public static final int TextAppearance_Holo_Light_Medium_Inverse = 0x7f0c006b;
        public static final int TextAppearance_Holo_Light_SearchResult = 0x7f0c006f;
        public static final int TextAppearance_Holo_Light_SearchResult_Subtitle = 0x7f0c0071;
        public static final int TextAppearance_Holo_Light_SearchResult_Title = 0x7f0c0070;
        public static final int TextAppearance_Holo_Light_Small = 0x7f0c0067;
        public static final int TextAppearance_Holo_Light_Small_Inverse = 0x7f0c006c;
        public static final int TextAppearance_Holo_Light_Widget = 0x7f0c0073;
        public static final int TextAppearance_Holo_Light_Widget_Button = 0x7f0c0074;
        public static final int TextAppearance_Holo_Light_Widget_PopupMenu_Large = 0x7f0c007b;
        public static final int TextAppearance_Holo_Light_Widget_PopupMenu_Small = 0x7f0c007c;
        public static final int TextAppearance_Holo_Light_Widget_Switch = 0x7f0c012e;
        public static final int TextAppearance_Holo_Medium = 0x7f0c0061;
        public static final int TextAppearance_Holo_Medium_Inverse = 0x7f0c012a;
        public static final int TextAppearance_Holo_NubiaDialogWindowTitle = 0x7f0c0155;
        public static final int TextAppearance_Holo_SearchResult = 0x7f0c006e;
        public static final int TextAppearance_Holo_Small = 0x7f0c0062;
        public static final int TextAppearance_Holo_Small_Inverse = 0x7f0c0128;
        public static final int TextAppearance_Holo_Widget = 0x7f0c00ea;
        public static final int TextAppearance_Holo_Widget_ActionBar_Menu = 0x7f0c0138;
        public static final int TextAppearance_Holo_Widget_ActionBar_Subtitle = 0x7f0c0123;
        public static final int TextAppearance_Holo_Widget_ActionBar_Subtitle_Inverse = 0x7f0c0129;
        public static final int TextAppearance_Holo_Widget_ActionBar_Title = 0x7f0c0124;
        public static final int TextAppearance_Holo_Widget_ActionBar_Title_BlurEffect = 0x7f0c0168;
        public static final int TextAppearance_Holo_Widget_ActionBar_Title_Inverse = 0x7f0c012b;
        public static final int TextAppearance_Holo_Widget_DropDownHint = 0x7f0c0140;
        public static final int TextAppearance_Holo_Widget_DropDownItem = 0x7f0c00eb;
        public static final int TextAppearance_Holo_Widget_PopupMenu = 0x7f0c0078;
        public static final int TextAppearance_Holo_Widget_PopupMenu_Large = 0x7f0c0079;
        public static final int TextAppearance_Holo_Widget_PopupMenu_Small = 0x7f0c007a;
        public static final int TextAppearance_Holo_Widget_TextView = 0x7f0c00f2;
        public static final int TextAppearance_Holo_Widget_TextView_SpinnerItem = 0x7f0c00f3;
        public static final int TextAppearance_Holo_WindowTitle = 0x7f0c0135;
        public static final int TextAppearance_Large = 0x7f0c005b;
        public static final int TextAppearance_Medium = 0x7f0c005c;
        public static final int TextAppearance_Small = 0x7f0c005d;
        public static final int TextAppearance_Small_CalendarViewWeekDayView = 0x7f0c009d;
        public static final int TextAppearance_Widget = 0x7f0c0072;
        public static final int TextAppearance_Widget_ActionBar_Subtitle = 0x7f0c0121;
        public static final int TextAppearance_Widget_ActionBar_Title = 0x7f0c0120;
        public static final int TextAppearance_Widget_ActionMode_Subtitle = 0x7f0c011c;
        public static final int TextAppearance_Widget_ActionMode_Title = 0x7f0c011b;
        public static final int TextAppearance_Widget_DropDownItem = 0x7f0c00e8;
        public static final int TextAppearance_Widget_PopupMenu = 0x7f0c0075;
        public static final int TextAppearance_Widget_PopupMenu_Large = 0x7f0c0076;
        public static final int TextAppearance_Widget_PopupMenu_Small = 0x7f0c0077;
        public static final int TextAppearance_Widget_TabWidget = 0x7f0c00e0;
        public static final int TextAppearance_Widget_TextView = 0x7f0c00ef;
        public static final int TextAppearance_Widget_TextView_PopupMenu = 0x7f0c0110;
        public static final int TextAppearance_Widget_TextView_SpinnerItem = 0x7f0c00f0;
        public static final int TextAppearance_WindowTitle = 0x7f0c0131;
        public static final int TextLetterDialog = 0x7f0c0042;
        /**
         * The theme variants that follow carry IDs from 0x0043 to 0x0056, but not in name order:
         * BlurEffect is 0x0056 while CompactMenu is 0x0046. Never work out one theme's ID from a
         * neighbour's value.
         */
        public static final int Theme_Nubia = 0x7f0c0043;
        public static final int Theme_Nubia_BlurEffect = 0x7f0c0056;
        public static final int Theme_Nubia_CompactMenu = 0x7f0c0046;
        public static final int Theme_Nubia_Dialog = 0x7f0c004a;
        public static final int Theme_Nubia_DialogWhenLarge = 0x7f0c0050;
        public static final int Theme_Nubia_DialogWhenLarge_NoActionBar = 0x7f0c0051;
        public static final int Theme_Nubia_Dialog_Alert = 0x7f0c0052;
        public static final int Theme_Nubia_Dialog_FixedSize = 0x7f0c004e;
        public static final int Theme_Nubia_Dialog_MinWidth = 0x7f0c004b;
        public static final int Theme_Nubia_Dialog_NoActionBar = 0x7f0c004c;
        public static final int Theme_Nubia_Dialog_NoActionBar_FixedSize = 0x7f0c004f;
        public static final int Theme_Nubia_Dialog_NoActionBar_MinWidth = 0x7f0c004d;
        public static final int Theme_Nubia_Dialog_Presentation = 0x7f0c0053;
        public static final int Theme_Nubia_NoActionBar = 0x7f0c0047;
        public static final int Theme_Nubia_NoActionBar_Fullscreen = 0x7f0c0048;
        public static final int Theme_Nubia_NoActionBar_Overscan = 0x7f0c0049;
        public static final int Theme_Nubia_Panel = 0x7f0c0044;
        public static final int Theme_Nubia_SearchBar = 0x7f0c0045;
        public static final int Theme_Nubia_Wallpaper = 0x7f0c0054;
        public static final int Theme_Nubia_Wallpaper_NoTitleBar = 0x7f0c0055;
        public static final int Widget = 0x7f0c003d;
        public static final int Widget_AbsListView = 0x7f0c0088;
        public static final int Widget_ActionBar = 0x7f0c0122;
        public static final int Widget_ActionBar_TabBar = 0x7f0c010f;
        public static final int Widget_ActionBar_TabText = 0x7f0c0111;
        public static final int Widget_ActionBar_TabView = 0x7f0c010b;
        public static final int Widget_ActionButton = 0x7f0c0107;
        public static final int Widget_ActionMode = 0x7f0c011d;
        public static final int Widget_ActivityChooserView = 0x7f0c00ac;
        public static final int Widget_AutoCompleteTextView = 0x7f0c008a;
        public static final int Widget_Button = 0x7f0c007d;
        public static final int Widget_CalendarView = 0x7f0c009e;
        public static final int Widget_CompoundButton = 0x7f0c008c;
        public static final int Widget_CompoundButton_CheckBox = 0x7f0c008d;
        public static final int Widget_CompoundButton_RadioButton = 0x7f0c00d2;
        public static final int Widget_CompoundButton_Star = 0x7f0c00de;
        public static final int Widget_CompoundButton_Switch = 0x7f0c012d;
        public static final int Widget_DatePicker = 0x7f0c00a1;
        public static final int Widget_DropDownItem = 0x7f0c00e9;
        public static final int Widget_EditText = 0x7f0c0090;
        public static final int Widget_Gallery = 0x7f0c0095;
        public static final int Widget_GenericQuickContactBadge = 0x7f0c00f8;
        public static final int Widget_GestureOverlayView = 0x7f0c0096;
        public static final int Widget_GridView = 0x7f0c0097;
        public static final int Widget_Holo = 0x7f0c00c9;
        public static final int Widget_Holo_ActionBar = 0x7f0c0125;
        public static final int Widget_Holo_ActionBar_TabBar = 0x7f0c0112;
        public static final int Widget_Holo_ActionBar_TabText = 0x7f0c0113;
        public static final int Widget_Holo_ActionBar_TabView = 0x7f0c010c;
        public static final int Widget_Holo_ActionButton = 0x7f0c0108;
        public static final int Widget_Holo_ActionMode = 0x7f0c0119;
        public static final int Widget_Holo_ActivityChooserView = 0x7f0c00ad;
        public static final int Widget_Holo_DatePicker = 0x7f0c00a8;
        public static final int Widget_Holo_DropDownItem = 0x7f0c00ec;
        public static final int Widget_Holo_EditText = 0x7f0c0091;
        public static final int Widget_Holo_GridView = 0x7f0c0098;
        public static final int Widget_Holo_ImageButton = 0x7f0c00a2;
        public static final int Widget_Holo_Light = 0x7f0c0133;
        public static final int Widget_Holo_Light_AbsListView = 0x7f0c0089;
        public static final int Widget_Holo_Light_ActionBar = 0x7f0c0126;
        public static final int Widget_Holo_Light_ActionBar_BlurEffect = 0x7f0c0167;
        public static final int Widget_Holo_Light_ActionBar_Solid = 0x7f0c0127;
        public static final int Widget_Holo_Light_ActionBar_Solid_Inverse = 0x7f0c012c;
        public static final int Widget_Holo_Light_ActionBar_TabBar = 0x7f0c0114;
        public static final int Widget_Holo_Light_ActionBar_TabBar_Inverse = 0x7f0c0117;
        public static final int Widget_Holo_Light_ActionBar_TabText = 0x7f0c0115;
        public static final int Widget_Holo_Light_ActionBar_TabText_Inverse = 0x7f0c0118;
        public static final int Widget_Holo_Light_ActionBar_TabView = 0x7f0c010d;
        public static final int Widget_Holo_Light_ActionBar_TabView_Inverse = 0x7f0c0116;
        public static final int Widget_Holo_Light_ActionButton = 0x7f0c0109;
        public static final int Widget_Holo_Light_ActionButton_CloseMode = 0x7f0c011f;
        public static final int Widget_Holo_Light_ActionButton_Overflow = 0x7f0c010a;
        public static final int Widget_Holo_Light_ActionMode = 0x7f0c011a;
        public static final int Widget_Holo_Light_ActionMode_Inverse = 0x7f0c011e;
        public static final int Widget_Holo_Light_ActivityChooserView = 0x7f0c00ae;
        public static final int Widget_Holo_Light_AutoCompleteTextView = 0x7f0c008b;
        public static final int Widget_Holo_Light_Button = 0x7f0c007e;
        public static final int Widget_Holo_Light_Button_Borderless = 0x7f0c007f;
        public static final int Widget_Holo_Light_Button_Inset = 0x7f0c0081;
        public static final int Widget_Holo_Light_Button_Small = 0x7f0c0080;
        public static final int Widget_Holo_Light_Button_Toggle = 0x7f0c0082;
        public static final int Widget_Holo_Light_CalendarView = 0x7f0c00a5;
        public static final int Widget_Holo_Light_CompoundButton_CheckBox = 0x7f0c008e;
        public static final int Widget_Holo_Light_CompoundButton_RadioButton = 0x7f0c00d5;
        public static final int Widget_Holo_Light_CompoundButton_Star = 0x7f0c00df;
        public static final int Widget_Holo_Light_CompoundButton_Switch = 0x7f0c012f;
        public static final int Widget_Holo_Light_DatePicker = 0x7f0c00ab;
        public static final int Widget_Holo_Light_DropDownItem = 0x7f0c00ed;
        public static final int Widget_Holo_Light_DropDownItem_Spinner = 0x7f0c00ee;
        public static final int Widget_Holo_Light_EditText = 0x7f0c0092;
        public static final int Widget_Holo_Light_ExpandableListView = 0x7f0c0093;
        public static final int Widget_Holo_Light_ExpandableListView_White = 0x7f0c0094;
        public static final int Widget_Holo_Light_Gallery = 0x7f0c0099;
        public static final int Widget_Holo_Light_GestureOverlayView = 0x7f0c009a;
        public static final int Widget_Holo_Light_GridView = 0x7f0c009b;
        public static final int Widget_Holo_Light_HorizontalScrollView = 0x7f0c00d7;
        public static final int Widget_Holo_Light_ImageButton = 0x7f0c00a3;
        public static final int Widget_Holo_Light_ImageWell = 0x7f0c00b0;
        public static final int Widget_Holo_Light_KeyboardView = 0x7f0c00f7;
        public static final int Widget_Holo_Light_ListPopupWindow = 0x7f0c003f;
        public static final int Widget_Holo_Light_ListView = 0x7f0c00b3;
        public static final int Widget_Holo_Light_ListView_DropDown = 0x7f0c008f;
        public static final int Widget_Holo_Light_ListView_White = 0x7f0c00b4;
        public static final int Widget_Holo_Light_MediaRouteButton = 0x7f0c0137;
        public static final int Widget_Holo_Light_NumberPicker = 0x7f0c00a9;
        public static final int Widget_Holo_Light_PopupMenu = 0x7f0c0040;
        public static final int Widget_Holo_Light_ProgressBar = 0x7f0c00b9;
        public static final int Widget_Holo_Light_ProgressBar_Horizontal = 0x7f0c00bc;
        public static final int Widget_Holo_Light_ProgressBar_Inverse = 0x7f0c00c6;
        public static final int Widget_Holo_Light_ProgressBar_Large = 0x7f0c00c2;
        public static final int Widget_Holo_Light_ProgressBar_Large_Inverse = 0x7f0c00c8;
        public static final int Widget_Holo_Light_ProgressBar_Small = 0x7f0c00bf;
        public static final int Widget_Holo_Light_ProgressBar_Small_Inverse = 0x7f0c00c7;
        public static final int Widget_Holo_Light_ProgressBar_Small_Title = 0x7f0c00c1;
        public static final int Widget_Holo_Light_QuickContactBadgeSmall_WindowLarge = 0x7f0c0106;
        public static final int Widget_Holo_Light_QuickContactBadgeSmall_WindowMedium = 0x7f0c0105;
        public static final int Widget_Holo_Light_QuickContactBadgeSmall_WindowSmall = 0x7f0c0104;
        public static final int Widget_Holo_Light_QuickContactBadge_WindowLarge = 0x7f0c0103;
        public static final int Widget_Holo_Light_QuickContactBadge_WindowMedium = 0x7f0c0102;
        public static final int Widget_Holo_Light_QuickContactBadge_WindowSmall = 0x7f0c0101;
        public static final int Widget_Holo_Light_RatingBar = 0x7f0c00cf;
        public static final int Widget_Holo_Light_RatingBar_Indicator = 0x7f0c00d0;
        public static final int Widget_Holo_Light_RatingBar_Small = 0x7f0c00d1;
        public static final int Widget_Holo_Light_ScrollView = 0x7f0c00d6;
        public static final int Widget_Holo_Light_SeekBar = 0x7f0c00cb;
        public static final int Widget_Holo_Light_Spinner = 0x7f0c00db;
        public static final int Widget_Holo_Light_Spinner_DropDown = 0x7f0c00dc;
        public static final int Widget_Holo_Light_Spinner_DropDown_ActionBar = 0x7f0c00dd;
        public static final int Widget_Holo_Light_Tab = 0x7f0c010e;
        public static final int Widget_Holo_Light_TabWidget = 0x7f0c00e3;
        public static final int Widget_Holo_Light_TextSuggestionsPopupWindow = 0x7f0c0087;
        public static final int Widget_Holo_Light_TextView = 0x7f0c0151;
        public static final int Widget_Holo_Light_TextView_ListSeparator = 0x7f0c0085;
        public static final int Widget_Holo_Light_TextView_SpinnerItem = 0x7f0c00f6;
        public static final int Widget_Holo_Light_TimePicker = 0x7f0c00aa;
        public static final int Widget_Holo_Light_WebTextView = 0x7f0c00e5;
        public static final int Widget_Holo_Light_WebView = 0x7f0c00e7;
        public static final int Widget_Holo_ListView = 0x7f0c00b2;
        public static final int Widget_Holo_ListView_DropDown = 0x7f0c0141;
        public static final int Widget_Holo_NumberPicker = 0x7f0c00a6;
        public static final int Widget_Holo_ProgressBar = 0x7f0c00b8;
        public static final int Widget_Holo_ProgressBar_Horizontal = 0x7f0c00bb;
        public static final int Widget_Holo_ProgressBar_Inverse = 0x7f0c00c3;
        public static final int Widget_Holo_ProgressBar_Large = 0x7f0c00be;
        public static final int Widget_Holo_ProgressBar_Large_Inverse = 0x7f0c00c5;
        public static final int Widget_Holo_ProgressBar_Small = 0x7f0c00bd;
        public static final int Widget_Holo_ProgressBar_Small_Inverse = 0x7f0c00c4;
        public static final int Widget_Holo_ProgressBar_Small_Title = 0x7f0c00c0;
        public static final int Widget_Holo_QuickContactBadgeSmall_WindowLarge = 0x7f0c0148;
        public static final int Widget_Holo_QuickContactBadgeSmall_WindowMedium = 0x7f0c0149;
        public static final int Widget_Holo_QuickContactBadgeSmall_WindowSmall = 0x7f0c014a;
        public static final int Widget_Holo_QuickContactBadge_WindowLarge = 0x7f0c014b;
        public static final int Widget_Holo_QuickContactBadge_WindowMedium = 0x7f0c014c;
        public static final int Widget_Holo_QuickContactBadge_WindowSmall = 0x7f0c014d;
        public static final int Widget_Holo_SeekBar = 0x7f0c00ca;
        public static final int Widget_Holo_Spinner = 0x7f0c00da;
        public static final int Widget_Holo_TabWidget = 0x7f0c00e2;
        public static final int Widget_Holo_TextView_SpinnerItem = 0x7f0c00f4;
        public static final int Widget_Holo_TimePicker = 0x7f0c00a7;
        public static final int Widget_HorizontalScrollView = 0x7f0c00d4;
        public static final int Widget_ImageButton = 0x7f0c009c;
        public static final int Widget_ImageWell = 0x7f0c00af;
        public static final int Widget_KeyboardView = 0x7f0c00f5;
        public static final int Widget_ListPopupWindow = 0x7f0c003e;
        public static final int Widget_ListView = 0x7f0c00b1;
        public static final int Widget_NumberPicker = 0x7f0c009f;
        public static final int Widget_PopupMenu = 0x7f0c0041;
        public static final int Widget_ProgressBar = 0x7f0c00b5;
        public static final int Widget_ProgressBar_Horizontal = 0x7f0c00ba;
        public static final int Widget_ProgressBar_Large = 0x7f0c00b6;
        public static final int Widget_ProgressBar_Small = 0x7f0c00b7;
        public static final int Widget_QuickContactBadge = 0x7f0c00f9;
        public static final int Widget_QuickContactBadgeSmall = 0x7f0c00fa;
        public static final int Widget_QuickContactBadgeSmall_WindowLarge = 0x7f0c0100;
        public static final int Widget_QuickContactBadgeSmall_WindowMedium = 0x7f0c00ff;
        public static final int Widget_QuickContactBadgeSmall_WindowSmall = 0x7f0c00fe;
        public static final int Widget_QuickContactBadge_WindowLarge = 0x7f0c00fd;
        public static final int Widget_QuickContactBadge_WindowMedium = 0x7f0c00fc;
        public static final int Widget_QuickContactBadge_WindowSmall = 0x7f0c00fb;
        public static final int Widget_RatingBar = 0x7f0c00cc;
        public static final int Widget_RatingBar_Indicator = 0x7f0c00cd;
        public static final int Widget_RatingBar_Small = 0x7f0c00ce;
        public static final int Widget_ScrollView = 0x7f0c00d3;
        public static final int Widget_Spinner = 0x7f0c00d8;
        public static final int Widget_Spinner_DropDown = 0x7f0c00d9;
        public static final int Widget_TabWidget = 0x7f0c00e1;
        public static final int Widget_TextSuggestionsPopupWindow = 0x7f0c0086;
        public static final int Widget_TextView = 0x7f0c0083;
        public static final int Widget_TextView_ListSeparator = 0x7f0c0084;
        public static final int Widget_TextView_SpinnerItem = 0x7f0c00f1;
        public static final int Widget_TimePicker = 0x7f0c00a0;
        public static final int Widget_WebTextView = 0x7f0c00e4;
        public static final int Widget_WebView = 0x7f0c00e6;
        public static final int WindowTitle = 0x7f0c0132;
        public static final int WindowTitleBackground = 0x7f0c0130;
        public static final int WindowTitleBackground_Holo = 0x7f0c0134;
        public static final int WindowTitle_Holo = 0x7f0c0136;
        public static final int ZUpdateWhiteMediumTextStyle = 0x7f0c0169;
        /**
         * Names that start with a lowercase letter come after all the uppercase ones because the list
         * follows character-code order. They are still ordinary style IDs with the same 0x7f0c prefix.
         */
        public static final int ark_common_statusbar_size = 0x7f0c002e;
        public static final int customerActionBarTabTextStyle = 0x7f0c002f;
        public static final int customerActionBar_light = 0x7f0c0030;
        public static final int mediabuton_next_statusbar = 0x7f0c0031;
        public static final int mediabuton_play_statusbar = 0x7f0c0032;
        public static final int mediabuton_prev_statusbar = 0x7f0c0033;
        public static final int musicActionBarStyle = 0x7f0c0034;
        public static final int musicActionBarTitleStyle = 0x7f0c0035;
        public static final int musicActionModeStyle = 0x7f0c0036;
        public static final int musicActionModeTitleStyle = 0x7f0c0037;
        public static final int musicLstviewStyle = 0x7f0c0038;
        public static final int scanNoMusicTextStyle = 0x7f0c0039;
        public static final int scan_icon = 0x7f0c003a;
        public static final int scaningMusicTextStyle = 0x7f0c003b;
        public static final int zfeed_TextStyleLarge = 0x7f0c016a;
        /**
         * This is the highest entry: 0x016b is index 363, so the 364 fields here span indices 0
         * through 363. A new field needs the number the packaged resource table gives its style. Any
         * other value points at a different entry or at none.
         */
        public static final int zfeed_TextStyleMedium = 0x7f0c016b;
    }

    /**
     * The int[] fields list attribute IDs (type 0x01, e.g. 2130771968 = 0x7F010000). Each int constant
     * is an index into the array its name starts with, which is how obtainStyledAttributes results are
     * read. Every array here is in ascending order and every position has a name. Keep the array
     * contents and the indices in step.
     */
    public static final class styleable {
        public static final int[] DatePicker;
        public static final int DatePicker_nubia_res_calendarViewShown = 3;
        public static final int DatePicker_nubia_res_endYear = 1;
        public static final int DatePicker_nubia_res_internalLayout = 6;
        public static final int DatePicker_nubia_res_maxDate = 5;
        public static final int DatePicker_nubia_res_minDate = 4;
        public static final int DatePicker_nubia_res_spinnersShown = 2;
        public static final int DatePicker_nubia_res_startYear = 0;
        public static final int[] Nonehint;
        public static final int Nonehint_buttonstr = 0;
        public static final int Nonehint_hintstr = 1;
        public static final int[] NumberPicker;
        public static final int NumberPicker_nubia_res_internalLayout = 8;
        public static final int NumberPicker_nubia_res_internalMaxHeight = 5;
        public static final int NumberPicker_nubia_res_internalMaxWidth = 7;
        public static final int NumberPicker_nubia_res_internalMinHeight = 4;
        public static final int NumberPicker_nubia_res_internalMinWidth = 6;
        public static final int NumberPicker_nubia_res_selectionDivider = 1;
        public static final int NumberPicker_nubia_res_selectionDividerHeight = 2;
        public static final int NumberPicker_nubia_res_selectionDividersDistance = 3;
        public static final int NumberPicker_nubia_res_solidColor = 0;
        public static final int NumberPicker_nubia_res_virtualButtonPressedDrawable = 9;
        public static final int[] Theme;
        /**
         * These two index Theme_Holo_Light, not Theme, despite being declared above it. They are
         * positions 2 and 3 of its seven entries.
         */
        public static final int Theme_Holo_Light_nubiaTabIndicatorMarginTop = 3;
        public static final int Theme_Holo_Light_nubiaTabItemWidth = 2;
        public static final int[] Theme_Holo_Light;
        public static final int Theme_Holo_Light_nubia_res_datePickerStyle = 6;
        public static final int Theme_Holo_Light_nubia_res_numberPickerStyle = 4;
        public static final int Theme_Holo_Light_nubia_res_timePickerStyle = 5;
        public static final int Theme_Holo_Light_textAppearanceExtraSmall = 0;
        public static final int Theme_Holo_Light_textAppearanceExtraSpecial = 1;
        /**
         * Theme holds one attribute, so 0 is its only valid index.
         */
        public static final int Theme_popupMenuStyle = 0;
        /**
         * The single entry of TimePicker, 2130771992, is the same attribute found at DatePicker[6] and
         * NumberPicker[8]. All three internalLayout indices therefore point at one attribute.
         */
        public static final int TimePicker_nubia_res_internalLayout = 0;
        public static final int[] TimePicker;

        static {
            Theme = new int[] { 2130771970 };
            Theme_Holo_Light = new int[] { 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976,
                    2130771977 };
            DatePicker = new int[] { 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771992 };
            NumberPicker = new int[] { 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990,
                    2130771991, 2130771992, 2130771993 };
            Nonehint = new int[] { 2130771968, 2130771969 };
            TimePicker = new int[] { 2130771992 };
        }

        public styleable() {
        }
    }

    /**
     * XML resource IDs use type 0x05. Entry order is not alphabetical: appwidget_info 0, music_widget
     * 1, searchable 2, then authenticator 3 onward.
     */
    public static final class xml {
        public static final int appwidget_info = 2131034112;
        public static final int authenticator = 2131034115;
        public static final int browser = 2131034116;
        public static final int browser_syncadapter = 2131034117;
        public static final int calendar = 2131034118;
        public static final int calendar_syncadapter = 2131034119;
        public static final int contacts = 2131034120;
        public static final int contacts_syncadapter = 2131034121;
        public static final int email = 2131034122;
        public static final int email_syncadapter = 2131034123;
        public static final int music_widget = 2131034113;
        public static final int searchable = 2131034114;

        public xml() {
        }
    }
}
