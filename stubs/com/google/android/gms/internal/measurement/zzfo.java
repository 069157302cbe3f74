package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's filter operators (the library is not served). */
public final class zzfo {
    private zzfo() {
    }

    public static final class zzd {
        public enum zzb { UNKNOWN_COMPARISON_TYPE, LESS_THAN, GREATER_THAN, EQUAL, BETWEEN }
    }

    public static final class zzf {
        public enum zzb { UNKNOWN_MATCH_TYPE, REGEXP, BEGINS_WITH, ENDS_WITH, PARTIAL, EXACT, IN_LIST }
    }
}
