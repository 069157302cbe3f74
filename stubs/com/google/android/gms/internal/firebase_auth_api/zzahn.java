// Stand-in for Firebase Auth's response to starting a TOTP enrolment (firebase-auth is not served):
// the shared secret key (zzf), hashing algorithm (zze), code length (zzc), code interval in seconds
// (zzb), enrolment deadline (zzd) and session info (zza), kept as given.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzahn extends zzahh {
    private final String sharedSecretKey;
    private final String hashingAlgorithm;
    private final int codeLength;
    private final int codeIntervalSeconds;
    private final long enrollmentCompletionDeadline;
    private final String sessionInfo;

    public zzahn(String sharedSecretKey, String hashingAlgorithm, int codeLength, int codeIntervalSeconds,
            long enrollmentCompletionDeadline, String sessionInfo) {
        this.sharedSecretKey = sharedSecretKey;
        this.hashingAlgorithm = hashingAlgorithm;
        this.codeLength = codeLength;
        this.codeIntervalSeconds = codeIntervalSeconds;
        this.enrollmentCompletionDeadline = enrollmentCompletionDeadline;
        this.sessionInfo = sessionInfo;
    }

    public String zzf() {
        return sharedSecretKey;
    }

    public String zze() {
        return hashingAlgorithm;
    }

    public int zzc() {
        return codeLength;
    }

    public int zzb() {
        return codeIntervalSeconds;
    }

    public long zzd() {
        return enrollmentCompletionDeadline;
    }

    public String zza() {
        return sessionInfo;
    }
}
