package com.dradaria.external;

/**
 * Each constant is an Android resource ID of the form 0xPPTTEEEE: package byte 0x7f, type byte
 * 0x04 for animations, then a 16-bit entry index. These are compile-time constants, so javac
 * copies the numbers into every class that reads them, and any change needs those callers rebuilt.
 */
public final class R$anim {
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
