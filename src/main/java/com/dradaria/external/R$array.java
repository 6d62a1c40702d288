package com.dradaria.external;

/**
 * Array IDs use type byte 0x06. For example, 0x7f060018 is package 0x7f, type 0x06, entry 0x18
 * (24), the highest here. The 25 names fill entries 0 to 24, each distinct, so a new array would
 * take 0x19.
 */
public final class R$array {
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
