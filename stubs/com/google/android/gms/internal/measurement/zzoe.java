package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Firebase measurement's feature gate of list filters (the library is not served): a
 * switch that the host sets, off until it does.
 */
public final class zzoe {
    public static volatile boolean enabled;

    private zzoe() {
    }

    public static boolean zza() {
        return enabled;
    }
}
