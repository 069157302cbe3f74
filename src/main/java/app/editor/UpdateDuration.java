package app.editor;

import app.time.Duration2;

public final class UpdateDuration implements EditorAction {
    public final long duration;

    public UpdateDuration(long duration) {
        this.duration = duration;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateDuration)) {
            return false;
        }
        // Equality goes through Duration2.isEqual while the hash uses the raw long, so the two must agree
        // on which durations count as equal.
        return Duration2.isEqual(this.duration, ((UpdateDuration) obj).duration);
    }

    public int hashCode() {
        int durationConstant = 0;
        return Long.hashCode(this.duration);
    }

    public String toString() {
        return "OnUpdateDuration(duration=" + Duration2.box(this.duration) + ')';
    }
}
