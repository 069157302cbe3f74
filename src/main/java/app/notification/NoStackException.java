/*
 * Throwable that skips stack capture by returning itself from fillInStackTrace, so a shared
 * instance costs nothing per throw.
 */
package app.notification;

public final class NoStackException extends Throwable {
    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }

    public NoStackException(String message) {
        super(message);
    }
}
