/*
 * Single-constant enum marking completion, printed as NotificationLite.Complete.
 */
package app.notification;

public enum NotificationComplete {
    COMPLETE;

    @Override
    public final String toString() {
        return "NotificationLite.Complete";
    }
}
