/*
 * Serializable holder marking an error by its Throwable. Equality and hash go through Objects on
 * the throwable, so a null throwable is allowed and two holders with equal throwables are equal;
 * toString shows the throwable in brackets.
 */
package app.notification;

import java.io.Serializable;
import java.util.Objects;

public final class NotificationError implements Serializable {
    public final Throwable throwable;

    public NotificationError(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NotificationError) {
            return Objects.equals(this.throwable, ((NotificationError) obj).throwable);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.throwable);
    }

    @Override
    public final String toString() {
        return "NotificationLite.Error[" + this.throwable + "]";
    }
}
