/*
 * Checked exception carrying a message and an optional cause.
 */
package app.jalvodex;

public final class ResourceException extends Exception {
    public ResourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
