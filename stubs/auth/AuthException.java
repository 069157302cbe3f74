package auth;

/**
 * Stand-in for the sign-in library's exception (the sign-in service is not served): a failure
 * with its error code.
 */
public class AuthException extends Exception {
    public final String errorCode;

    public AuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
