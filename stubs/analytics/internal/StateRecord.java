package analytics.internal;

/**
 * Stand-in for the measurement library's state record (Firebase measurement is not served): it
 * belongs to one running service, its scope.
 */
public class StateRecord implements ServiceHost {
    public final ColumnScope scope;

    public StateRecord(ColumnScope scope) {
        this.scope = scope;
    }
}
