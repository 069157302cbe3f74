/*
 * EditorAction2 wrapping a Throwable. checkNotNullParameter throws if the throwable is null.
 * Equality goes to the throwable's own equals through Intrinsics.areEqual, and the hash uses its
 * hashCode. For throwables that keep Object's equals, two OnError values match only when they wrap
 * the same object.
 */
package app.editor;

public final class OnError implements EditorAction2 {
    public final Throwable throwable;

    public OnError(Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override 
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnError)) return false;
        OnError that = (OnError) other;
        
        if (!kotlin.jvm.internal.Intrinsics.areEqual(throwable, that.throwable)) return false;
        
        return true;
    }

    @Override 
    public int hashCode() {
        int result = throwable.hashCode();
        return result;
    }

    @Override 
    public String toString() {
        return "OnError(throwable=" + throwable + ')';
    }
}
