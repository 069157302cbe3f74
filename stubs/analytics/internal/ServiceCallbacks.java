package analytics.internal;

/**
 * Stand-in for the measurement library's service callbacks (Firebase measurement is not served):
 * the service they report to.
 */
public final class ServiceCallbacks {
    public final MeasurementService service;

    public ServiceCallbacks(MeasurementService service) {
        this.service = service;
    }
}
