package com.dradaria.external;

/**
 * Color IDs use type byte 0x08. The 200 constants fill entries 0x00 to 0xc7 (0 to 199) with no gap
 * and no repeat, so the next new color would be 0x7f0800c8. They are static final ints inlined at
 * compile time, so renumbering needs every user rebuilt.
 */
public final class R$color {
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
