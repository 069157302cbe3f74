package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Firebase measurement's feature gate (the library is not served): a switch that the
 * host sets, off until it does.
 */
public final class zzpz {
    public static volatile boolean zzb;

    private zzpz() {
    }

    public static boolean zzb() {
        return zzb;
    }
}
