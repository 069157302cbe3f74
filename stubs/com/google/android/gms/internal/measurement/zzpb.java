package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Firebase measurement's feature gate (the library is not served): a switch that the
 * host sets, off until it does.
 */
public final class zzpb {
    public static volatile boolean zzb;

    private zzpb() {
    }

    public static boolean zzb() {
        return zzb;
    }
}
