package analytics.internal;

/**
 * Stand-in for the measurement library's flag definitions (Firebase measurement is not served):
 * each flag is a FlagCache with its name and default.
 */
public final class Flags {
    public static final FlagCache flagListsEnabled = new FlagCache("measurement.lists_enabled", Boolean.FALSE, null);

    private Flags() {
    }
}
