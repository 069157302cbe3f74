package analytics.internal;

/**
 * Stand-in for the measurement component that filters events (Firebase measurement is not
 * served): it hands out the per-app config.
 */
public class AnalyticsComponent {
    private final MeasurementConfig config;

    public AnalyticsComponent(MeasurementConfig config) {
        this.config = config;
    }

    public MeasurementConfig getConfig() {
        return config;
    }
}
