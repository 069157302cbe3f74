package app.editor;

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
        // Equality goes through hd.a_2.e while the hash uses the raw long, so the two must agree
        // on which durations count as equal.
        return hd.a_2.e(this.duration, ((UpdateDuration) obj).duration);
    }

    public int hashCode() {
        int durationConstant = hd.a_2.d;
        return Long.hashCode(this.duration);
    }

    public String toString() {
        return "OnUpdateDuration(duration=" + hd.a_2.o(this.duration) + ')';
    }
}
