package analytics.internal;

/**
 * Stand-in for the measurement component that filters events (Firebase measurement is not
 * served): it hands out the per-app config.
 */
public class AnalyticsComponent {
    private final MeasurementConfig config;
    private MeasurementService service;
    public boolean initialized;

    public AnalyticsComponent(MeasurementConfig config) {
        this.config = config;
    }

    /** The filter component of a measurement service (counted as expected, then as initialized). */
    public AnalyticsComponent(MeasurementService service) {
        this.config = service.config;
        this.service = service;
        service.expectedUploadCount++;
    }

    public void initialize() {
        initialized = true;
        if (service != null) {
            service.initializedUploadCount++;
        }
    }

    public MeasurementConfig getConfig() {
        return config;
    }
}
