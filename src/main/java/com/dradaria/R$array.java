package com.dradaria;

/**
 * Array resource IDs, with type byte 0x06. For example, about_items is 2131099648 = 0x7f060000.
 * Each following name adds one, and no two names share an ID. A value must keep matching the
 * packaged resource table, or a lookup finds the wrong array or none.
 */
public final class R$array {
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
