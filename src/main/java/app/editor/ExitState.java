/*
 * UI state carrying an optional Throwable. Equality and hashing use only the throwable field, and
 * a null throwable hashes to 0.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;

public final class ExitState implements UiState2 {
    public final Throwable throwable;
    /** The throwable's second name (EditorEventCollector reads it so). */
    public final Throwable error;

    public ExitState(Throwable th) {
        // Both fields hold the same reference, so comparing throwable in equals also covers error.
        this.throwable = th;
        this.error = th;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExitState)) {
            return false;
        }
        return Intrinsics.areEqual(this.throwable, ((ExitState) obj).throwable);
    }

    public final int hashCode() {
        Throwable th = this.throwable;
        return th == null ? 0 : th.hashCode();
    }

    public final String toString() {
        return "Exit(throwable=" + this.throwable + ")";
    }
}
