/*
 * Immutable editor action carrying a time offset held in a long, compared through
 * Duration2.isEqual and printed through Duration2.box.
 */
package app.editor;

import app.time.Duration2;

public final class UpdateTimeOffset implements EditorAction {
    public final long timeOffset;

    public UpdateTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateTimeOffset)) {
            return false;
        }
        return Duration2.isEqual(this.timeOffset, ((UpdateTimeOffset) obj).timeOffset);
    }

    /**
     * The hash is the raw long's hash, so it agrees with equals only if Duration2.isEqual counts
     * exactly the same longs as equal.
     */
    public int hashCode() {
        int durationConstant = 0;
        return Long.hashCode(this.timeOffset);
    }

    public String toString() {
        return "OnUpdateTimeOffset(timeOffset=" + Duration2.box(this.timeOffset) + ')';
    }
}
