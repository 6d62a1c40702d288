package com.dradaria.external;

public final class R$raw {
    /**
     * Type byte 0x10, so 2131755008 is 0x7f100000, the only raw entry.
     */
    public static final int wheel_adjuster_tone = 2131755008;
}
