package com.dradaria.external;

public final class R {

    public static final class id {
        public static final int about_icon = 0x7f0e0000;
        public static final int account = 0x7f0e0001;
        public static final int account_des = 0x7f0e0002;
        public static final int account_face = 0x7f0e0211;
        public static final int account_layout = 0x7f0e0003;
        public static final int account_name = 0x7f0e0216;
        public static final int account_note_message = 0x7f0e0213;
        public static final int account_note_title = 0x7f0e0212;
        public static final int account_title = 0x7f0e0210;
        public static final int account_vip = 0x7f0e0004;
        public static final int action_checkUserInfo = 0x7f0e0005;
        public static final int action_getUser = 0x7f0e0006;
        public static final int action_login = 0x7f0e0007;
        public static final int action_logout = 0x7f0e0008;
        public static final int action_lossless = 0x7f0e0009;
        public static final int action_pay = 0x7f0e000a;
        public static final int action_settings = 0x7f0e000b;
        public static final int action_token = 0x7f0e000c;
        public static final int activeCode = 0x7f0e024f;
        public static final int add = 0x7f0e000d;
        public static final int add_music = 0x7f0e000e;
        public static final int add_music_toplaylist = 0x7f0e000f;
        public static final int album_appwidget = 0x7f0e0010;
        public static final int album_artist = 0x7f0e0011;
        public static final int album_frameLayout = 0x7f0e0012;
        public static final int album_image = 0x7f0e0013;
        public static final int album_image_big = 0x7f0e0014;
        public static final int album_image_lay = 0x7f0e0015;
        public static final int album_image_small = 0x7f0e0016;
        public static final int album_info_lay = 0x7f0e0017;
        public static final int album_info_layout = 0x7f0e0018;
        public static final int album_musiclist_fragment = 0x7f0e0019;
        public static final int album_name = 0x7f0e001a;
        public static final int album_relativelayout = 0x7f0e001b;
        public static final int album_right_layout = 0x7f0e001c;
        public static final int album_songs_num = 0x7f0e001d;
        public static final int album_view = 0x7f0e001e;
        public static final int albumframe = 0x7f0e001f;
        public static final int albums_count = 0x7f0e0020;
        public static final int answer = 0x7f0e0244;
        public static final int answer_fail = 0x7f0e0246;
        public static final int answer_success = 0x7f0e0245;
        public static final int apk_name = 0x7f0e0021;
        public static final int app = 0x7f0e0022;
        public static final int app_verson_text = 0x7f0e0023;
        public static final int appicon = 0x7f0e0024;
        public static final int ark_more_menu = 0x7f0e0025;
        public static final int artist = 0x7f0e0026;
        public static final int artist_focus = 0x7f0e0027;
        public static final int artist_focus_land = 0x7f0e0028;
        public static final int artist_image = 0x7f0e0029;
        public static final int artist_img_lay = 0x7f0e002a;
        public static final int artist_info_lay = 0x7f0e002b;
        public static final int artist_list_fragment = 0x7f0e002c;
        public static final int artist_name = 0x7f0e002d;
        public static final int artist_name_layout = 0x7f0e002e;
        public static final int artist_songs_num = 0x7f0e002f;
        public static final int artist_text = 0x7f0e0030;
        public static final int artist_type_text = 0x7f0e0031;
        public static final int audio_title = 0x7f0e0032;
        public static final int authcode = 0x7f0e023c;
        public static final int authcode_note = 0x7f0e0237;
        public static final int backToList = 0x7f0e0033;
        public static final int baidu_logo = 0x7f0e0034;
        public static final int bottom_layout = 0x7f0e0035;
        public static final int bottom_line = 0x7f0e0036;
        public static final int btn_cancel = 0x7f0e0217;
        public static final int btn_finish = 0x7f0e023e;
        public static final int btn_next = 0x7f0e024d;
        public static final int btn_ok = 0x7f0e0218;
        public static final int btn_play_pause = 0x7f0e0037;
        public static final int btn_union = 0x7f0e0038;
        public static final int buttons = 0x7f0e0220;
        public static final int buttonunion = 0x7f0e0039;
        public static final int buy = 0x7f0e003a;
        public static final int c = 0x7f0e003b;
        public static final int cancel = 0x7f0e003c;
        public static final int china_group = 0x7f0e003d;
        public static final int china_group_land = 0x7f0e003e;
        public static final int china_man = 0x7f0e003f;
        public static final int china_man_land = 0x7f0e0040;
        public static final int china_woman = 0x7f0e0041;
        public static final int china_woman_land = 0x7f0e0042;
        public static final int choose_artist = 0x7f0e0043;
        public static final int choose_icon = 0x7f0e0044;
        public static final int choose_mark = 0x7f0e0045;
        public static final int choose_name = 0x7f0e0046;
        public static final int circle_seekbarlayout = 0x7f0e0047;
        public static final int click_layout = 0x7f0e0048;
        public static final int cloud = 0x7f0e0049;
        public static final int cloud_button = 0x7f0e004a;
        public static final int cloud_playlist = 0x7f0e004b;
        public static final int cloud_songs_list = 0x7f0e004c;
        public static final int confirm_active_code_btn = 0x7f0e0251;
        public static final int confirm_password = 0x7f0e022b;
        public static final int confirm_password_fail = 0x7f0e0242;
        public static final int confirm_password_success = 0x7f0e0241;
        public static final int confirm_path = 0x7f0e004d;
        public static final int content1 = 0x7f0e004e;
        public static final int content2 = 0x7f0e004f;
        public static final int content_edit = 0x7f0e021e;
        public static final int content_layout = 0x7f0e0050;
        public static final int content_layout_land = 0x7f0e0051;
        public static final int contentarea = 0x7f0e0052;
        public static final int control_next = 0x7f0e0053;
        public static final int control_play = 0x7f0e0054;
        public static final int controls = 0x7f0e0055;
        public static final int copy_right = 0x7f0e0056;
        public static final int country_code = 0x7f0e0248;
        public static final int country_name = 0x7f0e0249;
        public static final int create_new_account = 0x7f0e0229;
        public static final int create_playlist = 0x7f0e0057;
        public static final int current_cloud = 0x7f0e0058;
        public static final int cut_container = 0x7f0e0059;
        public static final int cutview = 0x7f0e005a;
        public static final int default_fragment = 0x7f0e005b;
        public static final int define_path = 0x7f0e005c;
        public static final int delete = 0x7f0e005d;
        public static final int delete_menu = 0x7f0e005e;
        public static final int delete_statusbar = 0x7f0e005f;
        public static final int des = 0x7f0e0060;
        public static final int download_apk_name = 0x7f0e021d;
        public static final int download_img = 0x7f0e0061;
        public static final int download_imply = 0x7f0e0062;
        public static final int download_layout = 0x7f0e0063;
        public static final int download_noti_image = 0x7f0e021a;
        public static final int download_noti_progressbar = 0x7f0e021c;
        public static final int download_noti_text = 0x7f0e021b;
        public static final int download_progress = 0x7f0e0064;
        public static final int download_view_pager = 0x7f0e0065;
        public static final int email = 0x7f0e0234;
        public static final int email_edit = 0x7f0e021f;
        public static final int email_fail = 0x7f0e0240;
        public static final int email_success = 0x7f0e023f;
        public static final int empty = 0x7f0e0066;
        public static final int empty_layout = 0x7f0e0067;
        public static final int empty_text = 0x7f0e0068;
        public static final int endtime = 0x7f0e0069;
        public static final int europe_group = 0x7f0e006a;
        public static final int europe_group_land = 0x7f0e006b;
        public static final int europe_man = 0x7f0e006c;
        public static final int europe_man_land = 0x7f0e006d;
        public static final int europe_woman = 0x7f0e006e;
        public static final int europe_woman_land = 0x7f0e006f;
        public static final int external_more_layout = 0x7f0e0070;
        public static final int fav_txt = 0x7f0e0071;
        public static final int filter_tip = 0x7f0e0072;
        public static final int folder_checkbox = 0x7f0e0073;
        public static final int folder_img = 0x7f0e0074;
        public static final int folder_name = 0x7f0e0075;
        public static final int folder_path = 0x7f0e0076;
        public static final int folder_time = 0x7f0e0077;
        public static final int footer = 0x7f0e0078;
        public static final int forget_password = 0x7f0e022a;
        public static final int frame = 0x7f0e0079;
        public static final int funtion_btn = 0x7f0e007a;
        public static final int funtion_layout = 0x7f0e007b;
        public static final int gridgroup = 0x7f0e007c;
        public static final int group_letter_layout = 0x7f0e007d;
        public static final int hd = 0x7f0e007e;
        public static final int head = 0x7f0e007f;
        public static final int head_arrowImageView = 0x7f0e0080;
        public static final int head_contentLayout = 0x7f0e0081;
        public static final int head_lastUpdatedTextView = 0x7f0e0082;
        public static final int head_progressBar = 0x7f0e0083;
        public static final int head_tipsTextView = 0x7f0e0084;
        public static final int headview_layout = 0x7f0e0085;
        public static final int hongkongandtaiwan_group = 0x7f0e0086;
        public static final int hongkongandtaiwan_group_land = 0x7f0e0087;
        public static final int hongkongandtaiwan_man = 0x7f0e0088;
        public static final int hongkongandtaiwan_man_land = 0x7f0e0089;
        public static final int hongkongandtaiwan_woman = 0x7f0e008a;
        public static final int hongkongandtaiwan_woman_land = 0x7f0e008b;
        public static final int icon = 0x7f0e008c;
        public static final int iconlayout = 0x7f0e008d;
        public static final int image_info = 0x7f0e008e;
        public static final int image_viewpager = 0x7f0e008f;
        public static final int image_viewpager_land = 0x7f0e0090;
        public static final int img = 0x7f0e0091;
        public static final int img_layout = 0x7f0e0092;
        public static final int img_slipswitch = 0x7f0e0093;
        public static final int input_artist_name = 0x7f0e0094;
        public static final int input_song_name = 0x7f0e0095;
        public static final int item_check_layout = 0x7f0e0096;
        public static final int item_image = 0x7f0e0097;
        public static final int item_text1 = 0x7f0e0098;
        public static final int item_text2 = 0x7f0e0099;
        public static final int japan_group = 0x7f0e009a;
        public static final int japan_group_land = 0x7f0e009b;
        public static final int japan_man = 0x7f0e009c;
        public static final int japan_man_land = 0x7f0e009d;
        public static final int japan_woman = 0x7f0e009e;
        public static final int japan_woman_land = 0x7f0e009f;
        public static final int label_text = 0x7f0e00a0;
        public static final int last_path = 0x7f0e00a1;
        public static final int layout_playlist = 0x7f0e00a2;
        public static final int layout_radio = 0x7f0e00a3;
        public static final int layout_singer = 0x7f0e00a4;
        public static final int layout_toplist = 0x7f0e00a5;
        public static final int layoutsearchbar = 0x7f0e00a6;
        public static final int left_line = 0x7f0e00a7;
        public static final int letter_btn = 0x7f0e00a8;
        public static final int letter_select_button = 0x7f0e00a9;
        public static final int letter_text = 0x7f0e00aa;
        public static final int letterlistview = 0x7f0e00ab;
        public static final int letters_grid = 0x7f0e00ac;
        public static final int lettertext = 0x7f0e00ad;
        public static final int line = 0x7f0e00ae;
        public static final int line1 = 0x7f0e00af;
        public static final int line2 = 0x7f0e00b0;
        public static final int list_Folder = 0x7f0e00b1;
        public static final int list_channel = 0x7f0e00b2;
        public static final int list_path = 0x7f0e00b3;
        public static final int list_sdcard = 0x7f0e00b4;
        public static final int listitem = 0x7f0e00b5;
        public static final int ll_authcode = 0x7f0e023b;
        public static final int ll_confirm_password = 0x7f0e023a;
        public static final int ll_new_password = 0x7f0e0238;
        public static final int ll_number = 0x7f0e0235;
        public static final int loading = 0x7f0e00b6;
        public static final int local_album_layout = 0x7f0e00b7;
        public static final int local_artist_layout = 0x7f0e00b8;
        public static final int local_download_layout = 0x7f0e00b9;
        public static final int local_favorite_layout = 0x7f0e00ba;
        public static final int local_folder_layout = 0x7f0e00bb;
        public static final int local_main_layout = 0x7f0e00bc;
        public static final int local_more_layout = 0x7f0e00bd;
        public static final int local_music_layout = 0x7f0e00be;
        public static final int local_playlist_layout = 0x7f0e00bf;
        public static final int login = 0x7f0e0228;
        public static final int login_tips = 0x7f0e0253;
        public static final int logout = 0x7f0e00c0;
        public static final int lossless_artists = 0x7f0e00c1;
        public static final int lossless_artists_land = 0x7f0e00c2;
        public static final int lossless_list = 0x7f0e00c3;
        public static final int lossless_music_fragment = 0x7f0e00c4;
        public static final int lyric = 0x7f0e00c5;
        public static final int lyric_layout = 0x7f0e00c6;
        public static final int lyric_menu = 0x7f0e00c7;
        public static final int lyric_search = 0x7f0e00c8;
        public static final int lyric_txt = 0x7f0e00c9;
        public static final int main_title = 0x7f0e00ca;
        public static final int margin = 0x7f0e00cb;
        public static final int media_progress = 0x7f0e00cc;
        public static final int message = 0x7f0e00cd;
        public static final int minibar_content = 0x7f0e00ce;
        public static final int mobile = 0x7f0e024a;
        public static final int mobile_fail = 0x7f0e024c;
        public static final int mobile_number = 0x7f0e0236;
        public static final int mobile_success = 0x7f0e024b;
        public static final int month = 0x7f0e00cf;
        public static final int more_info = 0x7f0e00d0;
        public static final int more_menu = 0x7f0e00d1;
        public static final int more_menu_clear_all = 0x7f0e00d2;
        public static final int more_menu_effect = 0x7f0e00d3;
        public static final int more_menu_scan = 0x7f0e00d4;
        public static final int more_menu_search = 0x7f0e00d5;
        public static final int more_menu_time_close = 0x7f0e00d6;
        public static final int moreitem_name = 0x7f0e00d7;
        public static final int msettings_up = 0x7f0e00d8;
        public static final int music_link = 0x7f0e00d9;
        public static final int music_picker_list = 0x7f0e00da;
        public static final int music_player_layout = 0x7f0e00db;
        public static final int music_welcome_viewpager = 0x7f0e022c;
        public static final int musicinfo = 0x7f0e00dc;
        public static final int name = 0x7f0e00dd;
        public static final int naviagtion_pic = 0x7f0e0232;
        public static final int new_password = 0x7f0e0239;
        public static final int new_playlist = 0x7f0e00de;
        public static final int new_playlist_btn = 0x7f0e00df;
        public static final int next = 0x7f0e00e0;
        public static final int next_btn = 0x7f0e00e1;
        public static final int next_statusbar = 0x7f0e00e2;
        public static final int normal_layout = 0x7f0e00e3;
        public static final int nowplaying_txt = 0x7f0e00e4;
        public static final int nubia_res_accountPreferences = 0x7f0e01e3;
        public static final int nubia_res_action_bar_spinner = 0x7f0e01ee;
        public static final int nubia_res_action_menu_divider = 0x7f0e01e8;
        public static final int nubia_res_action_menu_presenter = 0x7f0e01eb;
        public static final int nubia_res_addToDictionary = 0x7f0e01e2;
        public static final int nubia_res_alertTitle = 0x7f0e01f7;
        public static final int nubia_res_amPm = 0x7f0e020d;
        public static final int nubia_res_animPanel = 0x7f0e01f3;
        public static final int nubia_res_background = 0x7f0e01b2;
        public static final int nubia_res_button1 = 0x7f0e01d0;
        public static final int nubia_res_button2 = 0x7f0e01d1;
        public static final int nubia_res_button3 = 0x7f0e01d2;
        public static final int nubia_res_buttonPanel = 0x7f0e01fc;
        public static final int nubia_res_calendar_view = 0x7f0e0207;
        public static final int nubia_res_candidatesArea = 0x7f0e01d4;
        public static final int nubia_res_checkbox = 0x7f0e01b3;
        public static final int nubia_res_closeButton = 0x7f0e01df;
        public static final int nubia_res_content = 0x7f0e01b4;
        public static final int nubia_res_contentPanel = 0x7f0e01f9;
        public static final int nubia_res_copy = 0x7f0e01d9;
        public static final int nubia_res_copyUrl = 0x7f0e01db;
        public static final int nubia_res_custom = 0x7f0e01e5;
        public static final int nubia_res_customPanel = 0x7f0e01fb;
        public static final int nubia_res_cut = 0x7f0e01d8;
        public static final int nubia_res_datePicker = 0x7f0e020a;
        public static final int nubia_res_day = 0x7f0e0205;
        public static final int nubia_res_decrement = 0x7f0e0209;
        public static final int nubia_res_dialog_animate_view = 0x7f0e01f2;
        public static final int nubia_res_divider = 0x7f0e020f;
        public static final int nubia_res_edit = 0x7f0e01ce;
        public static final int nubia_res_edittext_container = 0x7f0e01ef;
        public static final int nubia_res_empty = 0x7f0e01b5;
        public static final int nubia_res_extractArea = 0x7f0e01d3;
        public static final int nubia_res_fillInIntent = 0x7f0e01e6;
        public static final int nubia_res_hint = 0x7f0e01b6;
        public static final int nubia_res_hour = 0x7f0e020b;
        public static final int nubia_res_icon = 0x7f0e01b7;
        public static final int nubia_res_icon1 = 0x7f0e01b8;
        public static final int nubia_res_icon2 = 0x7f0e01b9;
        public static final int nubia_res_icon_menu_presenter = 0x7f0e01e9;
        public static final int nubia_res_increment = 0x7f0e0208;
        public static final int nubia_res_input = 0x7f0e01ba;
        public static final int nubia_res_inputArea = 0x7f0e01d5;
        public static final int nubia_res_inputExtractEditText = 0x7f0e01d6;
        public static final int nubia_res_keyboardView = 0x7f0e01de;
        public static final int nubia_res_leftSpacer = 0x7f0e01fd;
        public static final int nubia_res_left_icon = 0x7f0e01bb;
        public static final int nubia_res_lettertext = 0x7f0e0201;
        public static final int nubia_res_list = 0x7f0e01bc;
        public static final int nubia_res_list_menu_presenter = 0x7f0e01ea;
        public static final int nubia_res_lock_screen = 0x7f0e01cd;
        public static final int nubia_res_menu = 0x7f0e01bd;
        public static final int nubia_res_message = 0x7f0e01be;
        public static final int nubia_res_minute = 0x7f0e020c;
        public static final int nubia_res_month = 0x7f0e0204;
        public static final int nubia_res_numberpicker_input = 0x7f0e0202;
        public static final int nubia_res_overflow_menu_presenter = 0x7f0e01ec;
        public static final int nubia_res_parentPanel = 0x7f0e01f1;
        public static final int nubia_res_paste = 0x7f0e01da;
        public static final int nubia_res_pcenterPanel = 0x7f0e01f4;
        public static final int nubia_res_pickers = 0x7f0e0203;
        public static final int nubia_res_popup_submenu_presenter = 0x7f0e01ed;
        public static final int nubia_res_primary = 0x7f0e01bf;
        public static final int nubia_res_progress = 0x7f0e01c0;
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
        public static final int nubia_res_summary = 0x7f0e01c2;
        public static final int nubia_res_switchInputMethod = 0x7f0e01dd;
        public static final int nubia_res_switchWidget = 0x7f0e01f0;
        public static final int nubia_res_tabcontent = 0x7f0e01c4;
        public static final int nubia_res_tabhost = 0x7f0e01c5;
        public static final int nubia_res_tabs = 0x7f0e01c6;
        public static final int nubia_res_text1 = 0x7f0e01c7;
        public static final int nubia_res_text2 = 0x7f0e01c8;
        public static final int nubia_res_timePicker = 0x7f0e020e;
        public static final int nubia_res_title = 0x7f0e01c9;
        public static final int nubia_res_titleDivider = 0x7f0e01f8;
        public static final int nubia_res_titleDividerTop = 0x7f0e0200;
        public static final int nubia_res_title_container = 0x7f0e01ca;
        public static final int nubia_res_title_template = 0x7f0e01f6;
        public static final int nubia_res_toggle = 0x7f0e01cb;
        public static final int nubia_res_topPanel = 0x7f0e01f5;
        public static final int nubia_res_widget_frame = 0x7f0e01cf;
        public static final int nubia_res_year = 0x7f0e0206;
        public static final int null_view = 0x7f0e00e5;
        public static final int number1 = 0x7f0e00e6;
        public static final int number2 = 0x7f0e00e7;
        public static final int number3 = 0x7f0e00e8;
        public static final int number4 = 0x7f0e00e9;
        public static final int ok = 0x7f0e00ea;
        public static final int online_chart_grid = 0x7f0e00eb;
        public static final int online_list = 0x7f0e00ec;
        public static final int online_tab = 0x7f0e00ed;
        public static final int online_view_pager = 0x7f0e00ee;
        public static final int other_artists = 0x7f0e00ef;
        public static final int other_artists_land = 0x7f0e00f0;
        public static final int page_btn_layout = 0x7f0e00f1;
        public static final int page_btn_layout_land = 0x7f0e00f2;
        public static final int pager = 0x7f0e00f3;
        public static final int parent = 0x7f0e00f4;
        public static final int password = 0x7f0e0225;
        public static final int password_fail = 0x7f0e0227;
        public static final int password_success = 0x7f0e0226;
        public static final int path_layout = 0x7f0e00f5;
        public static final int path_spec = 0x7f0e00f6;
        public static final int pause_statusbar = 0x7f0e00f7;
        public static final int pay_list = 0x7f0e00f8;
        public static final int picker_common = 0x7f0e00f9;
        public static final int play_all = 0x7f0e00fa;
        public static final int play_all_button = 0x7f0e00fb;
        public static final int play_all_text = 0x7f0e00fc;
        public static final int play_btn = 0x7f0e00fd;
        public static final int play_indicator = 0x7f0e00fe;
        public static final int play_pause_btn = 0x7f0e00ff;
        public static final int playall = 0x7f0e0100;
        public static final int playlist = 0x7f0e0101;
        public static final int playlist_add_music = 0x7f0e0102;
        public static final int playlist_collect = 0x7f0e0103;
        public static final int playlist_del = 0x7f0e0104;
        public static final int playlist_download_batch = 0x7f0e0105;
        public static final int playlist_icon = 0x7f0e0106;
        public static final int playlist_id = 0x7f0e0107;
        public static final int playlist_img = 0x7f0e0108;
        public static final int playlist_list = 0x7f0e0109;
        public static final int playlist_name = 0x7f0e010a;
        public static final int playlist_show = 0x7f0e010b;
        public static final int playlist_tag = 0x7f0e010c;
        public static final int playlistname = 0x7f0e010d;
        public static final int playmod_txt = 0x7f0e010e;
        public static final int playpause = 0x7f0e010f;
        public static final int playprogress = 0x7f0e0110;
        public static final int pointunion = 0x7f0e0231;
        public static final int prev_btn = 0x7f0e0111;
        public static final int prev_statusbar = 0x7f0e0112;
        public static final int previous_btn = 0x7f0e0113;
        public static final int price = 0x7f0e0114;
        public static final int progress = 0x7f0e0115;
        public static final int progress_bar = 0x7f0e0116;
        public static final int progressbar = 0x7f0e0117;
        public static final int question = 0x7f0e0243;
        public static final int radio = 0x7f0e0118;
        public static final int radio_item_name = 0x7f0e0119;
        public static final int rank = 0x7f0e011a;
        public static final int reacquire_authcode = 0x7f0e023d;
        public static final int reacquire_security_code = 0x7f0e0250;
        public static final int recognize = 0x7f0e011b;
        public static final int recognize_button = 0x7f0e011c;
        public static final int recognize_list = 0x7f0e011d;
        public static final int recognize_list_album_view = 0x7f0e011e;
        public static final int recognize_list_icon = 0x7f0e011f;
        public static final int recognize_list_music_artist = 0x7f0e0120;
        public static final int recognize_list_music_date = 0x7f0e0121;
        public static final int recognize_list_music_info = 0x7f0e0122;
        public static final int recognize_list_music_similarity = 0x7f0e0123;
        public static final int recognize_list_music_title = 0x7f0e0124;
        public static final int recognize_music = 0x7f0e0125;
        public static final int recognize_scan = 0x7f0e0126;
        public static final int recognize_scan_framelayout = 0x7f0e0127;
        public static final int recognize_scan_view = 0x7f0e0128;
        public static final int recognize_toast = 0x7f0e0129;
        public static final int recover = 0x7f0e012a;
        public static final int refresh_btn = 0x7f0e012b;
        public static final int refresh_playlist = 0x7f0e012c;
        public static final int register = 0x7f0e0247;
        public static final int register_number = 0x7f0e024e;
        public static final int register_or_login = 0x7f0e012d;
        public static final int registered_email = 0x7f0e0215;
        public static final int rel = 0x7f0e012e;
        public static final int result_fragment = 0x7f0e012f;
        public static final int right_line = 0x7f0e0130;
        public static final int root_path = 0x7f0e0131;
        public static final int root_path_devider = 0x7f0e0132;
        public static final int scan = 0x7f0e0133;
        public static final int scan_icon = 0x7f0e0134;
        public static final int scan_path = 0x7f0e0135;
        public static final int scan_tip = 0x7f0e0136;
        public static final int sd_icon = 0x7f0e0137;
        public static final int sd_img = 0x7f0e0138;
        public static final int sd_message = 0x7f0e0139;
        public static final int sd_name = 0x7f0e013a;
        public static final int searchbar = 0x7f0e013b;
        public static final int searchbarview = 0x7f0e013c;
        public static final int searchicon = 0x7f0e013d;
        public static final int secret_question = 0x7f0e0214;
        public static final int seekbar = 0x7f0e013e;
        public static final int select = 0x7f0e013f;
        public static final int select_box = 0x7f0e0140;
        public static final int selectcheckoutbox = 0x7f0e0141;
        public static final int selecttxt = 0x7f0e0142;
        public static final int send = 0x7f0e0221;
        public static final int setting_item = 0x7f0e0143;
        public static final int setting_item2 = 0x7f0e0144;
        public static final int setting_spec = 0x7f0e0145;
        public static final int share_item_image = 0x7f0e0146;
        public static final int share_item_name = 0x7f0e0147;
        public static final int share_list = 0x7f0e0148;
        public static final int shortcut = 0x7f0e0233;
        public static final int singer = 0x7f0e0149;
        public static final int singer_image_big = 0x7f0e014a;
        public static final int singer_image_small = 0x7f0e014b;
        public static final int singer_name = 0x7f0e014c;
        public static final int singername = 0x7f0e014d;
        public static final int skin_chk = 0x7f0e014e;
        public static final int skin_choose_lay = 0x7f0e014f;
        public static final int skin_grid = 0x7f0e0150;
        public static final int skin_imgview = 0x7f0e0151;
        public static final int skin_name = 0x7f0e0152;
        public static final int skin_status = 0x7f0e0153;
        public static final int skip = 0x7f0e022e;
        public static final int skip_layout = 0x7f0e022d;
        public static final int soft_menu = 0x7f0e0154;
        public static final int song_artist = 0x7f0e0155;
        public static final int song_item_click_layout = 0x7f0e0156;
        public static final int song_item_layout = 0x7f0e0157;
        public static final int song_list = 0x7f0e0158;
        public static final int song_name = 0x7f0e0159;
        public static final int song_name_layout = 0x7f0e015a;
        public static final int songinfo = 0x7f0e015b;
        public static final int songs_count = 0x7f0e015c;
        public static final int spec_fragment = 0x7f0e015d;
        public static final int spinner = 0x7f0e015e;
        public static final int start = 0x7f0e0230;
        public static final int start_layout = 0x7f0e022f;
        public static final int starttime = 0x7f0e015f;
        public static final int state = 0x7f0e0160;
        public static final int state_info = 0x7f0e0161;
        public static final int surface = 0x7f0e0162;
        public static final int tab = 0x7f0e0163;
        public static final int tab_1 = 0x7f0e0164;
        public static final int tab_2 = 0x7f0e0165;
        public static final int tab_3 = 0x7f0e0166;
        public static final int tab_albums = 0x7f0e0167;
        public static final int tab_albums_layout = 0x7f0e0168;
        public static final int tab_albums_line = 0x7f0e0169;
        public static final int tab_downloading = 0x7f0e016a;
        public static final int tab_downloading_layout = 0x7f0e016b;
        public static final int tab_linearout = 0x7f0e016c;
        public static final int tab_songs = 0x7f0e016d;
        public static final int tab_songs_layout = 0x7f0e016e;
        public static final int tab_songs_line = 0x7f0e016f;
        public static final int tab_title = 0x7f0e0252;
        public static final int temp_view_pager = 0x7f0e0170;
        public static final int text = 0x7f0e0171;
        public static final int text3 = 0x7f0e0172;
        public static final int text_Title1 = 0x7f0e0173;
        public static final int text_first_char_hint = 0x7f0e0174;
        public static final int text_layout = 0x7f0e0175;
        public static final int text_more = 0x7f0e0176;
        public static final int text_size = 0x7f0e0177;
        public static final int time_add = 0x7f0e0178;
        public static final int time_out = 0x7f0e0179;
        public static final int time_sub = 0x7f0e017a;
        public static final int timer_filter_switch = 0x7f0e017b;
        public static final int timer_layout = 0x7f0e017c;
        public static final int timer_min = 0x7f0e017d;
        public static final int timer_switch = 0x7f0e017e;
        public static final int timer_title = 0x7f0e017f;
        public static final int tingplaza_foot_bottom = 0x7f0e0180;
        public static final int tingplaza_foot_circular = 0x7f0e0181;
        public static final int tingplaza_foot_text = 0x7f0e0182;
        public static final int title = 0x7f0e0183;
        public static final int titleLayout = 0x7f0e0184;
        public static final int titleandbuttons = 0x7f0e0185;
        public static final int tone_artist = 0x7f0e0186;
        public static final int tone_info = 0x7f0e0187;
        public static final int tone_item_click_layout = 0x7f0e0188;
        public static final int tone_item_layout = 0x7f0e0189;
        public static final int tone_name = 0x7f0e018a;
        public static final int tone_num = 0x7f0e018b;
        public static final int top_music_list = 0x7f0e018c;
        public static final int topexpandlist = 0x7f0e018d;
        public static final int topfragmentlayout = 0x7f0e018e;
        public static final int topic_item_image = 0x7f0e018f;
        public static final int topic_item_name = 0x7f0e0190;
        public static final int topic_music_list = 0x7f0e0191;
        public static final int topic_type = 0x7f0e0192;
        public static final int topimage = 0x7f0e0193;
        public static final int toplist = 0x7f0e0194;
        public static final int toplist_list_fragment = 0x7f0e0195;
        public static final int toplistgroup = 0x7f0e0196;
        public static final int toplistgroup2 = 0x7f0e0197;
        public static final int toplistitem1 = 0x7f0e0198;
        public static final int toplistitem2 = 0x7f0e0199;
        public static final int topsong1 = 0x7f0e019a;
        public static final int topsong2 = 0x7f0e019b;
        public static final int topsong3 = 0x7f0e019c;
        public static final int topsong4 = 0x7f0e019d;
        public static final int total_cloud = 0x7f0e019e;
        public static final int tp_list_item_4_icon = 0x7f0e019f;
        public static final int tp_list_item_4_state = 0x7f0e01a0;
        public static final int tp_listitem_4_sep = 0x7f0e01a1;
        public static final int tp_listitem_4_tips1 = 0x7f0e01a2;
        public static final int tp_listitem_4_tips2 = 0x7f0e01a3;
        public static final int tp_listitem_4_title = 0x7f0e01a4;
        public static final int trackname = 0x7f0e01a5;
        public static final int type_text = 0x7f0e01a6;
        public static final int updateVersionProgress = 0x7f0e0219;
        public static final int username = 0x7f0e0222;
        public static final int username_fail = 0x7f0e0224;
        public static final int username_success = 0x7f0e0223;
        public static final int viewpage = 0x7f0e01a7;
        public static final int viewpage_land = 0x7f0e01a8;
        public static final int vip = 0x7f0e01a9;
        public static final int voice_download_icon = 0x7f0e01aa;
        public static final int voice_favorite_icon = 0x7f0e01ab;
        public static final int voice_headset_icon = 0x7f0e01ac;
        public static final int voice_music_artist = 0x7f0e01ad;
        public static final int voice_music_title = 0x7f0e01ae;
        public static final int voice_share_icon = 0x7f0e01af;
        public static final int volumn = 0x7f0e01b0;
        public static final int vselectedIcon = 0x7f0e01c3;
        public static final int widget_layout = 0x7f0e01b1;
    }

    public static final class string {
        public static final int about_app = 2131361792;
        public static final int about_music = 2131361793;
        public static final int account = 2131362250;
        public static final int account_app_name = 2131362241;
        public static final int account_info = 2131361794;
        public static final int account_intro_title = 2131362248;
        public static final int account_login_welcome_txt = 2131362253;
        public static final int account_login_welcome_txt2 = 2131362254;
        public static final int account_note_message = 2131362252;
        public static final int account_note_title = 2131362251;
        public static final int account_register_login = 2131361795;
        public static final int acquire_again = 2131362296;
        public static final int acquire_authcode_again = 2131362334;
        public static final int action_settings = 2131361796;
        public static final int active_has_already_resend_message = 2131362300;
        public static final int active_has_already_resend_title = 2131362299;
        public static final int activity_account_intro_login_btn = 2131362247;
        public static final int activity_account_intro_register_btn = 2131362243;
        public static final int add = 2131361797;
        public static final int add_cloudplaylist_fail = 2131361798;
        public static final int add_music = 2131361799;
        public static final int add_playlist_cancel_tip = 2131361800;
        public static final int add_playlist_success_tip = 2131361801;
        public static final int add_recognize_music = 2131361802;
        public static final int add_recordfile = 2131361803;
        public static final int add_to_download_queue = 2131361804;
        public static final int add_to_playlist = 2131361805;
        public static final int addfavorite = 2131361806;
        public static final int adding_message = 2131361807;
        public static final int adding_title = 2131361808;
        public static final int address_error = 2131361809;
        public static final int alarmringtone_set = 2131361810;
        public static final int album = 2131361811;
        public static final int album_isnot_exist = 2131361812;
        public static final int album_name = 2131361813;
        public static final int album_num_of_songs = 2131361814;
        public static final int albumsongseparator = 2131361815;
        public static final int all = 2131361816;
        public static final int all_tag = 2131361817;
        public static final int already_golden_vip = 2131361818;
        public static final int already_in_download_queue = 2131361819;
        public static final int already_vip = 2131361820;
        public static final int app_name = 2131361821;
        public static final int appnavigation_cancel = 2131362444;
        public static final int appnavigation_helpmessage = 2131362443;
        public static final int appnavigation_helptitle = 2131362442;
        public static final int appnavigation_skip = 2131362440;
        public static final int appnavigation_start = 2131362441;
        public static final int ark_playpage_more_audio_effect = 2131361822;
        public static final int ark_playpage_more_delete = 2131361823;
        public static final int ark_playpage_more_download = 2131361824;
        public static final int ark_playpage_more_music_info = 2131361825;
        public static final int ark_playpage_more_quit = 2131361826;
        public static final int ark_playpage_more_set_tone = 2131361827;
        public static final int ark_playpage_more_share = 2131361828;
        public static final int artist_letter_select = 2131361829;
        public static final int artist_type_china = 2131361830;
        public static final int artist_type_europe = 2131361831;
        public static final int artist_type_hongkongandtaiwan = 2131361832;
        public static final int artist_type_japan = 2131361833;
        public static final int artist_type_lossless = 2131361834;
        public static final int artist_type_other = 2131361835;
        public static final int artists_sortletter_select = 2131361836;
        public static final int audio_url_null = 2131361837;
        public static final int authcode_has_already_send = 2131362343;
        public static final int authenticator_label = 2131362249;
        public static final int block_error = 2131361838;
        public static final int btn_finish = 2131362329;
        public static final int buffering = 2131361839;
        public static final int button_cancel = 2131362302;
        public static final int button_continue = 2131362303;
        public static final int button_ok = 2131362301;
        public static final int buy = 2131361840;
        public static final int buy_count_limit = 2131361841;
        public static final int buy_lossless = 2131361842;
        public static final int can_not_seek_outbuffer = 2131361843;
        public static final int cancel = 2131361844;
        public static final int cancel_picker = 2131361845;
        public static final int cannot_connect_to_network_errror = 2131362377;
        public static final int change_skin = 2131361846;
        public static final int changing_skin = 2131361847;
        public static final int choose_all = 2131361848;
        public static final int choose_recovery_registered_email = 2131362337;
        public static final int choose_recovery_secret_question = 2131362336;
        public static final int choose_recovery_title = 2131362335;
        public static final int clear_all = 2131361849;
        public static final int clear_playlist = 2131361850;
        public static final int click_stop_recognize = 2131361851;
        public static final int cloud_music_count = 2131361852;
        public static final int cloud_playlist = 2131361853;
        public static final int collect_fail_for_beyond_limit = 2131361854;
        public static final int collect_fail_for_frequency = 2131361855;
        public static final int collect_fail_for_playlistname_beyond_limit = 2131361856;
        public static final int collect_fail_not_login = 2131361857;
        public static final int collect_playlist = 2131361858;
        public static final int collect_success = 2131361859;
        public static final int collectt_fail_for_playlist_not_exist = 2131361860;
        public static final int collectt_fail_for_playlistnum_excees = 2131361861;
        public static final int common_user = 2131361862;
        public static final int common_user_des = 2131361863;
        public static final int complete = 2131361864;
        public static final int confirm = 2131361865;
        public static final int content = 2131362446;
        public static final int create_playlist_create_text = 2131361866;
        public static final int create_playlist_create_text_prompt = 2131361867;
        public static final int create_playlist_overwrite_text = 2131361868;
        public static final int custom_path = 2131361869;
        public static final int custom_ring = 2131361870;
        public static final int cut_copy = 2131361871;
        public static final int cut_fail = 2131361872;
        public static final int cut_success = 2131361873;
        public static final int data_exception = 2131361874;
        public static final int default_skin_name = 2131361875;
        public static final int del_favorite = 2131361876;
        public static final int del_playlist = 2131361877;
        public static final int del_suc = 2131361878;
        public static final int delete_album_desc = 2131361879;
        public static final int delete_album_desc_nosdcard = 2131361880;
        public static final int delete_confirm_button_text = 2131361881;
        public static final int delete_downloading_item = 2131361882;
        public static final int delete_folder_desc = 2131361883;
        public static final int delete_folder_desc_nosdcard = 2131361884;
        public static final int delete_item = 2131361885;
        public static final int delete_skin_msg = 2131361886;
        public static final int delete_song_desc = 2131361887;
        public static final int delete_song_desc_nosdcard = 2131361888;
        public static final int delete_songs_desc_new = 2131361889;
        public static final int delete_source = 2131361890;
        public static final int dellist = 2131361891;
        public static final int dialog_wait = 2131361892;
        public static final int dlg_message = 2131361893;
        public static final int dlg_no = 2131361894;
        public static final int dlg_title = 2131361895;
        public static final int dlg_wait = 2131361896;
        public static final int dlg_yes = 2131361897;
        public static final int down_pull_refresh = 2131361898;
        public static final int downloadException = 2131361899;
        public static final int downloadPrompt = 2131361900;
        public static final int downloadStrategy = 2131361901;
        public static final int download_apk_exception = 2131362438;
        public static final int download_as_ringing = 2131361902;
        public static final int download_completed = 2131361903;
        public static final int download_delete = 2131361904;
        public static final int download_delete_message = 2131361905;
        public static final int download_delete_music = 2131361906;
        public static final int download_downloading = 2131361907;
        public static final int download_manager = 2131361908;
        public static final int download_music_empty = 2131361909;
        public static final int download_play = 2131361910;
        public static final int download_playlist = 2131361911;
        public static final int download_ringings = 2131361912;
        public static final int download_set_ring = 2131361913;
        public static final int download_songs = 2131361914;
        public static final int download_status_already_exist = 2131361915;
        public static final int download_status_file_error = 2131361916;
        public static final int download_status_http_data_error = 2131361917;
        public static final int download_status_http_exception = 2131361918;
        public static final int download_status_insufficient_space = 2131361919;
        public static final int download_status_invalid_pause = 2131361920;
        public static final int download_status_invalid_resume = 2131361921;
        public static final int download_status_network_not_available = 2131361922;
        public static final int download_status_sucess = 2131361923;
        public static final int download_status_unknown_error = 2131361924;
        public static final int download_status_url_not_found = 2131361925;
        public static final int download_whole_song = 2131361926;
        public static final int downloaded_repeat = 2131361927;
        public static final int downloading_url_failure = 2131361928;
        public static final int downloadpath_cannot_write = 2131361929;
        public static final int downloadpath_invild = 2131361930;
        public static final int downloadpath_not_dir = 2131361931;
        public static final int durationformatlong = 2131361932;
        public static final int durationformatshort = 2131361933;
        public static final int effectspanel = 2131361934;
        public static final int email = 2131362447;
        public static final int email_error = 2131362449;
        public static final int emptyplaylist = 2131361935;
        public static final int external_media = 2131361936;
        public static final int fail_to_set_alarm = 2131361937;
        public static final int fail_to_set_ringtone = 2131361938;
        public static final int fail_to_share = 2131361939;
        public static final int failtocreateplaylist = 2131361940;
        public static final int fast_scroll_alphabet = 2131361941;
        public static final int favo_cancel_tip = 2131361942;
        public static final int favo_success_tip = 2131361943;
        public static final int favorite = 2131361944;
        public static final int feature_uncomplete = 2131361945;
        public static final int filter_tip = 2131361946;
        public static final int find_lyrics = 2131361947;
        public static final int fresh = 2131361948;
        public static final int get_data_fail = 2131361949;
        public static final int get_songlist_fail = 2131361950;
        public static final int goto_start = 2131361951;
        public static final int has_choose_item = 2131361952;
        public static final int has_no_playlist = 2131361953;
        public static final int hello_world = 2131362244;
        public static final int hot_artists = 2131361954;
        public static final int ignore = 2131361955;
        public static final int input = 2131362445;
        public static final int internal_media = 2131361956;
        public static final int keep_on_pay = 2131361957;
        public static final int last_updated = 2131361958;
        public static final int listen_qual_for_vip = 2131361959;
        public static final int load_buy_first = 2131361960;
        public static final int load_more = 2131361961;
        public static final int local_add_playlist = 2131361962;
        public static final int local_album = 2131361963;
        public static final int local_all_music = 2131361964;
        public static final int local_artist = 2131361965;
        public static final int local_crbt = 2131361966;
        public static final int local_download = 2131361967;
        public static final int local_favorite = 2131361968;
        public static final int local_folder = 2131361969;
        public static final int local_more = 2131361970;
        public static final int local_music = 2131361971;
        public static final int local_my_playlist = 2131361972;
        public static final int local_playlist = 2131361973;
        public static final int local_scan = 2131361974;
        public static final int local_scan_music = 2131361975;
        public static final int log_in = 2131361976;
        public static final int log_out = 2131361977;
        public static final int login_before_play = 2131361978;
        public static final int login_by_qq_image_description = 2131362258;
        public static final int login_by_weibo_image_description = 2131362259;
        public static final int login_email_error = 2131362368;
        public static final int login_first = 2131361979;
        public static final int login_mobile_error = 2131362369;
        public static final int login_password_error = 2131362370;
        public static final int login_password_null_error = 2131362371;
        public static final int login_response_error = 2131362354;
        public static final int login_user_null_error = 2131362366;
        public static final int login_username_error = 2131362367;
        public static final int lyric_ahead = 2131361980;
        public static final int lyric_already_end = 2131361981;
        public static final int lyric_already_start = 2131361982;
        public static final int lyric_delay = 2131361983;
        public static final int lyric_mismatch = 2131361984;
        public static final int lyric_none = 2131361985;
        public static final int lyric_recover = 2131361986;
        public static final int lyric_search = 2131361987;
        public static final int lyric_select = 2131361988;
        public static final int lyric_size = 2131361989;
        public static final int lyric_txt = 2131361990;
        public static final int mediasearch = 2131361991;
        public static final int menu_settings = 2131362245;
        public static final int mobile_number_error = 2131362375;
        public static final int month = 2131361992;
        public static final int music = 2131361993;
        public static final int music_help = 2131361994;
        public static final int music_info = 2131361995;
        public static final int music_info_album = 2131361996;
        public static final int music_info_artist = 2131361997;
        public static final int music_info_duration = 2131361998;
        public static final int music_info_file = 2131361999;
        public static final int music_info_path = 2131362000;
        public static final int music_info_size = 2131362001;
        public static final int music_info_title = 2131362002;
        public static final int music_info_unknown = 2131362003;
        public static final int music_no_need_download = 2131362004;
        public static final int music_not_found_info = 2131362005;
        public static final int music_search_hint = 2131362006;
        public static final int musicid_invild = 2131362007;
        public static final int my_cloud = 2131362008;
        public static final int network_connected = 2131362009;
        public static final int network_disconnected = 2131362010;
        public static final int network_exception = 2131362011;
        public static final int network_is_not_connected = 2131362012;
        public static final int network_signal_is_bad = 2131362013;
        public static final int network_unavailable = 2131362014;
        public static final int new_album = 2131362015;
        public static final int new_playlist = 2131362016;
        public static final int no = 2131362017;
        public static final int no_albums = 2131362018;
        public static final int no_artists = 2131362019;
        public static final int no_data_tip = 2131362020;
        public static final int no_favorites = 2131362021;
        public static final int no_lyrics = 2131362022;
        public static final int no_more_data = 2131362023;
        public static final int no_music = 2131362024;
        public static final int no_music_info_found = 2131362025;
        public static final int no_music_to_add = 2131362026;
        public static final int no_musicfile = 2131362027;
        public static final int no_recent_channel = 2131362028;
        public static final int no_recognize_music = 2131362029;
        public static final int no_recordfile = 2131362030;
        public static final int no_skin_toast_msg = 2131362031;
        public static final int no_version_detect = 2131362032;
        public static final int none_audiofile = 2131362033;
        public static final int not_memory_card = 2131362034;
        public static final int not_support = 2131362035;
        public static final int not_support_download = 2131362036;
        public static final int notification_artist_album = 2131362037;
        public static final int now_recognize = 2131362038;
        public static final int nowplaying_title = 2131362039;
        public static final int nubia_account_exist = 2131362309;
        public static final int nubia_account_title = 2131362242;
        public static final int nubia_res_action_menu_overflow_description = 2131362386;
        public static final int nubia_res_app_name = 2131362383;
        public static final int nubia_res_cancel = 2131362390;
        public static final int nubia_res_candidates_style = 2131362388;
        public static final int nubia_res_capital_off = 2131362385;
        public static final int nubia_res_capital_on = 2131362384;
        public static final int nubia_res_date_picker_decrement_day_button = 2131362407;
        public static final int nubia_res_date_picker_decrement_month_button = 2131362405;
        public static final int nubia_res_date_picker_decrement_year_button = 2131362409;
        public static final int nubia_res_date_picker_dialog_title = 2131362411;
        public static final int nubia_res_date_picker_increment_day_button = 2131362406;
        public static final int nubia_res_date_picker_increment_month_button = 2131362404;
        public static final int nubia_res_date_picker_increment_year_button = 2131362408;
        public static final int nubia_res_date_picker_separator_day = 2131362418;
        public static final int nubia_res_date_picker_separator_month = 2131362417;
        public static final int nubia_res_date_picker_separator_year = 2131362416;
        public static final int nubia_res_date_time_done = 2131362413;
        public static final int nubia_res_date_time_set = 2131362412;
        public static final int nubia_res_media_route_button_content_description = 2131362387;
        public static final int nubia_res_no = 2131362392;
        public static final int nubia_res_number_picker_decrement_button = 2131362395;
        public static final int nubia_res_number_picker_increment_button = 2131362394;
        public static final int nubia_res_number_picker_increment_scroll_action = 2131362397;
        public static final int nubia_res_number_picker_increment_scroll_mode = 2131362396;
        public static final int nubia_res_ok = 2131362389;
        public static final int nubia_res_paste = 2131362393;
        public static final int nubia_res_time_picker_decrement_hour_button = 2131362401;
        public static final int nubia_res_time_picker_decrement_minute_button = 2131362399;
        public static final int nubia_res_time_picker_decrement_set_am_button = 2131362403;
        public static final int nubia_res_time_picker_dialog_title = 2131362410;
        public static final int nubia_res_time_picker_increment_hour_button = 2131362400;
        public static final int nubia_res_time_picker_increment_minute_button = 2131362398;
        public static final int nubia_res_time_picker_increment_set_pm_button = 2131362402;
        public static final int nubia_res_time_picker_separator = 2131362414;
        public static final int nubia_res_time_picker_separator_m = 2131362415;
        public static final int nubia_res_yes = 2131362391;
        public static final int nubia_share_tip = 2131362040;
        public static final int num_of_songs = 2131362041;
        public static final int ok_picker = 2131362042;
        public static final int onesong = 2131362043;
        public static final int online_music = 2131362044;
        public static final int online_musiclist = 2131362045;
        public static final int online_new = 2131362046;
        public static final int online_playlist_playfail = 2131362047;
        public static final int online_search = 2131362048;
        public static final int online_singer = 2131362049;
        public static final int other = 2131362050;
        public static final int override = 2131362051;
        public static final int parent_directory = 2131362052;
        public static final int party_shuffle = 2131362053;
        public static final int party_shuffle_off = 2131362054;
        public static final int partyshuffle_title = 2131362055;
        public static final int patent_spec = 2131362056;
        public static final int phone_ringing = 2131362057;
        public static final int play_all = 2131362058;
        public static final int play_buy_first = 2131362059;
        public static final int play_selection = 2131362060;
        public static final int playback_error = 2131362061;
        public static final int playback_failed = 2131362062;
        public static final int playlist_is_empty = 2131362063;
        public static final int playlist_name = 2131362064;
        public static final int playlist_name_template = 2131362065;
        public static final int playlist_renamed_message = 2131362066;
        public static final int podcasts_title = 2131362067;
        public static final int power_baidu = 2131362068;
        public static final int price = 2131362069;
        public static final int progressdialog_adding = 2131362070;
        public static final int pull_to_refresh = 2131362071;
        public static final int queue = 2131362072;
        public static final int quit = 2131362073;
        public static final int radio = 2131362074;
        public static final int radio_pre_tip = 2131362075;
        public static final int rank_common_user = 2131362076;
        public static final int rank_des = 2131362077;
        public static final int rank_vip_user = 2131362078;
        public static final int rec_playlist = 2131362079;
        public static final int recent_channel = 2131362080;
        public static final int recentlyadded_title = 2131362081;
        public static final int recognize_again = 2131362082;
        public static final int recognize_history_list = 2131362083;
        public static final int record_media = 2131362084;
        public static final int recordlistname = 2131362085;
        public static final int recovery_account_error = 2131362373;
        public static final int recovery_by_email_acquire_reset_email = 2131362358;
        public static final int recovery_by_email_acquire_reset_email_error = 2131362359;
        public static final int recovery_by_email_commit = 2131362356;
        public static final int recovery_by_email_note_01 = 2131362341;
        public static final int recovery_by_email_note_02 = 2131362342;
        public static final int recovery_by_mobile_acquire_authcode = 2131362344;
        public static final int recovery_by_mobile_authcode_error = 2131362351;
        public static final int recovery_by_mobile_authcode_hint = 2131362347;
        public static final int recovery_by_mobile_commit = 2131362348;
        public static final int recovery_by_mobile_confirm_password_error = 2131362350;
        public static final int recovery_by_mobile_confirm_password_hint = 2131362346;
        public static final int recovery_by_mobile_new_password_hint = 2131362345;
        public static final int recovery_by_mobile_password_error = 2131362349;
        public static final int recovery_confirm_account_error = 2131362372;
        public static final int recovery_confirm_email_error = 2131362353;
        public static final int recovery_confirm_error = 2131362374;
        public static final int recovery_confirm_mobile_error = 2131362352;
        public static final int refresh_data_format = 2131362086;
        public static final int refreshing = 2131362087;
        public static final int register_answer_hint = 2131362283;
        public static final int register_confirm_password_hint = 2131362281;
        public static final int register_email_hint = 2131362279;
        public static final int register_finish_button = 2131362285;
        public static final int register_finish_text = 2131362284;
        public static final int register_finish_tip = 2131362286;
        public static final int register_golden_vip = 2131362088;
        public static final int register_login = 2131362089;
        public static final int register_mobile_hint = 2131362282;
        public static final int register_number_title = 2131362293;
        public static final int register_password_hint = 2131362280;
        public static final int register_username_hint = 2131362278;
        public static final int register_vip = 2131362090;
        public static final int release_to_refresh = 2131362091;
        public static final int remove_from_playlist = 2131362092;
        public static final int remove_song_from_songlist_success = 2131362093;
        public static final int rename_playlist = 2131362094;
        public static final int rename_playlist_diff_prompt = 2131362095;
        public static final int rename_playlist_menu = 2131362096;
        public static final int rename_playlist_same_prompt = 2131362097;
        public static final int repeat_all_notif = 2131362098;
        public static final int repeat_current_notif = 2131362099;
        public static final int repeat_off_notif = 2131362100;
        public static final int reset_mobile_password_title = 2131362328;
        public static final int reset_password_by_email_title = 2131362340;
        public static final int reset_password_title = 2131362339;
        public static final int right_illustrate = 2131362101;
        public static final int ringtone_menu = 2131362102;
        public static final int ringtone_menu_short = 2131362103;
        public static final int ringtone_set = 2131362104;
        public static final int safe_question_answer_error = 2131362355;
        public static final int safe_question_new_password_commit_error = 2131362357;
        public static final int save_as_playlist = 2131362105;
        public static final int scan_complete = 2131362106;
        public static final int scan_complete_tip = 2131362107;
        public static final int scan_music = 2131362108;
        public static final int scan_no_audio_tip = 2131362109;
        public static final int scan_skip = 2131362110;
        public static final int scaning_add_info = 2131362111;
        public static final int scaning_delected_info = 2131362112;
        public static final int scaning_tip = 2131362113;
        public static final int scanning = 2131362114;
        public static final int scanning_mediafiles_info = 2131362115;
        public static final int scanning_nosdcard = 2131362116;
        public static final int sd_removed = 2131362117;
        public static final int sdcard_busy_message = 2131362118;
        public static final int sdcard_busy_message_nosdcard = 2131362119;
        public static final int sdcard_busy_title = 2131362120;
        public static final int sdcard_busy_title_nosdcard = 2131362121;
        public static final int sdcard_error_message = 2131362122;
        public static final int sdcard_error_message_nosdcard = 2131362123;
        public static final int sdcard_error_title = 2131362124;
        public static final int sdcard_error_title_nosdcard = 2131362125;
        public static final int sdcard_missing_message = 2131362126;
        public static final int sdcard_missing_message_nosdcard = 2131362127;
        public static final int sdcard_missing_title = 2131362128;
        public static final int sdcard_missing_title_nosdcard = 2131362129;
        public static final int search = 2131362130;
        public static final int search_hint = 2131362131;
        public static final int search_lyric = 2131362132;
        public static final int search_settings_description = 2131362133;
        public static final int search_text_hint = 2131362134;
        public static final int search_tip = 2131362135;
        public static final int search_title = 2131362136;
        public static final int secret_question_title = 2131362338;
        public static final int section_login_authenticating = 2131362310;
        public static final int section_login_by_email_button = 2131362313;
        public static final int section_login_by_email_create_new_account = 2131362316;
        public static final int section_login_by_email_email_error = 2131362319;
        public static final int section_login_by_email_forget_password = 2131362317;
        public static final int section_login_by_email_password_error = 2131362320;
        public static final int section_login_by_email_title = 2131362255;
        public static final int section_login_by_email_username_error = 2131362318;
        public static final int section_login_by_mobile_button = 2131362322;
        public static final int section_login_by_mobile_create_new_account = 2131362325;
        public static final int section_login_by_mobile_forget_password = 2131362326;
        public static final int section_login_by_mobile_number = 2131362323;
        public static final int section_login_by_mobile_password = 2131362324;
        public static final int section_login_by_mobile_title = 2131362256;
        public static final int section_login_by_qq = 2131362260;
        public static final int section_login_by_thirdrdparty_title = 2131362257;
        public static final int section_login_by_weibo = 2131362261;
        public static final int section_login_connecting_server = 2131362321;
        public static final int section_login_loginfail_text_both = 2131362311;
        public static final int section_login_loginfail_text_pwonly = 2131362312;
        public static final int section_login_password = 2131362315;
        public static final int section_login_username = 2131362314;
        public static final int section_recovery_by_mobile_authcode = 2131362333;
        public static final int section_recovery_by_mobile_confirm_password = 2131362332;
        public static final int section_recovery_by_mobile_new_password = 2131362331;
        public static final int section_recovery_by_mobile_number = 2131362330;
        public static final int section_recovery_confirm_account = 2131362327;
        public static final int section_recovery_confirm_password_error = 2131362362;
        public static final int section_recovery_password_error = 2131362361;
        public static final int section_recovery_username = 2131362360;
        public static final int section_register_acquire_security_code = 2131362288;
        public static final int section_register_authenticating = 2131362262;
        public static final int section_register_by_email_confirm_password_error = 2131362274;
        public static final int section_register_by_email_confirm_password_not_equal_error = 2131362275;
        public static final int section_register_by_email_email = 2131362267;
        public static final int section_register_by_email_email_error = 2131362272;
        public static final int section_register_by_email_email_exist = 2131362364;
        public static final int section_register_by_email_password = 2131362268;
        public static final int section_register_by_email_password_error = 2131362273;
        public static final int section_register_by_email_register_button = 2131362269;
        public static final int section_register_by_email_register_note = 2131362270;
        public static final int section_register_by_email_safe_answer_error = 2131362276;
        public static final int section_register_by_email_safe_answer_prompt = 2131362277;
        public static final int section_register_by_email_title = 2131362264;
        public static final int section_register_by_email_username = 2131362266;
        public static final int section_register_by_email_username_error = 2131362271;
        public static final int section_register_by_email_username_exist = 2131362363;
        public static final int section_register_by_mobile_acquire_error = 2131362292;
        public static final int section_register_by_mobile_active_cod_confirm_error = 2131362298;
        public static final int section_register_by_mobile_confirm_password_title = 2131362306;
        public static final int section_register_by_mobile_next_button = 2131362297;
        public static final int section_register_by_mobile_number_error = 2131362291;
        public static final int section_register_by_mobile_number_exist_error = 2131362365;
        public static final int section_register_by_mobile_password_error = 2131362308;
        public static final int section_register_by_mobile_password_not_same = 2131362307;
        public static final int section_register_by_mobile_password_title = 2131362305;
        public static final int section_register_by_mobile_reacquire_active_code = 2131362304;
        public static final int section_register_by_mobile_title = 2131362265;
        public static final int section_register_by_moible_number = 2131362287;
        public static final int section_register_fill_password_title = 2131362290;
        public static final int section_register_fill_security_code_title = 2131362289;
        public static final int section_register_finish_title = 2131362376;
        public static final int section_register_registerfail = 2131362263;
        public static final int security_code_note = 2131362294;
        public static final int security_code_title = 2131362295;
        public static final int send = 2131362448;
        public static final int service_start_error_button = 2131362137;
        public static final int service_start_error_msg = 2131362138;
        public static final int service_start_error_title = 2131362139;
        public static final int set_alarm_rongtone = 2131362140;
        public static final int set_call_rongtone = 2131362141;
        public static final int set_download_path = 2131362142;
        public static final int set_suc = 2131362143;
        public static final int set_tone_not_support = 2131362144;
        public static final int setting_about = 2131362145;
        public static final int setting_auto_img = 2131362146;
        public static final int setting_download_path = 2131362147;
        public static final int setting_download_qualification = 2131362148;
        public static final int setting_listen_qualification = 2131362149;
        public static final int setting_time_filter = 2131362150;
        public static final int setting_timer = 2131362151;
        public static final int settings = 2131362152;
        public static final int share = 2131362153;
        public static final int share_musicinfo = 2131362154;
        public static final int share_musicinfo2 = 2131362155;
        public static final int share_nubia_text = 2131362156;
        public static final int share_to = 2131362157;
        public static final int share_to_weibo = 2131362158;
        public static final int share_to_weixin = 2131362159;
        public static final int share_to_weixin_friends = 2131362160;
        public static final int sharefile = 2131362161;
        public static final int shareinfo = 2131362162;
        public static final int shuff_play = 2131362163;
        public static final int shuffle_all = 2131362164;
        public static final int shuffle_off_notif = 2131362165;
        public static final int shuffle_on_notif = 2131362166;
        public static final int silent = 2131362167;
        public static final int sina_weibo_auth_cancel = 2131362168;
        public static final int sina_weibo_auth_failed = 2131362169;
        public static final int sina_weibo_auth_success = 2131362170;
        public static final int sina_weibo_download_cancel = 2131362171;
        public static final int sina_weibo_share_cancel = 2131362172;
        public static final int sina_weibo_share_failed = 2131362173;
        public static final int sina_weibo_share_not_support = 2131362174;
        public static final int sina_weibo_share_success = 2131362175;
        public static final int singer = 2131362176;
        public static final int singer_album_text = 2131362177;
        public static final int singer_song_text = 2131362178;
        public static final int single_num_of_song = 2131362179;
        public static final int singlesong = 2131362180;
        public static final int singlesongs = 2131362181;
        public static final int skin_dl_complete_toast = 2131362182;
        public static final int skin_downloading = 2131362183;
        public static final int skin_update = 2131362184;
        public static final int skip = 2131362185;
        public static final int song_unit = 2131362186;
        public static final int songs_num = 2131362187;
        public static final int sort_play = 2131362188;
        public static final int space_not_enough = 2131362189;
        public static final int stack_exception = 2131362190;
        public static final int start_recognize = 2131362191;
        public static final int starttime = 2131362192;
        public static final int stop_recognize = 2131362193;
        public static final int storage_sdcard = 2131362194;
        public static final int streamloadingtext = 2131362195;
        public static final int switch_off = 2131362196;
        public static final int switch_on = 2131362197;
        public static final int syncing_mediafiles_info = 2131362198;
        public static final int system_abnormaly = 2131362199;
        public static final int thirdparty_login_finish = 2131362378;
        public static final int thirdparty_login_first = 2131362382;
        public static final int thirdparty_login_tips = 2131362379;
        public static final int thirdparty_qq = 2131362380;
        public static final int thirdparty_wb = 2131362381;
        public static final int time_add = 2131362200;
        public static final int time_sub = 2131362201;
        public static final int timeclose = 2131362202;
        public static final int timeclose_closeapplication = 2131362203;
        public static final int timeout = 2131362204;
        public static final int timer_format = 2131362205;
        public static final int title_activity_main = 2131362246;
        public static final int topic = 2131362206;
        public static final int topic_type = 2131362207;
        public static final int toplist = 2131362208;
        public static final int tracks_title = 2131362209;
        public static final int try_again = 2131362210;
        public static final int type_all = 2131362211;
        public static final int unknown_album_name = 2131362212;
        public static final int unknown_artist_name = 2131362213;
        public static final int unknown_music = 2131362214;
        public static final int unkonw_version = 2131362215;
        public static final int up_pull_refresh = 2131362216;
        public static final int update_app_prompt = 2131362428;
        public static final int update_manual_check = 2131362426;
        public static final int update_manual_check_wait = 2131362427;
        public static final int update_message = 2131362217;
        public static final int update_title = 2131362218;
        public static final int update_version = 2131362419;
        public static final int update_version_alreadyrefresh = 2131362430;
        public static final int update_version_cancel = 2131362436;
        public static final int update_version_doing = 2131362429;
        public static final int update_version_ignore = 2131362425;
        public static final int update_version_install = 2131362431;
        public static final int update_version_message = 2131362422;
        public static final int update_version_net_error = 2131362435;
        public static final int update_version_newversion = 2131362432;
        public static final int update_version_no = 2131362424;
        public static final int update_version_no_storage = 2131362437;
        public static final int update_version_nonet = 2131362434;
        public static final int update_version_nowversion = 2131362433;
        public static final int update_version_progress_0 = 2131362439;
        public static final int update_version_sum = 2131362420;
        public static final int update_version_title = 2131362421;
        public static final int update_version_yes = 2131362423;
        public static final int user_feedback_str = 2131362219;
        public static final int version_detect = 2131362220;
        public static final int vip = 2131362221;
        public static final int vip_date = 2131362222;
        public static final int vip_high_quality = 2131362223;
        public static final int vip_user = 2131362224;
        public static final int vip_user_des = 2131362225;
        public static final int voice_error_network_disconnect = 2131362226;
        public static final int voice_error_network_internal = 2131362227;
        public static final int voice_error_pid = 2131362228;
        public static final int voice_network_timeout = 2131362229;
        public static final int voice_no_result = 2131362230;
        public static final int voice_other_error = 2131362231;
        public static final int voice_recognize = 2131362232;
        public static final int wait_collecting = 2131362233;
        public static final int wait_loading = 2131362234;
        public static final int watch_foldrpath = 2131362235;
        public static final int weixin_not_installed = 2131362236;
        public static final int weixin_not_support_friends = 2131362237;
        public static final int widget_initial_text = 2131362238;
        public static final int working_songs = 2131362239;
        public static final int yes = 2131362240;
    }

    /**
     * Each constant is an Android resource ID of the form 0xPPTTEEEE: package byte 0x7f, type byte
     * 0x04 for animations, then a 16-bit entry index. These are compile-time constants, so javac
     * copies the numbers into every class that reads them, and any change needs those callers rebuilt.
     */
    public static final class anim {
        public static final int anim_enter = 0x7f040000;
        public static final int anim_enter_playback = 0x7f040001;
        public static final int anim_exit = 0x7f040002;
        public static final int anim_exit_playback = 0x7f040003;
        public static final int anim_resume_playback = 0x7f040004;
        public static final int back_enter = 0x7f040005;
        public static final int back_exit = 0x7f040006;
        public static final int imageview_alpha = 0x7f040007;
        public static final int item_click_feedback = 0x7f040008;
        public static final int loading_progressbar = 0x7f040009;
        public static final int nowplaying_meter_1 = 0x7f04000a;
        public static final int nowplaying_meter_2 = 0x7f04000b;
        public static final int nowplaying_meter_3 = 0x7f04000c;
        public static final int nowplaying_meter_4 = 0x7f04000d;
        /**
         * Declaration order is not ID order. These nubia_res_ entries take 0x15 to 0x1a, after
         * waiting_playing at 0x14, so nothing may assume this list is sorted by value.
         */
        public static final int nubia_res_dialog_alpha_in = 0x7f040015;
        public static final int nubia_res_dialog_enter = 0x7f040016;
        public static final int nubia_res_dialog_exit = 0x7f040017;
        public static final int nubia_res_dialog_layout_scale = 0x7f040018;
        public static final int nubia_res_grow_fade_in_from_bottom = 0x7f040019;
        public static final int nubia_res_shrink_fade_out_from_bottom = 0x7f04001a;
        public static final int push_left_in = 0x7f04000e;
        public static final int push_left_out = 0x7f04000f;
        public static final int push_right_in = 0x7f040010;
        public static final int push_right_out = 0x7f040011;
        public static final int slide_in_right = 0x7f040012;
        public static final int slide_out_left = 0x7f040013;
        public static final int waiting_playing = 0x7f040014;
    }

    /**
     * Array IDs use type byte 0x06. For example, 0x7f060018 is package 0x7f, type 0x06, entry 0x18
     * (24), the highest here. The 25 names fill entries 0 to 24, each distinct, so a new array would
     * take 0x19.
     */
    public static final class array {
        public static final int about_items = 0x7f060000;
        public static final int ark_download_quality = 0x7f060001;
        public static final int ark_playpage_more = 0x7f060002;
        public static final int ark_playpage_more_inter = 0x7f060003;
        public static final int ark_playpage_more_inter_no_effect = 0x7f060004;
        public static final int ark_playpage_more_no_effect = 0x7f060005;
        public static final int ark_playpage_more_online = 0x7f060006;
        public static final int ark_playpage_more_online_no_effect = 0x7f060007;
        public static final int ark_playpage_more_radio = 0x7f060008;
        public static final int artist_category = 0x7f060009;
        public static final int artist_typeitem_arrays = 0x7f06000a;
        public static final int content_str_array = 0x7f06000b;
        /**
         * The country arrays run name 0x14, code 0x15, mobile-login code 0x16, and safe_question 0x17
         * comes before safe_code 0x18. Lookups go by value, not by position in this list.
         */
        public static final int country_code = 0x7f060015;
        public static final int country_code_for_mobile_login = 0x7f060016;
        public static final int country_name = 0x7f060014;
        public static final int download_quality_array = 0x7f06000c;
        public static final int folder_operation = 0x7f06000d;
        public static final int listen_array = 0x7f06000e;
        public static final int more_activity = 0x7f06000f;
        public static final int playlist_operation = 0x7f060010;
        public static final int playlist_song_operation = 0x7f060011;
        public static final int safe_code = 0x7f060018;
        public static final int safe_question = 0x7f060017;
        public static final int song_operation = 0x7f060012;
        public static final int top_type_list = 0x7f060013;
    }

    /**
     * Attribute IDs use type byte 0x01 and run without gaps from 0x7f010000 to 0x7f010019, 26 entries
     * in ascending order. This list is not alphabetical, so a new attribute must take an unused index
     * rather than a slot chosen by name.
     */
    public static final class attr {
        public static final int buttonstr = 0x7f010000;
        public static final int hintstr = 0x7f010001;
        public static final int popupMenuStyle = 0x7f010002;
        public static final int textAppearanceExtraSmall = 0x7f010003;
        public static final int textAppearanceExtraSpecial = 0x7f010004;
        public static final int nubiaTabItemWidth = 0x7f010005;
        public static final int nubiaTabIndicatorMarginTop = 0x7f010006;
        /**
         * The nubia_res_ attributes occupy 0x07 to 0x19, after the five unprefixed ones.
         */
        public static final int nubia_res_numberPickerStyle = 0x7f010007;
        public static final int nubia_res_timePickerStyle = 0x7f010008;
        public static final int nubia_res_datePickerStyle = 0x7f010009;
        public static final int nubia_res_startYear = 0x7f01000a;
        public static final int nubia_res_endYear = 0x7f01000b;
        public static final int nubia_res_spinnersShown = 0x7f01000c;
        public static final int nubia_res_calendarViewShown = 0x7f01000d;
        public static final int nubia_res_minDate = 0x7f01000e;
        public static final int nubia_res_maxDate = 0x7f01000f;
        public static final int nubia_res_solidColor = 0x7f010010;
        public static final int nubia_res_selectionDivider = 0x7f010011;
        public static final int nubia_res_selectionDividerHeight = 0x7f010012;
        public static final int nubia_res_selectionDividersDistance = 0x7f010013;
        public static final int nubia_res_internalMinHeight = 0x7f010014;
        public static final int nubia_res_internalMaxHeight = 0x7f010015;
        public static final int nubia_res_internalMinWidth = 0x7f010016;
        public static final int nubia_res_internalMaxWidth = 0x7f010017;
        public static final int nubia_res_internalLayout = 0x7f010018;
        public static final int nubia_res_virtualButtonPressedDrawable = 0x7f010019;
    }

    public static final class bool {
        public static final int nubia_res_alertDialogCenterButtons = 0x7f070001;
        public static final int nubia_res_config_closeDialogWhenTouchOutside = 0x7f070002;
        /**
         * This holds entry 0x0000 although it is listed last; bools are declared in name order, not ID
         * order.
         */
        public static final int screen_orientation_only_portrait = 0x7f070000;
    }

    /**
     * Color IDs use type byte 0x08. The 200 constants fill entries 0x00 to 0xc7 (0 to 199) with no gap
     * and no repeat, so the next new color would be 0x7f0800c8. They are static final ints inlined at
     * compile time, so renumbering needs every user rebuilt.
     */
    public static final class color {
        /**
         * Entries 0x00 to 0x2f run in name order from here through menu_item_sub_text_selector.
         */
        public static final int actionbar_bg_color = 0x7f080000;
        public static final int actionbar_text_color = 0x7f080001;
        public static final int appwidget_text = 0x7f080002;
        public static final int appwidget_text_selector = 0x7f080003;
        public static final int ark_color_black = 0x7f080004;
        public static final int ark_color_black_blue_selector = 0x7f080005;
        public static final int ark_color_black_selector = 0x7f080006;
        public static final int ark_color_black_text = 0x7f080007;
        public static final int ark_color_blue_light = 0x7f080008;
        public static final int ark_color_gray = 0x7f080009;
        public static final int ark_color_gray_drak = 0x7f08000a;
        public static final int ark_color_gray_drak_more = 0x7f08000b;
        public static final int ark_color_gray_drak_selector = 0x7f08000c;
        public static final int ark_color_gray_hint_text = 0x7f08000d;
        public static final int ark_color_gray_hint_text_selector = 0x7f08000e;
        public static final int ark_color_gray_light_bg = 0x7f08000f;
        public static final int ark_color_gray_light_selector = 0x7f080010;
        public static final int ark_color_gray_light_text = 0x7f080011;
        public static final int ark_color_green_light = 0x7f080012;
        public static final int ark_color_grid_text2_grey = 0x7f080013;
        public static final int ark_color_grid_text2_grey_selector = 0x7f080014;
        public static final int ark_color_light_blue = 0x7f080015;
        public static final int ark_color_list_item_black = 0x7f080016;
        public static final int ark_color_list_item_white = 0x7f080017;
        public static final int ark_color_lstview_divider = 0x7f080018;
        public static final int ark_color_minibar_bg = 0x7f080019;
        public static final int ark_color_playpage_white = 0x7f08001a;
        public static final int ark_color_red_drak = 0x7f08001b;
        public static final int ark_color_red_light_bg = 0x7f08001c;
        public static final int ark_color_red_light_selector = 0x7f08001d;
        public static final int ark_color_red_light_text = 0x7f08001e;
        public static final int ark_color_white_bg = 0x7f08001f;
        public static final int ark_color_white_selector = 0x7f080020;
        public static final int ark_color_white_text = 0x7f080021;
        /**
         * This is entry 0x22, a separate resource from nubia_res_background_holo_light at 0x74 despite
         * the shared name suffix.
         */
        public static final int ark_nubia_res_background_holo_light = 0x7f080022;
        public static final int ark_nubia_res_bright_foreground_holo_dark = 0x7f080023;
        public static final int key_word_deep_grey = 0x7f080024;
        public static final int key_word_light_grey = 0x7f080025;
        public static final int letter_lstview_bg_color = 0x7f080026;
        public static final int letter_lstview_sel_text_color = 0x7f080027;
        public static final int letter_lstview_text_color = 0x7f080028;
        public static final int listitem_normal_color = 0x7f080029;
        public static final int listitem_pressed_color = 0x7f08002a;
        public static final int listitem_selected_color = 0x7f08002b;
        public static final int menu_item_main_text = 0x7f08002c;
        public static final int menu_item_main_text_selector = 0x7f08002d;
        public static final int menu_item_sub_text = 0x7f08002e;
        public static final int menu_item_sub_text_selector = 0x7f08002f;
        /**
         * The nubia_res_ run starts here at 0x40. Black is 0x41 and nubia_res_transparent 0x42, while
         * background_dark, declared next, is 0x43.
         */
        public static final int nubia_res_safe_mode_text = 0x7f080040;
        public static final int nubia_res_background_dark = 0x7f080043;
        public static final int nubia_res_background_light = 0x7f080044;
        public static final int nubia_res_black = 0x7f080041;
        /**
         * Dark and light variants alternate by ID: dark 0x45, light 0x46, dark_disabled 0x47,
         * light_disabled 0x48, dark_inverse 0x49, light_inverse 0x4a.
         */
        public static final int nubia_res_bright_foreground_dark = 0x7f080045;
        public static final int nubia_res_bright_foreground_dark_disabled = 0x7f080047;
        public static final int nubia_res_bright_foreground_dark_inverse = 0x7f080049;
        public static final int nubia_res_bright_foreground_light = 0x7f080046;
        public static final int nubia_res_bright_foreground_light_disabled = 0x7f080048;
        public static final int nubia_res_bright_foreground_light_inverse = 0x7f08004a;
        public static final int nubia_res_dim_foreground_dark = 0x7f08004b;
        public static final int nubia_res_dim_foreground_dark_disabled = 0x7f08004c;
        public static final int nubia_res_dim_foreground_dark_inverse = 0x7f08004d;
        public static final int nubia_res_dim_foreground_dark_inverse_disabled = 0x7f08004e;
        public static final int nubia_res_dim_foreground_light = 0x7f080050;
        public static final int nubia_res_dim_foreground_light_disabled = 0x7f080051;
        public static final int nubia_res_dim_foreground_light_inverse = 0x7f080052;
        public static final int nubia_res_dim_foreground_light_inverse_disabled = 0x7f080053;
        /**
         * This is 0x4f, the slot between dim_foreground_dark_inverse_disabled at 0x4e and
         * dim_foreground_light at 0x50.
         */
        public static final int nubia_res_hint_foreground_dark = 0x7f08004f;
        public static final int nubia_res_hint_foreground_light = 0x7f080054;
        public static final int nubia_res_highlighted_text_dark = 0x7f080055;
        public static final int nubia_res_highlighted_text_light = 0x7f080056;
        public static final int nubia_res_link_text_dark = 0x7f080057;
        public static final int nubia_res_link_text_light = 0x7f080058;
        public static final int nubia_res_suggestion_highlight_text = 0x7f080059;
        /**
         * darker_gray at 0x5b is declared before lighter_gray at 0x5a.
         */
        public static final int nubia_res_darker_gray = 0x7f08005b;
        public static final int nubia_res_lighter_gray = 0x7f08005a;
        public static final int nubia_res_perms_dangerous_grp_color = 0x7f08005c;
        public static final int nubia_res_perms_dangerous_perm_color = 0x7f08005d;
        public static final int nubia_res_shadow = 0x7f08005e;
        public static final int nubia_res_perms_costs_money = 0x7f08005f;
        public static final int nubia_res_search_url_text_normal = 0x7f080060;
        public static final int nubia_res_search_url_text_selected = 0x7f080061;
        public static final int nubia_res_search_url_text_pressed = 0x7f080062;
        public static final int nubia_res_search_widget_corpus_item_background = 0x7f080063;
        public static final int nubia_res_sliding_tab_text_color_active = 0x7f080064;
        public static final int nubia_res_sliding_tab_text_color_shadow = 0x7f080065;
        public static final int nubia_res_keyguard_text_color_normal = 0x7f080066;
        public static final int nubia_res_keyguard_text_color_unlock = 0x7f080067;
        public static final int nubia_res_keyguard_text_color_soundoff = 0x7f080068;
        public static final int nubia_res_keyguard_text_color_soundon = 0x7f080069;
        public static final int nubia_res_keyguard_text_color_decline = 0x7f08006a;
        public static final int nubia_res_lockscreen_clock_background = 0x7f08006b;
        public static final int nubia_res_lockscreen_clock_foreground = 0x7f08006c;
        public static final int nubia_res_lockscreen_clock_am_pm = 0x7f08006d;
        public static final int nubia_res_lockscreen_owner_info = 0x7f08006e;
        public static final int nubia_res_kg_multi_user_text_active = 0x7f08006f;
        public static final int nubia_res_kg_multi_user_text_inactive = 0x7f080070;
        public static final int nubia_res_kg_widget_pager_gradient = 0x7f080071;
        public static final int nubia_res_facelock_spotlight_mask = 0x7f080072;
        public static final int nubia_res_background_holo_dark = 0x7f080073;
        public static final int nubia_res_background_holo_light = 0x7f080074;
        /**
         * In the holo block 0x75 to 0x88 the disabled variants are declared first: this one is 0x77,
         * while bright_foreground_holo_dark two lines below is 0x75.
         */
        public static final int nubia_res_bright_foreground_disabled_holo_dark = 0x7f080077;
        public static final int nubia_res_bright_foreground_disabled_holo_light = 0x7f080078;
        public static final int nubia_res_bright_foreground_holo_dark = 0x7f080075;
        public static final int nubia_res_bright_foreground_holo_light = 0x7f080076;
        public static final int nubia_res_bright_foreground_inverse_holo_dark = 0x7f080079;
        public static final int nubia_res_bright_foreground_inverse_holo_light = 0x7f08007a;
        public static final int nubia_res_dim_foreground_disabled_holo_dark = 0x7f08007c;
        public static final int nubia_res_dim_foreground_disabled_holo_light = 0x7f080081;
        /**
         * Dark dim and hint colors take 0x7b to 0x7f and the light ones 0x80 to 0x84. Each light entry
         * is its dark twin plus 5, for example 0x7b and 0x80.
         */
        public static final int nubia_res_dim_foreground_holo_dark = 0x7f08007b;
        public static final int nubia_res_dim_foreground_holo_light = 0x7f080080;
        public static final int nubia_res_dim_foreground_inverse_disabled_holo_dark = 0x7f08007e;
        public static final int nubia_res_dim_foreground_inverse_disabled_holo_light = 0x7f080083;
        public static final int nubia_res_dim_foreground_inverse_holo_dark = 0x7f08007d;
        public static final int nubia_res_dim_foreground_inverse_holo_light = 0x7f080082;
        public static final int nubia_res_hint_foreground_holo_dark = 0x7f08007f;
        public static final int nubia_res_hint_foreground_holo_light = 0x7f080084;
        public static final int nubia_res_highlighted_text_holo_dark = 0x7f080085;
        public static final int nubia_res_highlighted_text_holo_light = 0x7f080086;
        public static final int nubia_res_link_text_holo_dark = 0x7f080087;
        public static final int nubia_res_link_text_holo_light = 0x7f080088;
        public static final int nubia_res_group_button_dialog_pressed_holo_dark = 0x7f080089;
        public static final int nubia_res_group_button_dialog_focused_holo_dark = 0x7f08008a;
        public static final int nubia_res_group_button_dialog_pressed_holo_light = 0x7f08008b;
        public static final int nubia_res_group_button_dialog_focused_holo_light = 0x7f08008c;
        public static final int nubia_res_legacy_pressed_highlight = 0x7f08008d;
        public static final int nubia_res_legacy_selected_highlight = 0x7f08008e;
        public static final int nubia_res_legacy_long_pressed_highlight = 0x7f08008f;
        public static final int nubia_res_holo_dark_blue_light = 0x7f080090;
        public static final int nubia_res_holo_dark_light = 0x7f080091;
        public static final int nubia_res_holo_blue_light = 0x7f080092;
        public static final int nubia_res_holo_green_light = 0x7f080093;
        public static final int nubia_res_holo_red_light = 0x7f080094;
        public static final int nubia_res_holo_blue_dark = 0x7f080095;
        public static final int nubia_res_holo_green_dark = 0x7f080096;
        public static final int nubia_res_holo_red_dark = 0x7f080097;
        public static final int nubia_res_holo_purple = 0x7f080098;
        public static final int nubia_res_holo_orange_light = 0x7f080099;
        public static final int nubia_res_holo_orange_dark = 0x7f08009a;
        public static final int nubia_res_holo_blue_bright = 0x7f08009b;
        public static final int nubia_res_keyguard_avatar_frame_color = 0x7f08009c;
        public static final int nubia_res_keyguard_avatar_frame_shadow_color = 0x7f08009d;
        public static final int nubia_res_keyguard_avatar_nick_color = 0x7f08009e;
        public static final int nubia_res_keyguard_avatar_frame_pressed_color = 0x7f08009f;
        public static final int nubia_res_actionbar_title_blureffect_color = 0x7f0800a0;
        public static final int nubia_res_action_bar_text_not_chosen = 0x7f0800a1;
        public static final int nubia_res_action_bar_text_chosen = 0x7f0800a2;
        public static final int nubia_res_character_list_letter_default = 0x7f0800a3;
        public static final int nubia_res_character_list_letter_chosen = 0x7f0800a4;
        public static final int nubia_res_character_list_background = 0x7f0800a5;
        public static final int nubia_res_primary_text_dark = 0x7f0800b8;
        public static final int nubia_res_primary_text_disable_only_holo_dark = 0x7f0800b9;
        public static final int nubia_res_primary_text_disable_only_holo_light = 0x7f0800ba;
        /**
         * This is entry 0x30, between menu_item_sub_text_selector at 0x2f and picker_ark_color_black
         * at 0x31, although it is declared among the text colors at 0xb8 to 0xc7. Resources resolve by
         * number, so the line's position here has no effect.
         */
        public static final int nubia_res_primary_text_holo_dark = 0x7f080030;
        public static final int nubia_res_primary_text_holo_light = 0x7f0800bb;
        public static final int nubia_res_primary_text_light = 0x7f0800bc;
        public static final int nubia_res_primary_text_light_disable_only = 0x7f0800bd;
        public static final int nubia_res_primary_text_nodisable_holo_dark = 0x7f0800be;
        public static final int nubia_res_primary_text_nodisable_holo_light = 0x7f0800bf;
        public static final int nubia_res_secondary_text_holo_dark = 0x7f0800c0;
        public static final int nubia_res_secondary_text_holo_light = 0x7f0800c1;
        public static final int nubia_res_secondary_text_light = 0x7f0800c2;
        public static final int nubia_res_secondary_text_nodisable_holo_dark = 0x7f0800c3;
        public static final int nubia_res_secondary_text_nodisable_holo_light = 0x7f0800c4;
        public static final int nubia_res_tab_indicator_text = 0x7f0800c5;
        public static final int nubia_res_tertiary_text_holo_dark = 0x7f0800c6;
        public static final int nubia_res_tertiary_text_holo_light = 0x7f0800c7;
        /**
         * nubia_res_transparent (0x42) and transparent (0x39) are two separate entries. Each ID
         * resolves to its own resource, so swapping them can change what is drawn if their definitions
         * differ.
         */
        public static final int nubia_res_transparent = 0x7f080042;
        /**
         * The picker_ colors are separate entries from their ark_color_ namesakes; for example,
         * picker_ark_color_black is 0x31 and ark_color_black is 0x04.
         */
        public static final int picker_ark_color_black = 0x7f080031;
        public static final int picker_ark_color_black_selector = 0x7f080032;
        public static final int picker_ark_color_gray_drak = 0x7f080033;
        public static final int picker_ark_color_gray_drak_selector = 0x7f080034;
        public static final int picker_ark_color_white_text = 0x7f080035;
        public static final int progress_bg_color = 0x7f080036;
        public static final int progress_buffer_color = 0x7f080037;
        public static final int progress_color = 0x7f080038;
        public static final int transparent = 0x7f080039;
        public static final int widget_text_shadow = 0x7f08003a;
        public static final int widget_text_shadow_selector = 0x7f08003b;
        public static final int window_actionbar_title_color = 0x7f08003c;
        public static final int window_actionbar_title_color_selector = 0x7f08003d;
        public static final int window_background = 0x7f08003e;
        public static final int window_background_selector = 0x7f08003f;
        /**
         * This holds 0xb7, the top of the 0xa6 to 0xb7 run, though it is declared above the zfeed
         * colors (0xa7 to 0xb6).
         */
        public static final int ark_color_red_dark_bg = 0x7f0800b7;
        public static final int zfeed_background = 0x7f0800ae;
        public static final int zfeed_blue_gray = 0x7f0800b1;
        public static final int zfeed_bottom_bar_bg_color = 0x7f0800b6;
        public static final int zfeed_dark_gray = 0x7f0800af;
        public static final int zfeed_feed_fragment_bg = 0x7f0800a8;
        public static final int zfeed_feed_item_bg = 0x7f0800b3;
        public static final int zfeed_feed_item_desc_bg = 0x7f0800a9;
        public static final int zfeed_feed_item_feedback_tv_bg = 0x7f0800ab;
        public static final int zfeed_feed_item_like_text_color = 0x7f0800b4;
        public static final int zfeed_feed_item_user_bg = 0x7f0800aa;
        public static final int zfeed_light_blue = 0x7f0800a7;
        public static final int zfeed_light_gray = 0x7f0800b0;
        public static final int zfeed_line_bg = 0x7f0800ac;
        public static final int zfeed_main_red = 0x7f0800b2;
        public static final int zfeed_pull_to_refresh_gray = 0x7f0800b5;
        public static final int zfeed_topic_text_color = 0x7f0800ad;
        /**
         * This holds 0xa6, the lowest entry of this tail, though it is declared last.
         */
        public static final int upgrade_color_white = 0x7f0800a6;
    }

    /**
     * Each field is a static final int with a constant initializer, so javac copies the number into
     * every class that reads it. A changed value here only reaches callers that are recompiled against
     * this file. The class has no instance members; read the fields statically.
     */
    public static final class dimen {
        /**
         * The dimension IDs form one unbroken run. It starts here at 2131296256 and rises by one per
         * field, so every field in this class has a distinct value and each ID maps back to exactly
         * one name.
         */
        public static final int action_text_size = 2131296256;

        public static final int activity_horizontal_margin = 2131296257;
        public static final int activity_vertical_margin = 2131296258;
        public static final int ads_image_height = 2131296259;
        public static final int album_image_gap = 2131296260;
        public static final int album_image_height = 2131296261;
        public static final int album_image_padding_letters = 2131296262;
        public static final int album_image_padding_top = 2131296263;
        public static final int album_image_width = 2131296264;

        public static final int arc_singers_info_text_max_width = 2131296265;
        /**
         * A name that contains a pixel count still holds only an identifier: ark_100_px is 2131296267,
         * not 100. Resolve it through a dimension lookup such as Resources.getDimensionPixelSize.
         * Using the field itself as a length would give a size of over two billion pixels.
         */
        public static final int ark_0_px = 2131296266;
        public static final int ark_100_px = 2131296267;
        public static final int ark_109_px = 2131296268;
        /**
         * Values follow the text order of the names, not the number inside them. ark_109_px is
         * 2131296268 and ark_10_px is 2131296269, so the numeric part of a name cannot be used to
         * predict its neighbour's ID.
         */
        public static final int ark_10_px = 2131296269;
        public static final int ark_114_px = 2131296270;
        public static final int ark_120_px = 2131296271;
        public static final int ark_138_px = 2131296272;
        public static final int ark_140_px = 2131296273;
        public static final int ark_1440_px = 2131296274;
        public static final int ark_144_px = 2131296275;
        public static final int ark_150_px = 2131296276;
        public static final int ark_15_px = 2131296277;
        public static final int ark_160_px = 2131296278;
        public static final int ark_169_px = 2131296279;
        public static final int ark_16_px = 2131296280;
        public static final int ark_180_px = 2131296281;
        public static final int ark_192_px = 2131296282;
        public static final int ark_200_px = 2131296283;
        public static final int ark_20_px = 2131296284;
        public static final int ark_250_px = 2131296285;
        public static final int ark_25_px = 2131296286;
        public static final int ark_2_px = 2131296287;
        public static final int ark_30_px = 2131296288;
        public static final int ark_320_px = 2131296289;
        public static final int ark_324_px = 2131296290;
        public static final int ark_33_px = 2131296291;
        public static final int ark_34_px = 2131296292;
        public static final int ark_3_px = 2131296293;
        public static final int ark_400_px = 2131296294;
        public static final int ark_40_px = 2131296295;
        public static final int ark_42_px = 2131296296;
        public static final int ark_471_px = 2131296297;
        /**
         * The 480dpi part is only part of the name. ark_480dpi_10_px is an ordinary ID in the same
         * run, 2131296298, with no separate range for it.
         */
        public static final int ark_480dpi_10_px = 2131296298;
        public static final int ark_480dpi_40_px = 2131296299;
        public static final int ark_480dpi_42_px = 2131296300;
        public static final int ark_480dpi_80_px = 2131296301;
        public static final int ark_480dpi_90_px = 2131296302;
        public static final int ark_50_px = 2131296303;
        public static final int ark_540_px = 2131296304;
        public static final int ark_55_px = 2131296305;
        public static final int ark_583_px = 2131296306;
        public static final int ark_58_px = 2131296307;
        public static final int ark_60_px = 2131296308;
        public static final int ark_630_px = 2131296309;
        public static final int ark_700_px = 2131296310;
        public static final int ark_750_px = 2131296311;
        public static final int ark_75_px = 2131296312;
        public static final int ark_76_px = 2131296313;
        public static final int ark_79_px = 2131296314;
        public static final int ark_80_px = 2131296315;
        public static final int ark_820_px = 2131296316;
        public static final int ark_86_px = 2131296317;
        public static final int ark_880_px = 2131296318;
        public static final int ark_91_px = 2131296319;
        public static final int ark_960_px = 2131296320;
        public static final int ark_action_bar_height = 2131296321;
        public static final int ark_artist_selectletter_height = 2131296322;
        public static final int ark_artist_selectletter_width = 2131296323;
        public static final int ark_artist_type_height = 2131296324;
        public static final int ark_artist_type_height_land = 2131296325;
        public static final int ark_artist_type_paddingleft = 2131296326;
        public static final int ark_artist_type_paddingright = 2131296327;
        public static final int ark_artist_type_paddingtop = 2131296328;
        public static final int ark_artistlist_actionbar_button_width = 2131296329;
        public static final int ark_bottom_button_margin_bottom = 2131296330;
        public static final int ark_bottom_button_margin_right = 2131296331;
        public static final int ark_bottom_menu_bg_size = 2131296332;
        public static final int ark_bottom_menu_icon_height = 2131296333;
        public static final int ark_bottom_menu_icon_width = 2131296334;
        public static final int ark_button_padding = 2131296335;
        public static final int ark_common_about_size = 2131296336;
        public static final int ark_common_forAll_137px = 2131296337;
        public static final int ark_common_forAll_15px = 2131296338;
        public static final int ark_common_forAll_169px = 2131296339;
        public static final int ark_common_forAll_16px = 2131296340;
        public static final int ark_common_forAll_27px = 2131296341;
        public static final int ark_common_forAll_2px = 2131296342;
        public static final int ark_common_forAll_33px = 2131296343;
        public static final int ark_common_forAll_36px_except480dp = 2131296344;
        public static final int ark_common_forAll_3px = 2131296345;
        public static final int ark_common_forAll_60px = 2131296346;
        public static final int ark_common_forAll_75px_except480dp = 2131296347;
        public static final int ark_common_forAll_76px = 2131296348;
        public static final int ark_common_forAll_90px_except480dp = 2131296349;
        public static final int ark_common_forAll_except_Z7_350px = 2131296350;
        public static final int ark_common_nubia_res_switch_min_width = 2131296351;
        public static final int ark_common_nubia_res_switch_text_padding = 2131296352;
        public static final int ark_common_statucbar_padding_gap = 2131296353;
        public static final int ark_common_statucbar_padding_right = 2131296354;
        public static final int ark_common_statusbar_size = 2131296355;
        public static final int ark_createplaylist_margin = 2131296356;
        public static final int ark_cut_view_height = 2131296357;
        public static final int ark_folder_iconize = 2131296358;
        public static final int ark_folder_padding_left = 2131296359;
        public static final int ark_grid_image_padding_right = 2131296360;
        public static final int ark_grid_image_size = 2131296361;
        public static final int ark_gridview_paddingtop = 2131296362;
        public static final int ark_icon_margintxt = 2131296363;
        public static final int ark_indicator_default = 2131296364;
        public static final int ark_indicator_height = 2131296365;
        public static final int ark_indicator_margin_top = 2131296366;
        public static final int ark_indicator_now = 2131296367;
        public static final int ark_indicator_width = 2131296368;
        public static final int ark_layout_button_height = 2131296369;
        public static final int ark_letter_bg_size = 2131296370;
        public static final int ark_letter_padding_left = 2131296371;
        public static final int ark_line_height = 2131296372;
        public static final int ark_listitem_checkbox_size = 2131296373;
        public static final int ark_listitem_hugu_height = 2131296374;
        public static final int ark_listitem_medium_height = 2131296375;
        public static final int ark_listitem_paddingleft = 2131296376;
        public static final int ark_listitem_paddingright = 2131296377;
        public static final int ark_listitem_paddingtop = 2131296378;
        public static final int ark_listitem_small_height = 2131296379;
        public static final int ark_listview_grouplist_height = 2131296380;
        public static final int ark_local_category_img_marginTop = 2131296381;
        public static final int ark_local_category_text_marginTop = 2131296382;
        public static final int ark_local_main_hight = 2131296383;
        public static final int ark_local_main_hight_land = 2131296384;
        public static final int ark_local_main_img_hight = 2131296385;
        public static final int ark_local_main_img_width = 2131296386;
        public static final int ark_local_main_margin = 2131296387;
        public static final int ark_local_main_marginLeft = 2131296388;
        public static final int ark_local_main_marginLeft_land = 2131296389;
        public static final int ark_local_main_marginTop = 2131296390;
        public static final int ark_local_main_marginTop_land = 2131296391;
        public static final int ark_local_main_margin_land = 2131296392;
        public static final int ark_local_main_text_margin = 2131296393;
        public static final int ark_local_sub_hight = 2131296394;
        public static final int ark_local_sub_hight_land = 2131296395;
        public static final int ark_local_sub_img_size = 2131296396;
        public static final int ark_local_sub_layout_margin = 2131296397;
        public static final int ark_local_sub_layout_width = 2131296398;
        public static final int ark_local_sub_margin = 2131296399;
        public static final int ark_local_sub_margin_land = 2131296400;
        public static final int ark_local_sub_text_margin = 2131296401;
        public static final int ark_minibar_nexticon_size = 2131296402;
        public static final int ark_minibar_paddinggap = 2131296403;
        public static final int ark_minibar_paddinggap_land = 2131296404;
        public static final int ark_minibar_paddingright = 2131296405;
        public static final int ark_minibar_paddingright_land = 2131296406;
        public static final int ark_minibar_playanmi_imagesize = 2131296407;
        public static final int ark_minibar_playicon_size = 2131296408;
        public static final int ark_minibar_preicon_size = 2131296409;
        public static final int ark_minibar_testmargin = 2131296410;
        public static final int ark_music_listitem_normal = 2131296411;
        public static final int ark_music_player_bar_sidelen = 2131296412;
        public static final int ark_musicindicator_marginright = 2131296413;
        public static final int ark_musicpicker_boundary_height = 2131296414;
        public static final int ark_musicpicker_boundary_width = 2131296415;
        public static final int ark_musicpicker_config_bgtop = 2131296416;
        public static final int ark_musicpicker_config_boundaryleftx = 2131296417;
        public static final int ark_musicpicker_config_boundarytop = 2131296418;
        public static final int ark_musicpicker_config_speleft = 2131296419;
        public static final int ark_musicpicker_config_spetop = 2131296420;
        public static final int ark_musicpicker_cut_bk_height = 2131296421;
        public static final int ark_musicpicker_cut_bk_width = 2131296422;
        public static final int ark_musicpicker_progress_indicator_height = 2131296423;
        public static final int ark_musicpicker_progress_indicator_width = 2131296424;
        public static final int ark_musicpicker_spectrum_height = 2131296425;
        public static final int ark_musicpicker_spectrum_width = 2131296426;
        public static final int ark_musicpicker_view_width = 2131296427;
        public static final int ark_nonehitview_txt_margintop = 2131296428;
        public static final int ark_nowplaying_cancelicon_size = 2131296429;
        public static final int ark_online_category_marginRight = 2131296430;
        public static final int ark_online_category_page_indicator_margin = 2131296431;
        public static final int ark_online_focus_hight = 2131296432;
        public static final int ark_online_focus_hight_land = 2131296433;
        public static final int ark_online_focus_width_land = 2131296434;
        public static final int ark_online_line_hight = 2131296435;
        public static final int ark_online_search_padding = 2131296436;
        public static final int ark_online_singers_height = 2131296437;
        public static final int ark_onlinesonglist_image_height = 2131296438;
        public static final int ark_onlinesonglist_image_width = 2131296439;
        public static final int ark_onlinesonglist_item_height = 2131296440;
        public static final int ark_onlinesonglist_item_width = 2131296441;
        public static final int ark_picker_title_width = 2131296442;
        public static final int ark_pickercommon_button_height = 2131296443;
        public static final int ark_pickercommon_button_width = 2131296444;
        public static final int ark_pickercommon_layout_height = 2131296445;
        public static final int ark_playall_height = 2131296446;
        public static final int ark_playpage_artist_circle_size = 2131296447;
        public static final int ark_playpage_artist_circle_size_vertical = 2131296448;
        public static final int ark_playpage_artist_margin_left = 2131296449;
        public static final int ark_playpage_artist_margin_left_land = 2131296450;
        public static final int ark_playpage_artist_margin_top = 2131296451;
        public static final int ark_playpage_button_margin = 2131296452;
        public static final int ark_playpage_circleSeekBar_layout_hight = 2131296453;
        public static final int ark_playpage_circleSeekBar_layout_hight_land = 2131296454;
        public static final int ark_playpage_circleSeekBar_layout_width_land = 2131296455;
        public static final int ark_playpage_default_album_container_hight = 2131296456;
        public static final int ark_playpage_default_album_container_hight_land = 2131296457;
        public static final int ark_playpage_default_album_container_margin_left_land = 2131296458;
        public static final int ark_playpage_default_album_container_width = 2131296459;
        public static final int ark_playpage_default_album_container_width_land = 2131296460;
        public static final int ark_playpage_default_album_margin_bottom = 2131296461;
        public static final int ark_playpage_default_album_size = 2131296462;
        public static final int ark_playpage_default_album_size_land = 2131296463;
        public static final int ark_playpage_default_album_size_vertival = 2131296464;
        public static final int ark_playpage_funtion_btn_hight = 2131296465;
        public static final int ark_playpage_margin_bottom = 2131296466;
        public static final int ark_playpage_more_list_height = 2131296467;
        public static final int ark_playpage_progress_ball_size = 2131296468;
        public static final int ark_playpage_textview_layout_width = 2131296469;
        public static final int ark_playpage_viewPager_margin_left_land = 2131296470;
        public static final int ark_playpage_viewPager_margin_top_land = 2131296471;
        public static final int ark_pop_letter_textsize = 2131296472;
        public static final int ark_popup_letter_size = 2131296473;
        public static final int ark_popup_letter_textsize = 2131296474;
        public static final int ark_preview_playpause_size = 2131296475;
        public static final int ark_progressbar_height = 2131296476;
        public static final int ark_scan_button_width = 2131296477;
        public static final int ark_scan_processbar_height = 2131296478;
        public static final int ark_scan_progressbar_paddingleft = 2131296479;
        public static final int ark_scanicon_height = 2131296480;
        public static final int ark_scanicon_margin_bottom = 2131296481;
        public static final int ark_scanicon_margin_top = 2131296482;
        public static final int ark_scanicon_width = 2131296483;
        public static final int ark_search_size = 2131296484;
        public static final int ark_second_tab_height = 2131296485;
        public static final int ark_selectall_padding = 2131296486;
        public static final int ark_singers_album_paddingleft = 2131296487;
        public static final int ark_singers_album_paddingright = 2131296488;
        public static final int ark_singers_bottom_height = 2131296489;
        public static final int ark_singers_playbutton_paddinglef = 2131296490;
        public static final int ark_singers_playbutton_paddingleft = 2131296491;
        public static final int ark_singers_playbutton_size = 2131296492;
        public static final int ark_singers_tab_height = 2131296493;
        public static final int ark_status_bar_icon_size = 2131296494;
        public static final int ark_status_bar_size = 2131296495;
        public static final int ark_status_padding_left = 2131296496;
        public static final int ark_textsize_big = 2131296497;
        public static final int ark_textsize_huge = 2131296498;
        public static final int ark_textsize_medium = 2131296499;
        public static final int ark_textsize_mini = 2131296500;
        public static final int ark_textsize_small = 2131296501;
        public static final int ark_top_group_height = 2131296502;
        public static final int ark_top_item_height = 2131296503;
        public static final int ark_top_item_image_height = 2131296504;
        public static final int ark_top_item_image_width = 2131296505;
        public static final int ark_top_number_padding = 2131296506;
        public static final int ark_top_number_size = 2131296507;
        public static final int ark_top_song_height = 2131296508;
        public static final int ark_topic_text_height = 2131296509;
        public static final int ark_toplist_item_gap = 2131296510;
        public static final int ark_toplistitemtxt_marginleft = 2131296511;
        public static final int ark_toplistitemtxt_paddingtopbottom = 2131296512;
        public static final int audiopreview_content_all_height = 2131296513;
        public static final int audiopreview_content_height = 2131296514;
        public static final int audiopreview_name_height = 2131296515;
        public static final int audiopreview_padding_left = 2131296516;
        public static final int audiopreview_seekbar_height = 2131296517;
        public static final int button_height = 2131296518;
        public static final int button_margin_right = 2131296519;
        public static final int category_gridview_height = 2131296520;
        public static final int category_gridview_width = 2131296521;
        public static final int category_item_frame_size = 2131296522;
        public static final int category_item_gap = 2131296523;
        public static final int category_item_height = 2131296524;
        public static final int category_item_padding = 2131296525;
        public static final int category_item_width = 2131296526;
        public static final int category_margin_side = 2131296527;
        public static final int expanded_height = 2131296528;
        public static final int grid_item_gap = 2131296529;
        public static final int grid_item_image_padding = 2131296530;
        public static final int grid_item_image_size = 2131296531;
        public static final int grid_item_vertial_space = 2131296532;
        public static final int image_padding = 2131296533;
        public static final int line_margin = 2131296534;
        public static final int list_image_size = 2131296535;
        public static final int list_item_button_layout_width = 2131296536;
        public static final int list_item_height = 2131296537;
        public static final int list_item_padding_left = 2131296538;
        public static final int list_item_padding_right = 2131296539;
        public static final int list_item_text_button_margin = 2131296540;
        public static final int list_item_text_padding = 2131296541;
        public static final int local_image_size = 2131296542;
        public static final int local_image_size_land = 2131296543;
        public static final int local_margin = 2131296544;
        public static final int local_margin_land = 2131296545;
        public static final int local_padding = 2131296546;
        public static final int local_padding_land = 2131296547;
        public static final int lyric_slip = 2131296548;
        public static final int main_activity_text_margin = 2131296549;
        public static final int main_tab_text = 2131296550;
        public static final int margin_shot = 2131296551;
        public static final int menu_item_main_text = 2131296552;
        public static final int menu_item_sub_text = 2131296553;
        public static final int mini_bar_songinfowidth = 2131296554;
        public static final int music_browser_item_height = 2131296555;
        public static final int normal_height = 2131296556;
        public static final int online_buttonbar_textsize = 2131296557;
        public static final int online_newest_image_padding = 2131296558;
        public static final int page_btn_margin = 2131296559;
        public static final int productitem_paddingleft = 2131296560;
        public static final int push_button_hight = 2131296561;
        public static final int recognize_album_info_left = 2131296562;
        public static final int recognize_album_info_top = 2131296563;
        public static final int recognize_album_layout_left = 2131296564;
        public static final int recognize_album_layout_top = 2131296565;
        public static final int recognize_album_view_width = 2131296566;
        public static final int recognize_artist_text_size = 2131296567;
        public static final int recognize_artist_top = 2131296568;
        public static final int recognize_button_bottom = 2131296569;
        public static final int recognize_button_width = 2131296570;
        public static final int recognize_icon_width = 2131296571;
        public static final int recognize_list_item_album_width = 2131296572;
        public static final int recognize_list_item_height = 2131296573;
        public static final int recognize_list_item_padding = 2131296574;
        public static final int recognize_music_icon_width = 2131296575;
        public static final int recognize_music_info_left = 2131296576;
        public static final int recognize_radius = 2131296577;
        public static final int recognize_radius_step = 2131296578;
        public static final int recognize_scan_height = 2131296579;
        public static final int recognize_title_text_size = 2131296580;
        public static final int recognize_title_top = 2131296581;
        public static final int recognize_toast_bottom = 2131296582;
        public static final int search_box_height = 2131296583;
        public static final int search_padding = 2131296584;
        public static final int search_word_text_size = 2131296585;
        public static final int skin_gridview_horizontalSpacing = 2131296586;
        public static final int skin_gridview_verticalSpacing = 2131296587;
        public static final int skin_previewpic_height = 2131296588;
        public static final int skin_progress_marginLeft = 2131296589;
        public static final int skin_progress_marginRight = 2131296590;
        public static final int skin_progress_marginTop = 2131296591;
        public static final int sub_tab_bar_default_height = 2131296592;
        public static final int sub_tab_text = 2131296593;
        public static final int switchMinWidth = 2131296594;
        public static final int switchPadding = 2131296595;
        public static final int switchthumbTextPadding = 2131296596;
        public static final int title_bar_default_height = 2131296597;
        public static final int title_bar_default_height_land = 2131296598;
        public static final int view_bottom_margin = 2131296599;
        public static final int view_margin = 2131296600;
        public static final int warning_text_size = 2131296601;
        public static final int widget_artist_play = 2131296602;
        public static final int widget_artist_textsize = 2131296603;
        public static final int widget_next_play = 2131296604;
        public static final int widget_time_textsize = 2131296605;
        public static final int widget_title_artist = 2131296606;
        public static final int widget_title_textsize = 2131296607;
        /**
         * From here the names leave alphabetical order, since nubia_res_action_bar_default_height
         * follows widget_title_textsize. The values still continue the same run with no gap:
         * 2131296607, then 2131296608. Code must not assume that name order matches value order.
         */
        public static final int nubia_res_action_bar_default_height = 2131296608;
        public static final int nubia_res_dropdownitem_text_padding_left = 2131296609;
        public static final int nubia_res_dropdownitem_text_padding_right = 2131296610;
        public static final int nubia_res_action_button_min_width = 2131296611;
        public static final int nubia_res_action_bar_subtitle_text_size = 2131296612;
        public static final int nubia_res_action_bar_title_text_size = 2131296613;
        public static final int nubia_res_preference_widget_width = 2131296614;
        public static final int nubia_res_preference_item_padding_inner = 2131296615;
        public static final int nubia_res_preference_child_padding_side = 2131296616;
        public static final int nubia_res_preference_item_padding_side = 2131296617;
        public static final int nubia_res_preference_icon_minWidth = 2131296618;
        public static final int nubia_res_switch_text_padding = 2131296619;
        public static final int nubia_res_switch_min_width = 2131296620;
        public static final int nubia_res_switch_padding = 2131296621;
        public static final int nubia_res_switch_text_size = 2131296622;
        public static final int nubia_res_dialog_min_width_major = 2131296623;
        public static final int nubia_res_dialog_min_width_minor = 2131296624;
        public static final int nubia_res_text_size_large = 2131296625;
        public static final int nubia_res_text_size_medium = 2131296626;
        public static final int nubia_res_text_size_small = 2131296627;
        public static final int nubia_res_text_size_extrasmall = 2131296628;
        public static final int nubia_res_text_size_extraspecial = 2131296629;
        public static final int nubia_res_listitem_height_large = 2131296630;
        public static final int nubia_res_listitem_height_normal = 2131296631;
        public static final int nubia_res_listdivider_height = 2131296632;
        public static final int nubia_res_action_bar_menu_text_size = 2131296633;
        public static final int nubia_list_preference_item_pandding_left_right = 2131296634;
        public static final int nubia_tab_indicator_margin_top = 2131296635;
        public static final int config_prefDialogWidth = 2131296636;
        public static final int nubia_res_inputText_Size = 2131296637;
        public static final int nubia_res_inputText_centerTextSize = 2131296638;
        public static final int zfeed_large_text_size = 2131296639;
        public static final int zfeed_layout_margin = 2131296640;
        public static final int zfeed_medium_text_size = 2131296641;
        /**
         * This is the last ID in the run, giving 2131296642 − 2131296256 + 1 = 387 fields with no gaps
         * or repeats. Any added dimension needs an unused value that also stays clear of the other
         * resource classes in this package. Integers here start at 2131820544 and interpolators at
         * 2131689472.
         */
        public static final int zfeed_layout_padding = 2131296642;
    }

    /**
     * Every value follows the Android resource id layout 0xPPTTEEEE: package byte 0x7f for the
     * application's own resources, type byte 0x02 shared by every drawable here, and a 16-bit entry
     * index. For example, 0x7f020140 splits into package 0x7f, type 0x02 and entry 0x0140, which is
     * 320. The entries in this class run from 0x0000 to 0x033d, which gives 830 values for 830 fields,
     * each used exactly once. Any new value must keep the 0x7f and 0x02 bytes and must not repeat an
     * entry. Because the top byte is 0x7f and not 0x80 or above, every id stays positive as a signed
     * int, so ordering and comparisons never meet a sign flip.
     */
    public static final class drawable {
        /**
         * account_face is entry 0x140, one past z_arrow_up at 0x13f, even though it is listed first.
         * The entry numbers do not follow the alphabetical order of the fields, so a field's place in
         * this list says nothing about its value. Always read the number; never infer it from a
         * neighbour.
         */
        public static final int account_face = 0x7f020140;
        /**
         * These are static final int compile-time constants. Java copies their values into every class
         * that reads them when those classes are compiled, so changing a number here affects callers
         * only after they are recompiled against this class.
         */
        public static final int actionbar_rename_grey = 0x7f020000;
        /**
         * Because the fields are constants, they can appear as case labels. Two fields with the same
         * value in one switch would fail to compile as a duplicate case label, which is one more
         * reason every entry must stay unique.
         */
        public static final int actionbar_rename_normal = 0x7f020001;
        public static final int actionbar_rename_press = 0x7f020002;
        /**
         * Each number must match an entry in the resource table packaged with the app. Passing an id
         * with no matching entry to Resources.getDrawable throws Resources.NotFoundException rather
         * than returning null.
         */
        public static final int add = 0x7f020003;
        /**
         * Resource ids can change when drawables are added, removed or renamed. A drawable kept across
         * processes, for example in preferences, a database or a pending intent extra, should be
         * stored by name and resolved again at run time.
         */
        public static final int anima_waiting_player1 = 0x7f020004;
        public static final int anima_waiting_player2 = 0x7f020005;
        public static final int ark__ic_playall = 0x7f020006;
        public static final int ark_actionbar_bg_selector = 0x7f020007;
        public static final int ark_actionbar_button_selector = 0x7f020008;
        public static final int ark_artist_letter_normal = 0x7f020009;
        public static final int ark_artist_letter_preesed = 0x7f02000a;
        public static final int ark_background = 0x7f02000b;
        public static final int ark_baidu_logo = 0x7f02000c;
        public static final int ark_cloud = 0x7f02000d;
        public static final int ark_color_listitem_selector = 0x7f02000e;
        public static final int ark_color_playall_selector = 0x7f02000f;
        public static final int ark_common_about = 0x7f020010;
        public static final int ark_common_actionbar_back = 0x7f020011;
        public static final int ark_common_actionbar_bg = 0x7f020012;
        public static final int ark_common_back_normal = 0x7f020013;
        public static final int ark_common_back_press = 0x7f020014;
        public static final int ark_common_bottommenu_bg = 0x7f020015;
        public static final int ark_common_del = 0x7f020016;
        public static final int ark_common_disable = 0x7f020017;
        public static final int ark_common_download = 0x7f020018;
        public static final int ark_common_favorite = 0x7f020019;
        public static final int ark_common_favorite_unclick = 0x7f02001a;
        public static final int ark_common_ic_add = 0x7f02001b;
        public static final int ark_common_ic_music_statusbar = 0x7f02001c;
        public static final int ark_common_music_cancel = 0x7f02001d;
        public static final int ark_common_music_next = 0x7f02001e;
        public static final int ark_common_music_next_normal = 0x7f02001f;
        public static final int ark_common_music_next_press = 0x7f020020;
        public static final int ark_common_music_pause = 0x7f020021;
        public static final int ark_common_music_pause_normal = 0x7f020022;
        public static final int ark_common_music_pause_press = 0x7f020023;
        public static final int ark_common_music_play = 0x7f020024;
        public static final int ark_common_music_play_normal = 0x7f020025;
        public static final int ark_common_music_play_press = 0x7f020026;
        public static final int ark_common_music_prev = 0x7f020027;
        public static final int ark_common_music_prev_normal = 0x7f020028;
        public static final int ark_common_music_prev_press = 0x7f020029;
        public static final int ark_common_next = 0x7f02002a;
        public static final int ark_common_normal = 0x7f02002b;
        public static final int ark_common_nubia_res_switch_off_bg = 0x7f02002c;
        public static final int ark_common_nubia_res_switch_off_thumb = 0x7f02002d;
        public static final int ark_common_nubia_res_switch_on_bg = 0x7f02002e;
        public static final int ark_common_nubia_res_switch_on_thumb = 0x7f02002f;
        public static final int ark_common_playpage_background = 0x7f020030;
        public static final int ark_common_playpage_background_land = 0x7f020031;
        public static final int ark_common_press = 0x7f020032;
        public static final int ark_common_rename = 0x7f020033;
        public static final int ark_common_rename_grey = 0x7f020034;
        public static final int ark_common_rename_normal = 0x7f020035;
        public static final int ark_common_rename_press = 0x7f020036;
        public static final int ark_common_search_icon_normal = 0x7f020037;
        public static final int ark_common_select_checked = 0x7f020038;
        public static final int ark_common_select_unchecked = 0x7f020039;
        public static final int ark_common_selectall = 0x7f02003a;
        public static final int ark_common_selectnone = 0x7f02003b;
        public static final int ark_common_share = 0x7f02003c;
        public static final int ark_common_soft_menu_normal = 0x7f02003d;
        public static final int ark_common_soft_menu_press = 0x7f02003e;
        public static final int ark_common_tab_indicator = 0x7f02003f;
        public static final int ark_common_tab_indicator_opacity = 0x7f020040;
        public static final int ark_common_unfavorite = 0x7f020041;
        public static final int ark_common_ztemt_page = 0x7f020042;
        public static final int ark_common_ztemt_page_now = 0x7f020043;
        public static final int ark_current_point = 0x7f020044;
        public static final int ark_default_album = 0x7f020045;
        public static final int ark_default_album_image = 0x7f020046;
        public static final int ark_default_artist = 0x7f020047;
        public static final int ark_download_wait = 0x7f020048;
        public static final int ark_folder = 0x7f020049;
        public static final int ark_ic_addtoplaylist = 0x7f02004a;
        public static final int ark_ic_launcher = 0x7f02004b;
        /**
         * Normal and press pairs such as 0x04c and 0x04d sit next to each other only because their
         * names sort together. A pressed id is not defined as normal plus one, so both fields should
         * be used by name.
         */
        public static final int ark_ic_play_next_normal = 0x7f02004c;
        public static final int ark_ic_play_next_press = 0x7f02004d;
        public static final int ark_ic_play_pause_normal = 0x7f02004e;
        public static final int ark_ic_play_pause_press = 0x7f02004f;
        public static final int ark_ic_play_play_normal = 0x7f020050;
        public static final int ark_ic_play_play_press = 0x7f020051;
        public static final int ark_ic_play_prev_normal = 0x7f020052;
        public static final int ark_ic_play_prev_press = 0x7f020053;
        public static final int ark_ic_tabhost_linedark = 0x7f020054;
        public static final int ark_ic_tabhost_linered = 0x7f020055;
        public static final int ark_imply = 0x7f020056;
        public static final int ark_last_path = 0x7f020057;
        public static final int ark_letter_bg = 0x7f020058;
        public static final int ark_local_album_normal = 0x7f020059;
        public static final int ark_local_album_pressed = 0x7f02005a;
        public static final int ark_local_artist_normal = 0x7f02005b;
        public static final int ark_local_artist_pressed = 0x7f02005c;
        public static final int ark_local_download_normal = 0x7f02005d;
        public static final int ark_local_download_pressed = 0x7f02005e;
        public static final int ark_local_fav_normal = 0x7f02005f;
        public static final int ark_local_fav_pressed = 0x7f020060;
        public static final int ark_local_folder_normal = 0x7f020061;
        public static final int ark_local_folder_pressed = 0x7f020062;
        public static final int ark_local_more_normal = 0x7f020063;
        public static final int ark_local_more_pressed = 0x7f020064;
        public static final int ark_local_playlist_normal = 0x7f020065;
        public static final int ark_local_playlist_pressed = 0x7f020066;
        public static final int ark_local_track_normal = 0x7f020067;
        public static final int ark_local_track_pressed = 0x7f020068;
        public static final int ark_now_playlist_normal = 0x7f020069;
        public static final int ark_now_playlist_pressed = 0x7f02006a;
        /**
         * ark_number1 to ark_number4 are 0x7f02006b to 0x7f02006e with no gap. This holds only while
         * the suffixes stay single digits.
         */
        public static final int ark_number1 = 0x7f02006b;
        public static final int ark_number2 = 0x7f02006c;
        public static final int ark_number3 = 0x7f02006d;
        public static final int ark_number4 = 0x7f02006e;
        public static final int ark_online_search = 0x7f02006f;
        public static final int ark_online_search_land = 0x7f020070;
        public static final int ark_play_page_back_button = 0x7f020071;
        public static final int ark_playlist_head_icon = 0x7f020072;
        public static final int ark_playlist_head_icon_normal = 0x7f020073;
        public static final int ark_playlist_head_icon_press = 0x7f020074;
        public static final int ark_playpage_defualt_album = 0x7f020075;
        public static final int ark_playpage_next_normal = 0x7f020076;
        public static final int ark_playpage_next_press = 0x7f020077;
        public static final int ark_playpage_pause_normal = 0x7f020078;
        public static final int ark_playpage_pause_press = 0x7f020079;
        public static final int ark_playpage_play_normal = 0x7f02007a;
        public static final int ark_playpage_play_press = 0x7f02007b;
        public static final int ark_playpage_prev_normal = 0x7f02007c;
        public static final int ark_playpage_prev_press = 0x7f02007d;
        public static final int ark_pop_up_window = 0x7f02007e;
        public static final int ark_preview_play = 0x7f02007f;
        public static final int ark_preview_play_pressed = 0x7f020080;
        public static final int ark_preview_stop = 0x7f020081;
        public static final int ark_progress_ball = 0x7f020082;
        public static final int ark_scan_icon = 0x7f020083;
        public static final int ark_soft_menu = 0x7f020084;
        public static final int ark_textview_background = 0x7f020085;
        public static final int ark_vip = 0x7f020086;
        public static final int ark_welcome_point = 0x7f020087;
        public static final int ark_widget_next_normal = 0x7f020088;
        public static final int ark_widget_next_pressed = 0x7f020089;
        public static final int ark_widget_pause_normal = 0x7f02008a;
        public static final int ark_widget_pause_pressed = 0x7f02008b;
        public static final int ark_widget_play_normal = 0x7f02008c;
        public static final int ark_widget_play_pressed = 0x7f02008d;
        public static final int ark_widget_previous_normal = 0x7f02008e;
        public static final int ark_widget_previous_pressed = 0x7f02008f;
        public static final int artist_letter_selector = 0x7f020090;
        public static final int artist_type_listitem_selector = 0x7f020091;
        public static final int audiopreview_progress = 0x7f020092;
        /**
         * background is entry 0x141, next to account_face at 0x140. The alphabetical neighbours listed
         * around it are in the 0x09x range.
         */
        public static final int background = 0x7f020141;
        public static final int bottommenu_addtoplaylist = 0x7f020093;
        public static final int bottommenu_delete = 0x7f020094;
        public static final int bottommenu_download = 0x7f020095;
        public static final int bottommenu_favorite = 0x7f020096;
        public static final int bottommenu_rename = 0x7f020097;
        public static final int bottommenu_share = 0x7f020098;
        public static final int bottommenu_shuffle = 0x7f020099;
        public static final int bottommenu_unfavorite = 0x7f02009a;
        public static final int btn_default_normal = 0x7f020142;
        public static final int btn_default_pressed = 0x7f020143;
        public static final int btn_mini_player_next = 0x7f02009b;
        public static final int btn_mini_player_pause = 0x7f02009c;
        public static final int btn_mini_player_play = 0x7f02009d;
        public static final int btn_mini_player_pre = 0x7f02009e;
        public static final int btn_play_all = 0x7f02009f;
        public static final int btn_play_all_bg = 0x7f0200a0;
        public static final int btn_shuffe_all = 0x7f0200a1;
        /**
         * btn_try_again, btn_try_again_pressed and btn_try_again_selector are 0x0a2 to 0x0a4 with no
         * gap. As elsewhere, they are adjacent only through sort order.
         */
        public static final int btn_try_again = 0x7f0200a2;
        public static final int btn_try_again_pressed = 0x7f0200a3;
        public static final int btn_try_again_selector = 0x7f0200a4;
        public static final int button_selector = 0x7f020144;
        public static final int choose_recovery_selector = 0x7f020145;
        public static final int cut_bk = 0x7f0200a5;
        public static final int cut_icon = 0x7f0200a6;
        public static final int cut_pause = 0x7f0200a7;
        public static final int cut_play = 0x7f0200a8;
        public static final int default_skin_preview = 0x7f0200a9;
        public static final int divider = 0x7f020146;
        public static final int download_item_delete = 0x7f0200aa;
        public static final int download_item_pause = 0x7f0200ab;
        public static final int download_item_start = 0x7f0200ac;
        public static final int download_item_wait = 0x7f0200ad;
        public static final int draw_ark_color_gray_drak_more = 0x7f0200ae;
        public static final int draw_ark_color_gray_light = 0x7f0200af;
        public static final int draw_ark_color_list_item_white = 0x7f0200b0;
        public static final int draw_ark_color_lstview_divider = 0x7f0200b1;
        public static final int draw_ark_color_minibar_bg = 0x7f0200b2;
        public static final int draw_ark_color_playpage_white = 0x7f0200b3;
        public static final int draw_ark_color_red_dark = 0x7f0200b4;
        public static final int draw_ark_color_red_light = 0x7f0200b5;
        public static final int draw_ark_color_white = 0x7f0200b6;
        public static final int draw_ark_common_actionbar_bg = 0x7f0200b7;
        public static final int draw_ark_common_actionbar_split_bg = 0x7f0200b8;
        public static final int draw_ark_common_actionmode_bg = 0x7f0200b9;
        public static final int draw_ark_common_actionmode_split_bg = 0x7f0200ba;
        public static final int draw_progress = 0x7f0200bb;
        public static final int draw_progress_bg = 0x7f0200bc;
        public static final int draw_progress_buffer = 0x7f0200bd;
        public static final int draw_transparent = 0x7f0200be;
        public static final int draw_window_background = 0x7f0200bf;
        public static final int empty = 0x7f020147;
        public static final int fail = 0x7f020148;
        public static final int ic_mp_back_btn = 0x7f0200c0;
        public static final int ic_null_icon = 0x7f0200c1;
        public static final int icon = 0x7f020149;
        /**
         * These six meter ids run from 0x7f0200c2 to 0x7f0200c7 with no gap, so meter_1 plus 5 is
         * meter_6. That arithmetic holds only while the suffixes stay single digits; a meter_10 would
         * sort between meter_1 and meter_2.
         */
        public static final int indicator_nowplaying_meter_1 = 0x7f0200c2;
        public static final int indicator_nowplaying_meter_2 = 0x7f0200c3;
        public static final int indicator_nowplaying_meter_3 = 0x7f0200c4;
        public static final int indicator_nowplaying_meter_4 = 0x7f0200c5;
        public static final int indicator_nowplaying_meter_5 = 0x7f0200c6;
        public static final int indicator_nowplaying_meter_6 = 0x7f0200c7;
        public static final int itemselect = 0x7f0200c8;
        public static final int left_boundary = 0x7f0200c9;
        public static final int left_boundary_down = 0x7f0200ca;
        public static final int list_item_selector = 0x7f0200cb;
        public static final int list_pressed = 0x7f02014a;
        /**
         * This is the highest entry in the class, 0x33d, which is 829. It is also why 830 distinct
         * values exist for the 830 fields.
         */
        public static final int listpopupwindow_background_dark_transparent = 0x7f02033d;
        /**
         * The zero padding keeps text order and numeric order the same for these twelve frames. They
         * occupy 0x7f0200cc through 0x7f0200d7 with no gap, so loading_12 minus loading_01 is 11.
         * Offset arithmetic over this run holds only while every suffix keeps two digits.
         */
        public static final int loading_01 = 0x7f0200cc;
        public static final int loading_02 = 0x7f0200cd;
        public static final int loading_03 = 0x7f0200ce;
        public static final int loading_04 = 0x7f0200cf;
        public static final int loading_05 = 0x7f0200d0;
        public static final int loading_06 = 0x7f0200d1;
        public static final int loading_07 = 0x7f0200d2;
        public static final int loading_08 = 0x7f0200d3;
        public static final int loading_09 = 0x7f0200d4;
        public static final int loading_10 = 0x7f0200d5;
        public static final int loading_11 = 0x7f0200d6;
        public static final int loading_12 = 0x7f0200d7;
        public static final int local_album = 0x7f0200d8;
        public static final int local_artist = 0x7f0200d9;
        public static final int local_download = 0x7f0200da;
        public static final int local_favorite = 0x7f0200db;
        public static final int local_folder = 0x7f0200dc;
        public static final int local_menu = 0x7f0200dd;
        public static final int local_menu_pressed = 0x7f0200de;
        public static final int local_menu_space = 0x7f0200df;
        public static final int local_more = 0x7f0200e0;
        public static final int local_playlist = 0x7f0200e1;
        public static final int local_track = 0x7f0200e2;
        public static final int logo_qq = 0x7f02014b;
        public static final int logo_wb = 0x7f02014c;
        /**
         * music_welcom1 to music_welcom4 are 0x7f0200e3 to 0x7f0200e6 with no gap. This holds only
         * while the suffixes stay single digits.
         */
        public static final int music_welcom1 = 0x7f0200e3;
        public static final int music_welcom2 = 0x7f0200e4;
        public static final int music_welcom3 = 0x7f0200e5;
        public static final int music_welcom4 = 0x7f0200e6;
        /**
         * Lookups by name must match this spelling exactly, including naviagtion_page and
         * naviagtion_page_now.
         */
        public static final int naviagtion_page = 0x7f02014d;
        public static final int naviagtion_page_now = 0x7f02014e;
        public static final int new_ic_cycle = 0x7f0200e7;
        public static final int new_ic_cycle_normal = 0x7f0200e8;
        public static final int new_ic_favorite = 0x7f0200e9;
        public static final int new_ic_favorite_fan = 0x7f0200ea;
        public static final int new_ic_next = 0x7f0200eb;
        public static final int new_ic_nowplaylist = 0x7f0200ec;
        public static final int new_ic_pause = 0x7f0200ed;
        public static final int new_ic_play = 0x7f0200ee;
        public static final int new_ic_prev = 0x7f0200ef;
        public static final int new_ic_shuffle = 0x7f0200f0;
        public static final int new_ic_shuffle_normal = 0x7f0200f1;
        public static final int new_ic_singlecycle = 0x7f0200f2;
        public static final int new_ic_singlecycle_normal = 0x7f0200f3;
        public static final int new_ic_sort = 0x7f0200f4;
        public static final int nubia_logo = 0x7f02014f;
        public static final int nubia_res_ab_bottom_solid_inverse_holo = 0x7f020150;
        public static final int nubia_res_ab_bottom_solid_light_holo = 0x7f020151;
        public static final int nubia_res_ab_bottom_transparent_dark_holo = 0x7f020152;
        public static final int nubia_res_ab_bottom_transparent_light_holo = 0x7f020153;
        public static final int nubia_res_ab_share_pack_holo_dark = 0x7f020154;
        public static final int nubia_res_ab_share_pack_holo_light = 0x7f020155;
        public static final int nubia_res_ab_solid_dark_holo = 0x7f020156;
        public static final int nubia_res_ab_solid_light_holo = 0x7f020157;
        public static final int nubia_res_ab_solid_shadow_holo = 0x7f020158;
        public static final int nubia_res_ab_stacked_solid_dark_holo = 0x7f020159;
        public static final int nubia_res_ab_stacked_solid_light_holo = 0x7f02015a;
        public static final int nubia_res_ab_stacked_transparent_dark_holo = 0x7f02015b;
        public static final int nubia_res_ab_stacked_transparent_light_holo = 0x7f02015c;
        public static final int nubia_res_ab_transparent_dark_holo = 0x7f02015d;
        public static final int nubia_res_ab_transparent_light_holo = 0x7f02015e;
        public static final int nubia_res_action_bar_background = 0x7f02015f;
        public static final int nubia_res_action_bar_divider = 0x7f020160;
        public static final int nubia_res_action_bar_title_back = 0x7f020161;
        public static final int nubia_res_activated_background_holo_light = 0x7f020162;
        public static final int nubia_res_activity_title_bar = 0x7f020163;
        public static final int nubia_res_background_cache_hint_selector_holo_light = 0x7f020164;
        public static final int nubia_res_background_holo_light = 0x7f020165;
        public static final int nubia_res_bottom_bar = 0x7f020166;
        public static final int nubia_res_btn_cab_done_default_holo_light = 0x7f020167;
        public static final int nubia_res_btn_cab_done_focused_holo_light = 0x7f020168;
        public static final int nubia_res_btn_cab_done_holo_light = 0x7f020169;
        public static final int nubia_res_btn_cab_done_pressed_holo_light = 0x7f02016a;
        public static final int nubia_res_btn_check_buttonless_off = 0x7f02016b;
        public static final int nubia_res_btn_check_buttonless_on = 0x7f02016c;
        public static final int nubia_res_btn_check_holo_light = 0x7f02016d;
        public static final int nubia_res_btn_check_off_disabled_focused_holo_light = 0x7f02016e;
        public static final int nubia_res_btn_check_off_disabled_holo_light = 0x7f02016f;
        public static final int nubia_res_btn_check_off_focused_holo_light = 0x7f020170;
        public static final int nubia_res_btn_check_off_holo_light = 0x7f020171;
        public static final int nubia_res_btn_check_off_pressed_holo_light = 0x7f020172;
        public static final int nubia_res_btn_check_on_disabled_focused_holo_light = 0x7f020173;
        public static final int nubia_res_btn_check_on_disabled_holo_light = 0x7f020174;
        public static final int nubia_res_btn_check_on_focused_holo_light = 0x7f020175;
        public static final int nubia_res_btn_check_on_holo_light = 0x7f020176;
        public static final int nubia_res_btn_check_on_pressed_holo_light = 0x7f020177;
        public static final int nubia_res_btn_close = 0x7f020178;
        public static final int nubia_res_btn_close_normal = 0x7f020179;
        public static final int nubia_res_btn_close_pressed = 0x7f02017a;
        public static final int nubia_res_btn_close_selected = 0x7f02017b;
        public static final int nubia_res_btn_default = 0x7f02017c;
        public static final int nubia_res_btn_default_disabled_focused_holo_dark = 0x7f02017d;
        public static final int nubia_res_btn_default_disabled_focused_holo_light = 0x7f02017e;
        public static final int nubia_res_btn_default_disabled_holo_dark = 0x7f02017f;
        public static final int nubia_res_btn_default_disabled_holo_light = 0x7f020180;
        public static final int nubia_res_btn_default_focused_holo_dark = 0x7f020181;
        public static final int nubia_res_btn_default_focused_holo_light = 0x7f020182;
        public static final int nubia_res_btn_default_holo_dark = 0x7f020183;
        public static final int nubia_res_btn_default_holo_light = 0x7f020184;
        public static final int nubia_res_btn_default_normal = 0x7f020185;
        public static final int nubia_res_btn_default_normal_disable = 0x7f020186;
        public static final int nubia_res_btn_default_normal_disable_focused = 0x7f020187;
        public static final int nubia_res_btn_default_normal_holo_dark = 0x7f020188;
        public static final int nubia_res_btn_default_normal_holo_light = 0x7f020189;
        public static final int nubia_res_btn_default_pressed = 0x7f02018a;
        public static final int nubia_res_btn_default_pressed_holo_dark = 0x7f02018b;
        public static final int nubia_res_btn_default_pressed_holo_light = 0x7f02018c;
        public static final int nubia_res_btn_default_selected = 0x7f02018d;
        public static final int nubia_res_btn_dropdown = 0x7f02018e;
        public static final int nubia_res_btn_dropdown_disabled = 0x7f02018f;
        public static final int nubia_res_btn_dropdown_disabled_focused = 0x7f020190;
        public static final int nubia_res_btn_dropdown_normal = 0x7f020191;
        public static final int nubia_res_btn_dropdown_pressed = 0x7f020192;
        public static final int nubia_res_btn_dropdown_selected = 0x7f020193;
        public static final int nubia_res_btn_group_disabled_holo_light = 0x7f020194;
        public static final int nubia_res_btn_group_holo_light = 0x7f020195;
        public static final int nubia_res_btn_group_normal_holo_light = 0x7f020196;
        public static final int nubia_res_btn_keyboard_key = 0x7f020197;
        public static final int nubia_res_btn_keyboard_key_normal = 0x7f020198;
        public static final int nubia_res_btn_keyboard_key_normal_off = 0x7f020199;
        public static final int nubia_res_btn_keyboard_key_normal_on = 0x7f02019a;
        public static final int nubia_res_btn_keyboard_key_pressed = 0x7f02019b;
        public static final int nubia_res_btn_keyboard_key_pressed_off = 0x7f02019c;
        public static final int nubia_res_btn_keyboard_key_pressed_on = 0x7f02019d;
        public static final int nubia_res_btn_radio_holo_light = 0x7f02019e;
        public static final int nubia_res_btn_radio_off_disabled_focused_holo_light = 0x7f02019f;
        public static final int nubia_res_btn_radio_off_disabled_holo_light = 0x7f0201a0;
        public static final int nubia_res_btn_radio_off_focused_holo_light = 0x7f0201a1;
        public static final int nubia_res_btn_radio_off_holo_light = 0x7f0201a2;
        public static final int nubia_res_btn_radio_off_pressed_holo_light = 0x7f0201a3;
        public static final int nubia_res_btn_radio_on_disabled_focused_holo_light = 0x7f0201a4;
        public static final int nubia_res_btn_radio_on_disabled_holo_light = 0x7f0201a5;
        public static final int nubia_res_btn_radio_on_focused_holo_light = 0x7f0201a6;
        public static final int nubia_res_btn_radio_on_holo_light = 0x7f0201a7;
        public static final int nubia_res_btn_radio_on_pressed_holo_light = 0x7f0201a8;
        public static final int nubia_res_btn_rating_star_off_focused_holo_light = 0x7f0201a9;
        public static final int nubia_res_btn_rating_star_off_normal = 0x7f0201aa;
        public static final int nubia_res_btn_rating_star_off_normal_holo_light = 0x7f0201ab;
        public static final int nubia_res_btn_rating_star_off_pressed = 0x7f0201ac;
        public static final int nubia_res_btn_rating_star_off_pressed_holo_light = 0x7f0201ad;
        public static final int nubia_res_btn_rating_star_off_selected = 0x7f0201ae;
        public static final int nubia_res_btn_rating_star_on_focused_holo_light = 0x7f0201af;
        public static final int nubia_res_btn_rating_star_on_normal = 0x7f0201b0;
        public static final int nubia_res_btn_rating_star_on_normal_holo_light = 0x7f0201b1;
        public static final int nubia_res_btn_rating_star_on_pressed = 0x7f0201b2;
        public static final int nubia_res_btn_rating_star_on_pressed_holo_light = 0x7f0201b3;
        public static final int nubia_res_btn_rating_star_on_selected = 0x7f0201b4;
        public static final int nubia_res_btn_star = 0x7f0201b5;
        public static final int nubia_res_btn_star_big_off = 0x7f0201b6;
        public static final int nubia_res_btn_star_big_off_disable = 0x7f0201b7;
        public static final int nubia_res_btn_star_big_off_disable_focused = 0x7f0201b8;
        public static final int nubia_res_btn_star_big_off_pressed = 0x7f0201b9;
        public static final int nubia_res_btn_star_big_off_selected = 0x7f0201ba;
        public static final int nubia_res_btn_star_big_on = 0x7f0201bb;
        public static final int nubia_res_btn_star_big_on_disable = 0x7f0201bc;
        public static final int nubia_res_btn_star_big_on_disable_focused = 0x7f0201bd;
        public static final int nubia_res_btn_star_big_on_pressed = 0x7f0201be;
        public static final int nubia_res_btn_star_big_on_selected = 0x7f0201bf;
        public static final int nubia_res_btn_star_holo_light = 0x7f0201c0;
        public static final int nubia_res_btn_star_off_disabled_focused_holo_light = 0x7f0201c1;
        public static final int nubia_res_btn_star_off_disabled_holo_light = 0x7f0201c2;
        public static final int nubia_res_btn_star_off_focused_holo_light = 0x7f0201c3;
        public static final int nubia_res_btn_star_off_normal_holo_light = 0x7f0201c4;
        public static final int nubia_res_btn_star_off_pressed_holo_light = 0x7f0201c5;
        public static final int nubia_res_btn_star_on_disabled_focused_holo_light = 0x7f0201c6;
        public static final int nubia_res_btn_star_on_disabled_holo_light = 0x7f0201c7;
        public static final int nubia_res_btn_star_on_focused_holo_light = 0x7f0201c8;
        public static final int nubia_res_btn_star_on_normal_holo_light = 0x7f0201c9;
        public static final int nubia_res_btn_star_on_pressed_holo_light = 0x7f0201ca;
        public static final int nubia_res_btn_toggle_holo_light = 0x7f0201cb;
        public static final int nubia_res_btn_toggle_off_disabled_focused_holo_light = 0x7f0201cc;
        public static final int nubia_res_btn_toggle_off_disabled_holo_light = 0x7f0201cd;
        public static final int nubia_res_btn_toggle_off_focused_holo_light = 0x7f0201ce;
        public static final int nubia_res_btn_toggle_off_normal_holo_light = 0x7f0201cf;
        public static final int nubia_res_btn_toggle_off_pressed_holo_light = 0x7f0201d0;
        public static final int nubia_res_btn_toggle_on_disabled_focused_holo_light = 0x7f0201d1;
        public static final int nubia_res_btn_toggle_on_disabled_holo_light = 0x7f0201d2;
        public static final int nubia_res_btn_toggle_on_focused_holo_light = 0x7f0201d3;
        public static final int nubia_res_btn_toggle_on_normal_holo_light = 0x7f0201d4;
        public static final int nubia_res_btn_toggle_on_pressed_holo_light = 0x7f0201d5;
        public static final int nubia_res_cab_background_bottom_holo_light = 0x7f0201d6;
        public static final int nubia_res_cab_background_top_holo_light = 0x7f0201d7;
        public static final int nubia_res_dark_header = 0x7f0201d8;
        public static final int nubia_res_dark_header_dither = 0x7f0201d9;
        public static final int nubia_res_day_picker_week_view_dayline_holo = 0x7f0201da;
        public static final int nubia_res_dialog_blank_region = 0x7f0201db;
        public static final int nubia_res_dialog_bottom_holo_dark = 0x7f0201dc;
        public static final int nubia_res_dialog_bottom_holo_light = 0x7f0201dd;
        public static final int nubia_res_dialog_frame = 0x7f0201de;
        /**
         * The dialog frames follow text order in the same way. nubia_res_dialog_frame_1 is 0x7f0201df,
         * nubia_res_dialog_frame_10 is 0x7f0201e0 and nubia_res_dialog_frame_2 is 0x7f0201ea. Frame N
         * is therefore not frame_1 plus N minus 1, and every frame has to be named directly.
         */
        public static final int nubia_res_dialog_frame_1 = 0x7f0201df;
        public static final int nubia_res_dialog_frame_10 = 0x7f0201e0;
        public static final int nubia_res_dialog_frame_11 = 0x7f0201e1;
        public static final int nubia_res_dialog_frame_12 = 0x7f0201e2;
        public static final int nubia_res_dialog_frame_13 = 0x7f0201e3;
        public static final int nubia_res_dialog_frame_14 = 0x7f0201e4;
        public static final int nubia_res_dialog_frame_15 = 0x7f0201e5;
        public static final int nubia_res_dialog_frame_16 = 0x7f0201e6;
        public static final int nubia_res_dialog_frame_17 = 0x7f0201e7;
        public static final int nubia_res_dialog_frame_18 = 0x7f0201e8;
        public static final int nubia_res_dialog_frame_19 = 0x7f0201e9;
        public static final int nubia_res_dialog_frame_2 = 0x7f0201ea;
        public static final int nubia_res_dialog_frame_20 = 0x7f0201eb;
        public static final int nubia_res_dialog_frame_3 = 0x7f0201ec;
        public static final int nubia_res_dialog_frame_4 = 0x7f0201ed;
        public static final int nubia_res_dialog_frame_5 = 0x7f0201ee;
        public static final int nubia_res_dialog_frame_6 = 0x7f0201ef;
        public static final int nubia_res_dialog_frame_7 = 0x7f0201f0;
        public static final int nubia_res_dialog_frame_8 = 0x7f0201f1;
        public static final int nubia_res_dialog_frame_9 = 0x7f0201f2;
        public static final int nubia_res_dialog_full_holo_dark = 0x7f0201f3;
        public static final int nubia_res_dialog_full_holo_light = 0x7f0201f4;
        public static final int nubia_res_dialog_main_back = 0x7f0201f5;
        public static final int nubia_res_dialog_middle_holo_dark = 0x7f0201f6;
        public static final int nubia_res_dialog_middle_holo_light = 0x7f0201f7;
        public static final int nubia_res_dialog_top_holo_dark = 0x7f0201f8;
        public static final int nubia_res_dialog_top_holo_light = 0x7f0201f9;
        public static final int nubia_res_divider_horizontal_dark = 0x7f0201fa;
        public static final int nubia_res_divider_horizontal_dark_opaque = 0x7f0201fb;
        public static final int nubia_res_edit_text_holo_light = 0x7f0201fc;
        public static final int nubia_res_expander_close_holo_light = 0x7f0201fd;
        public static final int nubia_res_expander_group_holo_light = 0x7f0201fe;
        public static final int nubia_res_expander_open_holo_light = 0x7f0201ff;
        public static final int nubia_res_fastscroll_bg = 0x7f020200;
        public static final int nubia_res_fastscroll_label_left_holo_light = 0x7f020201;
        public static final int nubia_res_fastscroll_label_right_holo_light = 0x7f020202;
        public static final int nubia_res_fastscroll_thumb_default_holo = 0x7f020203;
        public static final int nubia_res_fastscroll_thumb_holo = 0x7f020204;
        public static final int nubia_res_fastscroll_thumb_pressed_holo = 0x7f020205;
        public static final int nubia_res_fastscroll_track_default_holo_light = 0x7f020206;
        public static final int nubia_res_fastscroll_track_holo_light = 0x7f020207;
        public static final int nubia_res_fastscroll_track_pressed_holo_light = 0x7f020208;
        public static final int nubia_res_gallery_item_background = 0x7f020209;
        public static final int nubia_res_gallery_selected_default = 0x7f02020a;
        public static final int nubia_res_gallery_selected_focused = 0x7f02020b;
        public static final int nubia_res_gallery_selected_pressed = 0x7f02020c;
        public static final int nubia_res_gallery_unselected_default = 0x7f02020d;
        public static final int nubia_res_gallery_unselected_pressed = 0x7f02020e;
        public static final int nubia_res_grid_selector_background = 0x7f02020f;
        public static final int nubia_res_grid_selector_background_focus = 0x7f020210;
        public static final int nubia_res_grid_selector_background_pressed = 0x7f020211;
        public static final int nubia_res_ic_ab_back_actionbar_blureffect = 0x7f020212;
        public static final int nubia_res_ic_ab_back_holo_light = 0x7f020213;
        public static final int nubia_res_ic_ab_back_holo_light_pressed = 0x7f020214;
        public static final int nubia_res_ic_cab_done_holo_light = 0x7f020215;
        public static final int nubia_res_ic_contact_picture = 0x7f020216;
        public static final int nubia_res_ic_dialog_alert_holo_light = 0x7f020217;
        public static final int nubia_res_ic_dialog_info = 0x7f020218;
        public static final int nubia_res_ic_menu_copy_holo_light = 0x7f020219;
        public static final int nubia_res_ic_menu_cut_holo_light = 0x7f02021a;
        public static final int nubia_res_ic_menu_moreoverflow_holo_light = 0x7f02021b;
        public static final int nubia_res_ic_menu_moreoverflow_normal_holo_light = 0x7f02021c;
        public static final int nubia_res_ic_menu_paste_holo_light = 0x7f02021d;
        public static final int nubia_res_ic_menu_selectall_holo_light = 0x7f02021e;
        public static final int nubia_res_indicator_check_mark_dark = 0x7f02021f;
        public static final int nubia_res_indicator_check_mark_light = 0x7f020220;
        /**
         * The input-method backgrounds are 0x336 and 0x337, in the late stretch. They lie between
         * neighbours in the 0x220 range even though they appear together with them in the listing.
         */
        public static final int nubia_res_input_method_fullscreen_background = 0x7f020336;
        public static final int nubia_res_input_method_fullscreen_background_holo = 0x7f020337;
        public static final int nubia_res_item_background_holo_light = 0x7f020221;
        public static final int nubia_res_keyboard_background = 0x7f020222;
        public static final int nubia_res_keyboard_key_feedback = 0x7f020223;
        public static final int nubia_res_keyboard_key_feedback_background = 0x7f020224;
        public static final int nubia_res_keyboard_key_feedback_more_background = 0x7f020225;
        public static final int nubia_res_keyboard_popup_panel_background = 0x7f020226;
        public static final int nubia_res_list_activated_holo = 0x7f020227;
        public static final int nubia_res_list_divider_holo_dark = 0x7f020228;
        public static final int nubia_res_list_divider_holo_light = 0x7f020229;
        public static final int nubia_res_list_focused_holo = 0x7f02022a;
        public static final int nubia_res_list_longpressed_holo = 0x7f02022b;
        public static final int nubia_res_list_pressed_holo_dark = 0x7f02022c;
        public static final int nubia_res_list_pressed_holo_light = 0x7f02022d;
        public static final int nubia_res_list_section_divider_holo_light = 0x7f02022e;
        public static final int nubia_res_list_selector_background = 0x7f02022f;
        public static final int nubia_res_list_selector_background_disabled = 0x7f020230;
        public static final int nubia_res_list_selector_background_focus = 0x7f020231;
        public static final int nubia_res_list_selector_background_longpress = 0x7f020232;
        public static final int nubia_res_list_selector_background_pressed = 0x7f020233;
        public static final int nubia_res_list_selector_background_transition = 0x7f020234;
        public static final int nubia_res_list_selector_background_transition_holo_dark = 0x7f020235;
        public static final int nubia_res_list_selector_background_transition_holo_light = 0x7f020236;
        public static final int nubia_res_list_selector_disabled_holo_dark = 0x7f020237;
        public static final int nubia_res_list_selector_disabled_holo_light = 0x7f020238;
        public static final int nubia_res_list_selector_holo_dark = 0x7f020239;
        public static final int nubia_res_list_selector_holo_light = 0x7f02023a;
        public static final int nubia_res_menu_background_fill_parent_width = 0x7f02023b;
        public static final int nubia_res_menu_dropdown_panel_holo_dark = 0x7f02023c;
        public static final int nubia_res_menu_dropdown_panel_holo_light = 0x7f02023d;
        public static final int nubia_res_menu_hardkey_panel_holo_light = 0x7f02023e;
        public static final int nubia_res_menu_panel_holo_light = 0x7f02023f;
        public static final int nubia_res_menu_popup_panel_holo_light = 0x7f020240;
        public static final int nubia_res_minitab_lt = 0x7f020241;
        public static final int nubia_res_minitab_lt_press = 0x7f020242;
        public static final int nubia_res_minitab_lt_selected = 0x7f020243;
        public static final int nubia_res_minitab_lt_unselected = 0x7f020244;
        public static final int nubia_res_minitab_lt_unselected_press = 0x7f020245;
        /**
         * These two notification backgrounds are 0x32f and 0x330. They sit in the late stretch, away
         * from the main nubia_res run, which ends at 0x31f.
         */
        public static final int nubia_res_notification_item_background_color = 0x7f02032f;
        public static final int nubia_res_notification_item_background_color_pressed = 0x7f020330;
        public static final int nubia_res_notification_template_icon_bg = 0x7f02033b;
        public static final int nubia_res_notification_template_icon_low_bg = 0x7f02033c;
        public static final int nubia_res_numberpicker_down_btn = 0x7f020246;
        public static final int nubia_res_numberpicker_down_disabled = 0x7f020247;
        public static final int nubia_res_numberpicker_down_disabled_focused = 0x7f020248;
        public static final int nubia_res_numberpicker_down_normal = 0x7f020249;
        public static final int nubia_res_numberpicker_down_pressed = 0x7f02024a;
        public static final int nubia_res_numberpicker_down_selected = 0x7f02024b;
        public static final int nubia_res_numberpicker_input = 0x7f02024c;
        public static final int nubia_res_numberpicker_input_disabled = 0x7f02024d;
        public static final int nubia_res_numberpicker_input_normal = 0x7f02024e;
        public static final int nubia_res_numberpicker_input_pressed = 0x7f02024f;
        public static final int nubia_res_numberpicker_input_selected = 0x7f020250;
        public static final int nubia_res_numberpicker_selected_item_bg = 0x7f020251;
        public static final int nubia_res_numberpicker_selection_divider = 0x7f020252;
        public static final int nubia_res_numberpicker_up_btn = 0x7f020253;
        public static final int nubia_res_numberpicker_up_disabled = 0x7f020254;
        public static final int nubia_res_numberpicker_up_disabled_focused = 0x7f020255;
        public static final int nubia_res_numberpicker_up_normal = 0x7f020256;
        public static final int nubia_res_numberpicker_up_pressed = 0x7f020257;
        public static final int nubia_res_numberpicker_up_selected = 0x7f020258;
        public static final int nubia_res_panel_bg_holo_light = 0x7f020259;
        public static final int nubia_res_panel_picture_frame_background = 0x7f02025a;
        public static final int nubia_res_panel_picture_frame_bg_focus_blue = 0x7f02025b;
        public static final int nubia_res_panel_picture_frame_bg_normal = 0x7f02025c;
        public static final int nubia_res_panel_picture_frame_bg_pressed_blue = 0x7f02025d;
        public static final int nubia_res_popup_bottom_bright = 0x7f02025e;
        public static final int nubia_res_popup_bottom_dark = 0x7f02025f;
        public static final int nubia_res_popup_bottom_medium = 0x7f020260;
        public static final int nubia_res_popup_center_bright = 0x7f020261;
        public static final int nubia_res_popup_center_dark = 0x7f020262;
        public static final int nubia_res_popup_center_medium = 0x7f020263;
        public static final int nubia_res_popup_full_bright = 0x7f020264;
        public static final int nubia_res_popup_full_dark = 0x7f020265;
        public static final int nubia_res_popup_top_bright = 0x7f020266;
        public static final int nubia_res_popup_top_dark = 0x7f020267;
        public static final int nubia_res_progress_bg_holo_dark = 0x7f020268;
        public static final int nubia_res_progress_bg_holo_light = 0x7f020269;
        public static final int nubia_res_progress_horizontal = 0x7f02026a;
        public static final int nubia_res_progress_horizontal_holo_dark = 0x7f02026b;
        public static final int nubia_res_progress_horizontal_holo_light = 0x7f02026c;
        public static final int nubia_res_progress_indeterminate_horizontal = 0x7f02026d;
        public static final int nubia_res_progress_indeterminate_horizontal_holo = 0x7f02026e;
        public static final int nubia_res_progress_large_holo = 0x7f02026f;
        public static final int nubia_res_progress_large_white = 0x7f020270;
        public static final int nubia_res_progress_medium_holo = 0x7f020271;
        public static final int nubia_res_progress_medium_white = 0x7f020272;
        public static final int nubia_res_progress_primary_holo_dark = 0x7f020273;
        public static final int nubia_res_progress_primary_holo_light = 0x7f020274;
        public static final int nubia_res_progress_secondary_holo_dark = 0x7f020275;
        public static final int nubia_res_progress_secondary_holo_light = 0x7f020276;
        public static final int nubia_res_progress_small_holo = 0x7f020277;
        public static final int nubia_res_progress_small_white = 0x7f020278;
        public static final int nubia_res_progressbar_indeterminate1 = 0x7f020279;
        public static final int nubia_res_progressbar_indeterminate2 = 0x7f02027a;
        public static final int nubia_res_progressbar_indeterminate3 = 0x7f02027b;
        /**
         * The holo1 to holo8 frames run 0x7f02027c to 0x7f020283 with no gap. The unsuffixed-holo
         * series 1 to 3 sits just before them at 0x7f020279 to 0x7f02027b, so the two series must not
         * be indexed from one base.
         */
        public static final int nubia_res_progressbar_indeterminate_holo1 = 0x7f02027c;
        public static final int nubia_res_progressbar_indeterminate_holo2 = 0x7f02027d;
        public static final int nubia_res_progressbar_indeterminate_holo3 = 0x7f02027e;
        public static final int nubia_res_progressbar_indeterminate_holo4 = 0x7f02027f;
        public static final int nubia_res_progressbar_indeterminate_holo5 = 0x7f020280;
        public static final int nubia_res_progressbar_indeterminate_holo6 = 0x7f020281;
        public static final int nubia_res_progressbar_indeterminate_holo7 = 0x7f020282;
        public static final int nubia_res_progressbar_indeterminate_holo8 = 0x7f020283;
        public static final int nubia_res_rate_star_big_half = 0x7f020284;
        public static final int nubia_res_rate_star_big_half_holo_light = 0x7f020285;
        public static final int nubia_res_rate_star_big_off = 0x7f020286;
        public static final int nubia_res_rate_star_big_off_holo_light = 0x7f020287;
        public static final int nubia_res_rate_star_big_on = 0x7f020288;
        public static final int nubia_res_rate_star_big_on_holo_light = 0x7f020289;
        public static final int nubia_res_rate_star_small_half = 0x7f02028a;
        public static final int nubia_res_rate_star_small_half_holo_light = 0x7f02028b;
        public static final int nubia_res_rate_star_small_off = 0x7f02028c;
        public static final int nubia_res_rate_star_small_off_holo_light = 0x7f02028d;
        public static final int nubia_res_rate_star_small_on = 0x7f02028e;
        public static final int nubia_res_rate_star_small_on_holo_light = 0x7f02028f;
        public static final int nubia_res_ratingbar = 0x7f020290;
        public static final int nubia_res_ratingbar_full = 0x7f020291;
        public static final int nubia_res_ratingbar_full_empty = 0x7f020292;
        public static final int nubia_res_ratingbar_full_empty_holo_light = 0x7f020293;
        public static final int nubia_res_ratingbar_full_filled = 0x7f020294;
        public static final int nubia_res_ratingbar_full_filled_holo_light = 0x7f020295;
        public static final int nubia_res_ratingbar_full_holo_light = 0x7f020296;
        public static final int nubia_res_ratingbar_holo_light = 0x7f020297;
        public static final int nubia_res_ratingbar_small = 0x7f020298;
        public static final int nubia_res_ratingbar_small_holo_light = 0x7f020299;
        public static final int nubia_res_right_arrow = 0x7f02029a;
        public static final int nubia_res_safe_mode_background = 0x7f020332;
        /**
         * In this late stretch the numbers do not follow the names at all.
         * nubia_res_screen_background_light is 0x32b and nubia_res_screen_background_dark is 0x32c.
         * nubia_res_screen_background_holo_light is 0x339 and nubia_res_screen_background_holo_dark is
         * 0x33a.
         */
        public static final int nubia_res_screen_background_dark = 0x7f02032c;
        public static final int nubia_res_screen_background_dark_transparent = 0x7f020334;
        public static final int nubia_res_screen_background_holo_dark = 0x7f02033a;
        public static final int nubia_res_screen_background_holo_light = 0x7f020339;
        public static final int nubia_res_screen_background_light = 0x7f02032b;
        public static final int nubia_res_screen_background_light_transparent = 0x7f020335;
        public static final int nubia_res_screen_background_selector_light = 0x7f02029b;
        public static final int nubia_res_scrollbar_handle_holo_light = 0x7f02029c;
        public static final int nubia_res_scrollbar_handle_horizontal = 0x7f02029d;
        public static final int nubia_res_scrollbar_handle_vertical = 0x7f02029e;
        public static final int nubia_res_scrubber_control_disabled_holo = 0x7f02029f;
        public static final int nubia_res_scrubber_control_focused_holo = 0x7f0202a0;
        public static final int nubia_res_scrubber_control_normal_holo = 0x7f0202a1;
        public static final int nubia_res_scrubber_control_pressed_holo = 0x7f0202a2;
        public static final int nubia_res_scrubber_control_selector_holo = 0x7f0202a3;
        public static final int nubia_res_scrubber_primary_holo = 0x7f0202a4;
        public static final int nubia_res_scrubber_progress_horizontal_holo_dark = 0x7f0202a5;
        public static final int nubia_res_scrubber_progress_horizontal_holo_light = 0x7f0202a6;
        public static final int nubia_res_scrubber_secondary_holo = 0x7f0202a7;
        public static final int nubia_res_scrubber_track_holo_dark = 0x7f0202a8;
        public static final int nubia_res_scrubber_track_holo_light = 0x7f0202a9;
        public static final int nubia_res_search_bar_default_color = 0x7f020331;
        public static final int nubia_res_selected_day_background = 0x7f020338;
        public static final int nubia_res_spinner_16_inner_holo = 0x7f0202aa;
        public static final int nubia_res_spinner_16_outer_holo = 0x7f0202ab;
        public static final int nubia_res_spinner_48_inner_holo = 0x7f0202ac;
        public static final int nubia_res_spinner_48_outer_holo = 0x7f0202ad;
        public static final int nubia_res_spinner_76_inner_holo = 0x7f0202ae;
        public static final int nubia_res_spinner_76_outer_holo = 0x7f0202af;
        public static final int nubia_res_spinner_ab_default_holo_light = 0x7f0202b0;
        public static final int nubia_res_spinner_ab_disabled_holo_light = 0x7f0202b1;
        public static final int nubia_res_spinner_ab_focused_holo_light = 0x7f0202b2;
        public static final int nubia_res_spinner_ab_holo_light = 0x7f0202b3;
        public static final int nubia_res_spinner_ab_pressed_holo_light = 0x7f0202b4;
        public static final int nubia_res_spinner_background_holo_dark = 0x7f0202b5;
        public static final int nubia_res_spinner_background_holo_light = 0x7f0202b6;
        public static final int nubia_res_spinner_default_holo_dark = 0x7f0202b7;
        public static final int nubia_res_spinner_default_holo_light = 0x7f0202b8;
        public static final int nubia_res_spinner_disabled_holo_dark = 0x7f0202b9;
        public static final int nubia_res_spinner_disabled_holo_light = 0x7f0202ba;
        public static final int nubia_res_spinner_dropdown_background = 0x7f0202bb;
        public static final int nubia_res_spinner_dropdown_background_down = 0x7f0202bc;
        public static final int nubia_res_spinner_dropdown_background_up = 0x7f0202bd;
        public static final int nubia_res_spinner_focused_holo_dark = 0x7f0202be;
        public static final int nubia_res_spinner_focused_holo_light = 0x7f0202bf;
        public static final int nubia_res_spinner_pressed_holo_dark = 0x7f0202c0;
        public static final int nubia_res_spinner_pressed_holo_light = 0x7f0202c1;
        public static final int nubia_res_spinner_white_16 = 0x7f0202c2;
        public static final int nubia_res_spinner_white_48 = 0x7f0202c3;
        public static final int nubia_res_spinner_white_76 = 0x7f0202c4;
        public static final int nubia_res_status_bar_closed_default_background = 0x7f02032d;
        public static final int nubia_res_status_bar_opened_default_background = 0x7f02032e;
        /**
         * nubia_res_switch_bg is entry 0x0f5, and nubia_res_switch_thumb is 0x0f6. The other
         * nubia_res_switch fields listed around them sit near 0x2c5 to 0x2d4. Names that share a
         * prefix do not share a numeric range.
         */
        public static final int nubia_res_switch_bg = 0x7f0200f5;
        public static final int nubia_res_switch_bg_focused_holo_light = 0x7f0202c5;
        public static final int nubia_res_switch_bg_holo_light = 0x7f0202c6;
        public static final int nubia_res_switch_inner_holo_light = 0x7f0202c7;
        public static final int nubia_res_switch_off_bg = 0x7f0202c8;
        public static final int nubia_res_switch_off_disable_bg = 0x7f0202c9;
        public static final int nubia_res_switch_off_disable_thumb = 0x7f0202ca;
        public static final int nubia_res_switch_off_thumb = 0x7f0202cb;
        public static final int nubia_res_switch_on_bg = 0x7f0202cc;
        public static final int nubia_res_switch_on_disable_bg = 0x7f0202cd;
        public static final int nubia_res_switch_on_disable_thumb = 0x7f0202ce;
        public static final int nubia_res_switch_on_thumb = 0x7f0202cf;
        public static final int nubia_res_switch_thumb = 0x7f0200f6;
        public static final int nubia_res_switch_thumb_activated_holo_light = 0x7f0202d0;
        public static final int nubia_res_switch_thumb_disabled_holo_light = 0x7f0202d1;
        public static final int nubia_res_switch_thumb_holo_light = 0x7f0202d2;
        public static final int nubia_res_switch_thumb_pressed_holo_light = 0x7f0202d3;
        public static final int nubia_res_switch_track_holo_light = 0x7f0202d4;
        public static final int nubia_res_sys_about_normal = 0x7f0202d5;
        public static final int nubia_res_sys_about_pressed = 0x7f0202d6;
        public static final int nubia_res_sys_attachment_normal = 0x7f0202d7;
        public static final int nubia_res_sys_attachment_pressed = 0x7f0202d8;
        public static final int nubia_res_sys_blur_effect_foreground = 0x7f0202d9;
        public static final int nubia_res_sys_call_normal = 0x7f0202da;
        public static final int nubia_res_sys_call_pressed = 0x7f0202db;
        public static final int nubia_res_sys_camera_normal = 0x7f0202dc;
        public static final int nubia_res_sys_camera_pressed = 0x7f0202dd;
        public static final int nubia_res_sys_check_all = 0x7f0202de;
        public static final int nubia_res_sys_circle_button_background_disable = 0x7f0202df;
        public static final int nubia_res_sys_circle_button_background_normal = 0x7f0202e0;
        public static final int nubia_res_sys_circle_button_background_pressed = 0x7f0202e1;
        public static final int nubia_res_sys_delete_normal = 0x7f0202e2;
        public static final int nubia_res_sys_delete_pressed = 0x7f0202e3;
        public static final int nubia_res_sys_edit_normal = 0x7f0202e4;
        public static final int nubia_res_sys_edit_pressed = 0x7f0202e5;
        public static final int nubia_res_sys_expand_normal = 0x7f0202e6;
        public static final int nubia_res_sys_expand_pressed = 0x7f0202e7;
        public static final int nubia_res_sys_location_normal = 0x7f0202e8;
        public static final int nubia_res_sys_location_pressed = 0x7f0202e9;
        public static final int nubia_res_sys_more_normal = 0x7f0202ea;
        public static final int nubia_res_sys_more_pressed = 0x7f0202eb;
        public static final int nubia_res_sys_new_normal = 0x7f0202ec;
        public static final int nubia_res_sys_new_pressed = 0x7f0202ed;
        public static final int nubia_res_sys_next_normal = 0x7f0202ee;
        public static final int nubia_res_sys_next_pressed = 0x7f0202ef;
        public static final int nubia_res_sys_previous_normal = 0x7f0202f0;
        public static final int nubia_res_sys_previous_pressed = 0x7f0202f1;
        public static final int nubia_res_sys_refresh_normal = 0x7f0202f2;
        public static final int nubia_res_sys_refresh_pressed = 0x7f0202f3;
        public static final int nubia_res_sys_search_normal = 0x7f0202f4;
        public static final int nubia_res_sys_search_pressed = 0x7f0202f5;
        public static final int nubia_res_sys_share_normal = 0x7f0202f6;
        public static final int nubia_res_sys_share_pressed = 0x7f0202f7;
        public static final int nubia_res_sys_shrink_normal = 0x7f0202f8;
        public static final int nubia_res_sys_shrink_pressed = 0x7f0202f9;
        public static final int nubia_res_sys_uncheck_all = 0x7f0202fa;
        public static final int nubia_res_sys_video_normal = 0x7f0202fb;
        public static final int nubia_res_sys_video_pressed = 0x7f0202fc;
        public static final int nubia_res_tab_bottom_left = 0x7f0202fd;
        public static final int nubia_res_tab_bottom_right = 0x7f0202fe;
        public static final int nubia_res_tab_focus_bar_left = 0x7f0202ff;
        public static final int nubia_res_tab_focus_bar_right = 0x7f020300;
        public static final int nubia_res_tab_indicator = 0x7f020301;
        public static final int nubia_res_tab_indicator_ab_holo = 0x7f020302;
        public static final int nubia_res_tab_indicator_holo = 0x7f020303;
        public static final int nubia_res_tab_press_bar_left = 0x7f020304;
        public static final int nubia_res_tab_press_bar_right = 0x7f020305;
        public static final int nubia_res_tab_selected_bar_left = 0x7f020306;
        public static final int nubia_res_tab_selected_bar_right = 0x7f020307;
        public static final int nubia_res_tab_selected_focused_holo = 0x7f020308;
        public static final int nubia_res_tab_selected_holo = 0x7f020309;
        public static final int nubia_res_tab_selected_pressed_holo = 0x7f02030a;
        public static final int nubia_res_tab_unselected_focused_holo = 0x7f02030b;
        public static final int nubia_res_tab_unselected_holo = 0x7f02030c;
        public static final int nubia_res_tab_unselected_pressed_holo = 0x7f02030d;
        public static final int nubia_res_text_cursor_holo_light = 0x7f02030e;
        public static final int nubia_res_text_edit_paste_window = 0x7f02030f;
        public static final int nubia_res_text_edit_side_paste_window = 0x7f020310;
        public static final int nubia_res_text_edit_suggestions_window = 0x7f020311;
        public static final int nubia_res_text_select_handle_left = 0x7f020312;
        public static final int nubia_res_text_select_handle_middle = 0x7f020313;
        public static final int nubia_res_text_select_handle_right = 0x7f020314;
        public static final int nubia_res_textfield_activated_holo_light = 0x7f020315;
        public static final int nubia_res_textfield_default_holo_light = 0x7f020316;
        public static final int nubia_res_textfield_disabled_focused_holo_light = 0x7f020317;
        public static final int nubia_res_textfield_disabled_holo_light = 0x7f020318;
        public static final int nubia_res_textfield_focused_holo_light = 0x7f020319;
        public static final int nubia_res_textfield_multiline_activated_holo_light = 0x7f02031a;
        public static final int nubia_res_textfield_multiline_default_holo_light = 0x7f02031b;
        public static final int nubia_res_textfield_multiline_disabled_focused_holo_light = 0x7f02031c;
        public static final int nubia_res_textfield_multiline_disabled_holo_light = 0x7f02031d;
        public static final int nubia_res_textfield_multiline_focused_holo_light = 0x7f02031e;
        public static final int nubia_res_title_bar = 0x7f02031f;
        public static final int nubia_res_transparent_background = 0x7f020333;
        public static final int nubia_user = 0x7f0200f7;
        public static final int picker_ark_common_actionbar_bg = 0x7f0200f8;
        public static final int play_add_normal = 0x7f0200f9;
        public static final int play_all_pressed = 0x7f0200fa;
        public static final int play_normal = 0x7f0200fb;
        public static final int play_pressed = 0x7f0200fc;
        public static final int popup_letter_bg = 0x7f0200fd;
        public static final int preview_play_selector = 0x7f0200fe;
        public static final int progress = 0x7f0200ff;
        public static final int progress_bg = 0x7f020100;
        public static final int progress_buffer = 0x7f020101;
        public static final int progress_indicator = 0x7f020102;
        public static final int progresslayer = 0x7f020103;
        public static final int recognize_list_icon_normal = 0x7f020104;
        public static final int recognize_list_icon_press = 0x7f020105;
        public static final int recognize_list_icon_xml = 0x7f020106;
        public static final int recognize_music = 0x7f020107;
        /**
         * right_arrow is entry 0x320, while nubia_res_right_arrow is 0x29a. A shared suffix does not
         * put two names near each other numerically.
         */
        public static final int right_arrow = 0x7f020320;
        public static final int right_boundary = 0x7f020108;
        public static final int right_boundary_down = 0x7f020109;
        public static final int selectone = 0x7f02010a;
        public static final int share_circleoffriends_normal = 0x7f02010b;
        public static final int share_circleoffriends_press = 0x7f02010c;
        public static final int share_circleoffriends_selector = 0x7f02010d;
        public static final int share_sinaweibo_normal = 0x7f02010e;
        public static final int share_sinaweibo_press = 0x7f02010f;
        public static final int share_weibo_selector = 0x7f020110;
        public static final int share_weixin__normal = 0x7f020111;
        public static final int share_weixin_press = 0x7f020112;
        public static final int share_weixin_selector = 0x7f020113;
        public static final int skin_download = 0x7f020114;
        public static final int skin_selected = 0x7f020115;
        public static final int skin_unselected = 0x7f020116;
        public static final int soft_menu = 0x7f020117;
        public static final int softmenu_normal = 0x7f020118;
        /**
         * softmenu_normal and softmenu_press are 0x118 and 0x119. soft_menu is 0x117 and ark_soft_menu
         * is 0x084, so similar names can be far apart numerically.
         */
        public static final int softmenu_press = 0x7f020119;
        public static final int spectrum = 0x7f02011a;
        public static final int success = 0x7f020321;
        public static final int tab_normal = 0x7f020322;
        public static final int tab_selected = 0x7f020323;
        public static final int tab_selector = 0x7f020324;
        public static final int textfield_default = 0x7f020325;
        public static final int textfield_focus = 0x7f020326;
        public static final int textfield_selector = 0x7f020327;
        public static final int theme_background = 0x7f020328;
        public static final int try_again_refresh = 0x7f02011b;
        public static final int upgrade_download_notification_icon = 0x7f020329;
        public static final int upgrade_download_notification_image = 0x7f02032a;
        public static final int voice_default_album = 0x7f02011c;
        public static final int voice_download_icon_normal = 0x7f02011d;
        public static final int voice_download_icon_press = 0x7f02011e;
        public static final int voice_download_icon_xml = 0x7f02011f;
        public static final int voice_favorite_icon_normal = 0x7f020120;
        public static final int voice_favorite_icon_press = 0x7f020121;
        public static final int voice_favorite_icon_xml = 0x7f020122;
        public static final int voice_headset_icon_normal = 0x7f020123;
        public static final int voice_headset_icon_press = 0x7f020124;
        public static final int voice_headset_icon_xml = 0x7f020125;
        public static final int voice_recognize_list_album_default = 0x7f020126;
        public static final int voice_share_icon_normal = 0x7f020127;
        public static final int voice_share_icon_press = 0x7f020128;
        public static final int voice_share_icon_xml = 0x7f020129;
        /**
         * The volummn ids follow the text order of the names, not the number in the suffix. volummn0
         * is 0x7f02012a and volummn1 is 0x7f02012b, but volummn10 is 0x7f02012c and volummn2 is
         * 0x7f020132. A level cannot be turned into an id by adding it to volummn0; each level has to
         * be mapped to its own field.
         */
        public static final int volummn0 = 0x7f02012a;
        public static final int volummn1 = 0x7f02012b;
        public static final int volummn10 = 0x7f02012c;
        public static final int volummn11 = 0x7f02012d;
        public static final int volummn12 = 0x7f02012e;
        public static final int volummn13 = 0x7f02012f;
        public static final int volummn14 = 0x7f020130;
        public static final int volummn15 = 0x7f020131;
        public static final int volummn2 = 0x7f020132;
        public static final int volummn3 = 0x7f020133;
        public static final int volummn4 = 0x7f020134;
        public static final int volummn5 = 0x7f020135;
        public static final int volummn6 = 0x7f020136;
        public static final int volummn7 = 0x7f020137;
        public static final int volummn8 = 0x7f020138;
        public static final int volummn9 = 0x7f020139;
        public static final int volumn_level = 0x7f02013a;
        public static final int widget_next_selector = 0x7f02013b;
        public static final int widget_pause_selector = 0x7f02013c;
        public static final int widget_play_selector = 0x7f02013d;
        public static final int widget_previous_selector = 0x7f02013e;
        /**
         * z_arrow_up is entry 0x13f. It closes the first numeric stretch, 0x000 to 0x13f, even though
         * later fields in this list carry higher numbers.
         */
        public static final int z_arrow_up = 0x7f02013f;
    }

    /**
     * Integer IDs come from their own range, apart from dimensions. The same inlining into callers
     * applies to these constants.
     */
    public static final class integer {
        /**
         * This is declared first but holds the higher ID. The short duration below it is 2131820544,
         * so declaration order says nothing about value order.
         */
        public static final int nubia_res_config_activityDefaultDur = 2131820545;
        public static final int nubia_res_config_activityShortDur = 2131820544;
    }

    /**
     * Interpolator IDs use their own range starting at 2131689472, and these two are consecutive.
     */
    public static final class interpolator {
        public static final int nubia_res_decelerate_cubic = 2131689472;
        public static final int nubia_res_decelerate_quint = 2131689473;
    }

    /**
     * Each constant is an Android resource ID packed as 0xPPTTEEEE: a package byte, a type byte, then
     * an entry index. Here the package is 0x7f and the type is 0x03, so every value lies between
     * 0x7f030000 and 0x7f03ffff. These are static final ints with constant initializers, so Java
     * inlines them into every class that reads them. Changing a value here does not reach callers
     * compiled earlier, so this class, the resource table and all callers must be rebuilt together.
     */
    public static final class layout {
        /**
         * 2130903040 is 0x7f030000, entry 0, the lowest layout ID. Fields are listed by name, not by
         * ID, so the next line is not necessarily the next entry.
         */
        public static final int about_app_layout = 2130903040;
        public static final int account_des_item_layout = 2130903041;
        public static final int account_des_layout = 2130903042;
        public static final int account_info_layout = 2130903043;
        /**
         * This breaks the run. 2130903171 is 0x7f030083, entry 131, after the block 0..130 that ends
         * with yunplaylist. Entries 131 to 185 are spread through the file by name (login,
         * mobile_password, the nubia_res_ layouts, the register_ and recovery_ screens), so an ID
         * cannot be inferred from its neighbours.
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
         * The nubia_res_ layouts hold the consecutive entries 2130903181 to 2130903213, that is
         * 0x7f03008d to 0x7f0300ad, 33 IDs inside the second block.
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
        /**
         * 2130903225 is 0x7f0300b9, entry 185, the highest layout ID here, which makes 186 layouts in
         * total. IDs are unique within a type, so a new layout cannot take any entry from 0 to 185.
         */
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
         * 2130903170 is 0x7f030082, entry 130, the end of the first contiguous block of 131 layouts.
         */
        public static final int yunplaylist = 2130903170;
    }

    public static final class menu {
        /**
         * Menu IDs use type byte 0x0d, so 2131558400 is 0x7f0d0000, entry 0.
         */
        public static final int local_common_menu = 2131558400;
        public static final int local_common_menu_nosrs = 2131558401;
        public static final int main = 2131558402;
        public static final int nowplaying_common_menu = 2131558403;
        public static final int playlist = 2131558404;
    }

    public static final class plurals {
        /**
         * Plurals IDs use type byte 0x0b, so 2131427328 is 0x7f0b0000.
         */
        public static final int NNNtracksdeleted = 2131427328;
        public static final int NNNtrackstoplaylist = 2131427329;
        public static final int Nalbums = 2131427330;
        public static final int Nsongs = 2131427331;
        public static final int Nsongscomp = 2131427332;
    }

    public static final class raw {
        /**
         * Type byte 0x10, so 2131755008 is 0x7f100000, the only raw entry.
         */
        public static final int wheel_adjuster_tone = 2131755008;
    }

    /**
     * Holds the integer resource IDs of every style in this package's resource table, one constant per
     * style. Each value follows the Android resource ID layout 0xPPTTEEEE: 0x7f is the application
     * package, 0x0c is the type slot given to styles in this table, and the low 16 bits are the entry
     * index. For AlertDialog, 0x7f0c0164 is package 0x7f, type 0x0c, entry 0x0164 = 356. Each value
     * must match the compiled resource table exactly. An ID edited by hand resolves at run time to
     * another style, or to nothing, in which case the Resources lookup throws
     * Resources.NotFoundException.
     */
    public static final class style {
    	/**
    	 * Every field is a compile-time constant, so javac copies its value into each class that reads
    	 * it. A changed value here does not reach those classes until they are compiled again, so this
    	 * class and its callers have to be rebuilt together. The 364 fields use entry indices 0x0000
    	 * through 0x016b (0 to 363). A new style therefore cannot take any index in that range without
    	 * clashing with an existing one.
    	 */
    	public static final int AlertDialog = 0x7f0c0164;
    	public static final int AlertDialog_Holo = 0x7f0c0165;
    	public static final int AlertDialog_Holo_Light = 0x7f0c0166;
    	/**
    	 * The order of the fields follows neither their IDs nor a strict sort of their names.
    	 * Animation is 0x0156, but AnimationActivity, four fields further down, is 0x0000. Find a
    	 * style by its field name, never by its position or by guessing an ID from its neighbours.
    	 */
    	public static final int Animation = 0x7f0c0156;
    	public static final int Animation_Dialog = 0x7f0c015e;
    	public static final int Animation_DropDownUp = 0x7f0c0157;
    	public static final int Animation_Holo = 0x7f0c015f;
    	public static final int Animation_Holo_Dialog = 0x7f0c0160;
    	/**
    	 * AnimationActivity holds entry 0x0000, the lowest index in the table. Application styles such
    	 * as AnimationActivity through BeanSmallTextStyle take the run from 0x0000 to 0x0029.
    	 */
    	public static final int AnimationActivity = 0x7f0c0000;
    	public static final int AnimationPlaybackActivity = 0x7f0c0001;
    	public static final int AppBaseTheme = 0x7f0c0002;
    	public static final int AppTheme = 0x7f0c0003;
    	public static final int AppThemeNoDisplay = 0x7f0c0004;
    	public static final int AppThemeNoTitleBar = 0x7f0c0005;
    	/**
    	 * ArkAschenSmallTextStyle (0x0007) is listed above ArkArtistTypeTextStyle (0x0006). This is
    	 * one more place where list order and ID order disagree.
    	 */
    	public static final int ArkAschenSmallTextStyle = 0x7f0c0007;
    	public static final int ArkArtistTypeTextStyle = 0x7f0c0006;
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
    	/**
    	 * A dot in a style name becomes an underscore in its field name. So an underscore here does
    	 * not show whether the style name had a dot or an underscore: Holo_ButtonBar and
    	 * ark_common_statusbar_size read the same way. Check the resource definition before assuming a
    	 * parent relation from the field name.
    	 */
    	public static final int ButtonBar = 0x7f0c0139;
    	public static final int DialogTheme = 0x7f0c003c;
    	public static final int DialogWindowTitle = 0x7f0c015b;
    	/**
    	 * DialogWindowTitle_Holo (0x0159) has a lower ID than DialogWindowTitle (0x015b), even though
    	 * the plain name sorts first. Variants of one name do not share an ID block.
    	 */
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
    	 * PickerArkBlackMediumTextStyle (0x7f0c002a) and Picker_ArkBlackMediumTextStyle (0x7f0c002d),
    	 * three lines below, are separate styles with separate IDs. The names differ only by one
    	 * underscore, so swapping them applies a different style without any error.
    	 */
    	public static final int PickerArkBlackMediumTextStyle = 0x7f0c002a;
    	public static final int PickerArkGrayMiniTextStyle = 0x7f0c002b;
    	public static final int PickerBeanNoActionbarTheme = 0x7f0c002c;
    	/**
    	 * This is the underscore variant of PickerArkBlackMediumTextStyle, not the same constant.
    	 * Compare 0x002d with 0x002a before replacing one with the other.
    	 */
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
    	/**
    	 * The TextAppearance family sits mostly in the block from 0x0057 to 0x007c. Later members such
    	 * as TextAppearance_Holo_Medium_Inverse (0x012a) and
    	 * TextAppearance_Holo_Widget_ActionBar_Title_BlurEffect (0x0168) fall far outside it. An ID
    	 * range therefore cannot be used to test whether a value is a text appearance.
    	 */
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
    	 * The Theme_Nubia styles hold the contiguous entries 0x0043 through 0x0056, 20 values for 20
    	 * fields. Theme_Nubia_BlurEffect is the last of them, at 0x0056, even though it sorts second
    	 * by name.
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
    	/**
    	 * Widget_Holo (0x00c9) and Widget_Holo_Light (0x0133) are far apart, and their children are
    	 * spread across the table. For example, Widget_Holo_Light_ListPopupWindow is 0x003f while
    	 * Widget_Holo_Light_ListView is 0x00b3.
    	 */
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
    	/**
    	 * Widget_Holo_Light_ListPopupWindow (0x003f) and Widget_Holo_Light_PopupMenu (0x0040) sit next
    	 * to Widget_ListPopupWindow (0x003e) and Widget_PopupMenu (0x0041), far below the other
    	 * Widget_Holo_Light entries. A bulk edit of the Widget_Holo_Light range by ID would miss them.
    	 */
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
    	/**
    	 * The Widget_Holo_QuickContactBadge fields run from 0x0148 to 0x014d, with the Small variants
    	 * first. The Widget_Holo_Light versions run from 0x0101 to 0x0106, with the Small variants
    	 * last. The size suffix and the ID order are reversed between the two groups.
    	 */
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
    	/**
    	 * ZUpdateWhiteMediumTextStyle (0x0169), zfeed_TextStyleLarge (0x016a) and
    	 * zfeed_TextStyleMedium (0x016b) are the three highest entries in the table. 0x016b is the
    	 * upper end of the index range in use.
    	 */
    	public static final int ZUpdateWhiteMediumTextStyle = 0x7f0c0169;
    	/**
    	 * The lowercase-named fields from here on still belong to the same type slot 0x0c. They are
    	 * passed to the same style-taking calls as the capitalised ones; case in a field name carries
    	 * no meaning to the resource system.
    	 */
    	public static final int ark_common_statusbar_size = 0x7f0c002e;
    	public static final int customerActionBarTabTextStyle = 0x7f0c002f;
    	public static final int customerActionBar_light = 0x7f0c0030;
    	/**
    	 * The mediabuton_ spelling is part of the resource name. Renaming the field alone leaves it
    	 * out of step with the resource that defines it.
    	 */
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
    	public static final int zfeed_TextStyleMedium = 0x7f0c016b;
    }

    public static final class styleable {
        /**
         * Each int[] lists attribute IDs of type 0x01, starting at 0x7f010000, in the order a
         * TypedArray returns their values. Each Name_attr constant is a position in that array, not an
         * attribute ID. This array is not contiguous: index 5 is 2130771983 but index 6 is 2130771992.
         */
        public static final int[] DatePicker = {2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771992};
        public static final int DatePicker_nubia_res_calendarViewShown = 3;
        public static final int DatePicker_nubia_res_endYear = 1;
        /**
         * 2130771992 is a shared attribute. It sits at index 6 in DatePicker, 8 in NumberPicker and 0
         * in TimePicker, so each styleable must be read through its own index constant.
         */
        public static final int DatePicker_nubia_res_internalLayout = 6;
        public static final int DatePicker_nubia_res_maxDate = 5;
        public static final int DatePicker_nubia_res_minDate = 4;
        public static final int DatePicker_nubia_res_spinnersShown = 2;
        public static final int DatePicker_nubia_res_startYear = 0;
        public static final int Nonehint_buttonstr = 0;
        public static final int Nonehint_hintstr = 1;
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
        public static final int[] Nonehint = {2130771968, 2130771969};
        public static final int[] NumberPicker = {2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993};
        public static final int[] Theme = {2130771970};
        public static final int[] Theme_Holo_Light = {2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977};
        public static final int Theme_Holo_Light_nubiaTabIndicatorMarginTop = 3;
        public static final int Theme_Holo_Light_nubiaTabItemWidth = 2;
        public static final int Theme_Holo_Light_nubia_res_datePickerStyle = 6;
        public static final int Theme_Holo_Light_nubia_res_numberPickerStyle = 4;
        public static final int Theme_Holo_Light_nubia_res_timePickerStyle = 5;
        public static final int Theme_Holo_Light_textAppearanceExtraSmall = 0;
        public static final int Theme_Holo_Light_textAppearanceExtraSpecial = 1;
        public static final int Theme_popupMenuStyle = 0;
        public static final int TimePicker_nubia_res_internalLayout = 0;
        public static final int[] TimePicker = {2130771992};
    }

    public static final class xml {
        /**
         * Type byte 0x05. Entries follow ID order, not name order: appwidget_info is entry 0,
         * music_widget 1, searchable 2, authenticator 3.
         */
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
    }
}
