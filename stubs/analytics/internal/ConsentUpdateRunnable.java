package analytics.internal;

/**
 * Stand-in for the measurement library's consent update sent to the service (Firebase
 * measurement is not served): run on the connector's worker, it counts as a call to the service.
 */
public final class ConsentUpdateRunnable implements Runnable {
    public final MeasurementConnector connector;
    public final int kind;

    public ConsentUpdateRunnable(MeasurementConnector connector, int kind) {
        this.connector = connector;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (connector.isServiceAvailable()) {
            connector.recordSuccess();
        }
    }
}
