package com.dradaria;

/**
 * Animation resource IDs. Each int packs package 0x7f, type 0x04 and an entry index. For example,
 * anim_enter is 2130968576 = 0x7f040000, which is entry 0. These are compile-time constants, so
 * callers keep copies of the numbers, and a change here reaches only code that is recompiled.
 */
public final class R$anim {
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
