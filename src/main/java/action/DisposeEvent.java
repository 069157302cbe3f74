/*
 * Event with no fields; every DisposeEvent equals every other, so the shared instance stands for
 * all of them.
 */
package action;

public final class DisposeEvent implements EditorEvent {
    public static final DisposeEvent instance = new DisposeEvent();

    /** The instance under the name that DisposeEffect reads. */
    public static final DisposeEvent INSTANCE = instance;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisposeEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed value, since there are no fields to hash and all instances compare equal.
        return -333082422;
    }

    @Override
    public final String toString() {
        return "OnDispose";
    }
}
