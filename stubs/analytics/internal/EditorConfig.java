package analytics.internal;

/**
 * Stand-in for the measurement library's remote config holder (Firebase measurement is not
 * served): the service it belongs to.
 */
public final class EditorConfig {
    public final MeasurementService service;

    public EditorConfig(MeasurementService service) {
        this.service = service;
    }
}
