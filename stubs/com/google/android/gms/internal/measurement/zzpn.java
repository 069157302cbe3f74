package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Firebase measurement's feature gates (the library is not served): switches that the
 * host sets, off until it does.
 */
public final class zzpn {
    public static volatile boolean zzb;
    public static volatile boolean zze;
    public static volatile boolean zzi;

    private zzpn() {
    }

    public static boolean zzb() {
        return zzb;
    }

    public static boolean zze() {
        return zze;
    }

    public static boolean zzi() {
        return zzi;
    }
}
