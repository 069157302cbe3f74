package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Firebase measurement's feature gate (the library is not served): a switch that the
 * host sets, off until it does.
 */
public final class zzpu {
    public static volatile boolean zzf;

    private zzpu() {
    }

    public static boolean zzf() {
        return zzf;
    }
}
