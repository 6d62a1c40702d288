package com.dradaria;

/**
 * Android resource IDs for layouts. Each value packs package 0x7F, resource type 0x03 and an entry
 * index. Fields are sorted by name, not by ID, so look an ID up by its value, never by its
 * position. Callers get these static final ints copied in at compile time, so a changed value
 * reaches them only after they are recompiled.
 */
public final class R$layout {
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

    public R$layout() {
    }
}
