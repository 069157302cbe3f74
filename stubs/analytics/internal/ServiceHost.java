package analytics.internal;

/**
 * Stand-in for the measurement library's owner of a service request (Firebase measurement is not
 * served): what a user-property request runs for, the state record or the service connector.
 */
public interface ServiceHost {
}
