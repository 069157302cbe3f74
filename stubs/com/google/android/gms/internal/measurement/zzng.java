/*
 * Each getter returns its public static field, which any caller may write and which reads zero
 * until written; the library's getters instead read its flag configuration, which supplies
 * defaults of its own.
 */
package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Firebase measurement's numeric config flags (the library is not served): values
 * that the host sets, zero until it does.
 */
public final class zzng {
    public static volatile long zzab;
    public static volatile long zzaw;
    public static volatile long zzbe;
    public static volatile long zzy;
    public static volatile long zzac;
    public static volatile long zzae;
    public static volatile long zzah;
    public static volatile long zzai;
    public static volatile long zzak;
    public static volatile long zzap;
    public static volatile long zzau;
    public static volatile long zzay;
    public static volatile long zzaz;
    public static volatile long zze;
    public static volatile long zzf;
    public static volatile long zzg;
    public static volatile long zzh;
    public static volatile long zzl;
    public static volatile long zzn;
    public static volatile long zzq;
    public static volatile long zzu;

    private zzng() {
    }

    public static long zzab() {
        return zzab;
    }

    public static long zzac() {
        return zzac;
    }

    public static long zzae() {
        return zzae;
    }

    public static long zzah() {
        return zzah;
    }

    public static long zzai() {
        return zzai;
    }

    public static long zzak() {
        return zzak;
    }

    public static long zzap() {
        return zzap;
    }

    public static long zzau() {
        return zzau;
    }

    public static long zzay() {
        return zzay;
    }

    public static long zzaz() {
        return zzaz;
    }

    public static long zze() {
        return zze;
    }

    public static long zzf() {
        return zzf;
    }

    public static long zzg() {
        return zzg;
    }

    public static long zzh() {
        return zzh;
    }

    public static long zzl() {
        return zzl;
    }

    public static long zzn() {
        return zzn;
    }

    public static long zzq() {
        return zzq;
    }

    public static long zzu() {
        return zzu;
    }

    public static long zzaw() {
        return zzaw;
    }

    public static long zzbe() {
        return zzbe;
    }

    public static long zzy() {
        return zzy;
    }
}
