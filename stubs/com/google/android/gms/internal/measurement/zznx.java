package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Firebase measurement's feature gates (the library is not served): switches that the
 * host sets, off until it does.
 */
public final class zznx {
    public static volatile boolean zza;
    public static volatile boolean zzb;

    private zznx() {
    }

    public static boolean zza() {
        return zza;
    }

    public static boolean zzb() {
        return zzb;
    }
}
