package com.dradaria.external;

/**
 * Interpolator IDs use their own range starting at 2131689472, and these two are consecutive.
 */
public final class R$interpolator {
    public static final int nubia_res_decelerate_cubic = 2131689472;
    public static final int nubia_res_decelerate_quint = 2131689473;
}
