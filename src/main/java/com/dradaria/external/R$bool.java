package com.dradaria.external;

public final class R$bool {
    public static final int nubia_res_alertDialogCenterButtons = 0x7f070001;
    public static final int nubia_res_config_closeDialogWhenTouchOutside = 0x7f070002;
    /**
     * This holds entry 0x0000 although it is listed last; bools are declared in name order, not ID
     * order.
     */
    public static final int screen_orientation_only_portrait = 0x7f070000;
}
