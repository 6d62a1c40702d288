package com.dradaria;

/**
 * Plurals use type 0x0B. 2131427328 = 0x7F0B0000 is entry 0.
 */
public final class R$plurals {
    public static final int NNNtracksdeleted = 2131427328;
    public static final int NNNtrackstoplaylist = 2131427329;
    public static final int Nalbums = 2131427330;
    public static final int Nsongs = 2131427331;
    public static final int Nsongscomp = 2131427332;

    public R$plurals() {
    }
}
