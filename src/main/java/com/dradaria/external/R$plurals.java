package com.dradaria.external;

public final class R$plurals {
    /**
     * Plurals IDs use type byte 0x0b, so 2131427328 is 0x7f0b0000.
     */
    public static final int NNNtracksdeleted = 2131427328;
    public static final int NNNtrackstoplaylist = 2131427329;
    public static final int Nalbums = 2131427330;
    public static final int Nsongs = 2131427331;
    public static final int Nsongscomp = 2131427332;
}
