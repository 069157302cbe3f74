// Stand-in for Firebase Auth's TOTP secret (firebase-auth is not served): what the enrolment
// response gave, kept as it came. No sign-in or enrolment is made here.
package app.auth;

import com.google.firebase.auth.FirebaseAuth;

public final class TotpSecretImpl {
    public final String sharedSecretKey;
    public final String hashingAlgorithm;
    public final int codeLength;
    public final int codeIntervalSeconds;
    public final long enrollmentCompletionDeadline;
    public final String sessionInfo;
    public final FirebaseAuth auth;

    public TotpSecretImpl(String sharedSecretKey, String hashingAlgorithm, int codeLength, int codeIntervalSeconds,
            long enrollmentCompletionDeadline, String sessionInfo, FirebaseAuth auth) {
        this.sharedSecretKey = sharedSecretKey;
        this.hashingAlgorithm = hashingAlgorithm;
        this.codeLength = codeLength;
        this.codeIntervalSeconds = codeIntervalSeconds;
        this.enrollmentCompletionDeadline = enrollmentCompletionDeadline;
        this.sessionInfo = sessionInfo;
        this.auth = auth;
    }
}
