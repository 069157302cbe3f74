package policy;

/**
 * Stand-in for the crash reporter's feature switches of its settings (the library is not served):
 * crash collection, ANR collection and build-id checks.
 */
public final class RetryPolicy {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public RetryPolicy(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
