package analytics.internal;

/**
 * Stand-in for the measurement library's flag definitions (Firebase measurement is not served):
 * each flag is a FlagCache with its name and default.
 */
public final class Flags {
    public static final FlagCache flagListsEnabled = new FlagCache("measurement.lists_enabled", Boolean.FALSE, null);
    /** How far (ms) a trigger uri's time may be from now before the set-up deletes it; 0: kept. */
    public static final FlagCache flagStaleTriggers = new FlagCache("measurement.stale_trigger_uri_millis", Long.valueOf(0L), null);

    private Flags() {
    }
}
