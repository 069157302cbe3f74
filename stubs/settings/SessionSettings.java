package settings;

import app.runtime.BackoffPolicy;

import policy.RetryPolicy;

/**
 * Stand-in for the crash reporter's settings record (the library is not served): when they expire,
 * the session limits, the feature switches and the on-demand upload rate, backoff base and step.
 */
public final class SessionSettings {
    public final long expiresAtMillis;
    public final BackoffPolicy sessionData;
    public final RetryPolicy featureFlags;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepSeconds;

    public SessionSettings(long expiresAtMillis, BackoffPolicy sessionData, RetryPolicy featureFlags, double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepSeconds = onDemandBackoffStepSeconds;
    }
}
