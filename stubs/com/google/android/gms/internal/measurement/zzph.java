package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Firebase measurement's feature gate (the library is not served): a switch that the
 * host sets, off until it does.
 */
public final class zzph {
    public static volatile boolean zzd;

    private zzph() {
    }

    public static boolean zzd() {
        return zzd;
    }
}
