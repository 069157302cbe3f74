package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's config records (the library is not served). */
public final class zzfy {
    private zzfy() {
    }

    public static class zzj {
    }

    /** A stored filter's results record. */
    public static class zzm {
    }
}
