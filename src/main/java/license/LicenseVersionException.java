package license;

/**
 * Thrown when a licence lists no features, so it can't answer for one.
 */
public class LicenseVersionException extends RuntimeException {
    public LicenseVersionException(String message) {
        super(message);
    }
}
