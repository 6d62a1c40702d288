package com.dradaria.external;

/**
 * Integer IDs come from their own range, apart from dimensions. The same inlining into callers
 * applies to these constants.
 */
public final class R$integer {
    /**
     * This is declared first but holds the higher ID. The short duration below it is 2131820544,
     * so declaration order says nothing about value order.
     */
    public static final int nubia_res_config_activityDefaultDur = 2131820545;
    public static final int nubia_res_config_activityShortDur = 2131820544;
}
