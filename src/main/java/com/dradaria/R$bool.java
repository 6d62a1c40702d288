package com.dradaria;

/**
 * Boolean resource IDs, with type byte 0x07, covering entries 0 to 2 from 0x7f070000.
 */
public final class R$bool {
    public static final int screen_orientation_only_portrait = 2131165184;
    public static final int nubia_res_alertDialogCenterButtons = 2131165185;
    public static final int nubia_res_config_closeDialogWhenTouchOutside = 2131165186;
}
