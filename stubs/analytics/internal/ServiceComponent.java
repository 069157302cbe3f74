package analytics.internal;

/**
 * Stand-in for the measurement library's service component (Firebase measurement is not served):
 * made for one service (counted as expected), then initialized (counted as initialized).
 */
public class ServiceComponent {
    public final MeasurementService service;
    public boolean initialized;

    public ServiceComponent(MeasurementService service) {
        this.service = service;
        service.expectedUploadCount++;
    }

    public void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
        service.initializedUploadCount++;
    }

    public void assertOnWorker() {
        service.getWorkerQueue().assertOnWorker();
    }

    public MeasurementConnector.Logger getLogger() {
        return service.getLogger();
    }
}
