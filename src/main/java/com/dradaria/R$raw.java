package com.dradaria;

/**
 * Raw resources use type 0x10. 2131755008 = 0x7F100000.
 */
public final class R$raw {
    public static final int wheel_adjuster_tone = 2131755008;

    public R$raw() {
    }
}
