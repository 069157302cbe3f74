package app.editor;

import hashing.HashCombiner;

public final class UpdateTrim implements EditorAction {
    public final long duration;
    public final long timeOffset;
    public final long trimOffset;

    /**
     * Parameter order (trimOffset, timeOffset, duration) differs from field order. All three are
     * longs, so a swapped call still compiles.
     */
    public UpdateTrim(long trimOffset, long timeOffset, long duration) {
        this.trimOffset = trimOffset;
        this.timeOffset = timeOffset;
        this.duration = duration;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateTrim)) {
            return false;
        }
        UpdateTrim updateTrim = (UpdateTrim) obj;
        // All three values must match for two trims to be equal.
        return hd.a_2.e(this.trimOffset, updateTrim.trimOffset) && hd.a_2.e(this.timeOffset, updateTrim.timeOffset) && hd.a_2.e(this.duration, updateTrim.duration);
    }

    public int hashCode() {
        int durationConstant = hd.a_2.d;
        // The hash mixes all three fields, so changing any one usually changes it.
        return Long.hashCode(this.duration) + HashCombiner.combine(this.timeOffset, Long.hashCode(this.trimOffset) * 31, 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("OnUpdateTrim(trimOffset=");
        builder.append(hd.a_2.o(this.trimOffset));
        builder.append(", timeOffset=");
        builder.append(hd.a_2.o(this.timeOffset));
        builder.append(", duration=");
        builder.append(hd.a_2.o(this.duration));
        builder.append(')');
        return builder.toString();
    }
}
