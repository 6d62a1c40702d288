package com.dradaria;

/**
 * Color resource IDs, with type byte 0x08. An ID can name a plain color or a color state list; the
 * resource it refers to decides which, not this number. All 200 values lie between 0x7f080000 and
 * 0x7f0800c7, so entry indexes 0 to 199 are each used exactly once. The values are compile-time
 * constants and are copied into callers, so a changed number only takes effect in code that is
 * recompiled.
 */
public final class R$color {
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
