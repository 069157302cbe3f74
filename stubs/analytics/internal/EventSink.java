package analytics.internal;

/**
 * Stand-in for the measurement library's event store component (Firebase measurement is not
 * served): it keeps the time of the service's first run.
 */
public class EventSink extends ServiceComponent {
    public final TimestampStore timestampStore = new TimestampStore();

    public EventSink(MeasurementService service) {
        super(service);
    }
}
