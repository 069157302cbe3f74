package analytics.internal;

/**
 * Stand-in for the measurement library's service connection (Firebase measurement is not served):
 * the connector whose service it connects.
 */
public final class ConnectionHolder {
    public final MeasurementConnector connector;

    public ConnectionHolder(MeasurementConnector connector) {
        this.connector = connector;
    }
}
