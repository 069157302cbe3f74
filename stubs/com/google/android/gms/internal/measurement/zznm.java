package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Firebase measurement's feature gate (the library is not served): a switch that the
 * host sets, off until it does.
 */
public final class zznm {
    public static volatile boolean zze;

    private zznm() {
    }

    public static boolean zze() {
        return zze;
    }
}
