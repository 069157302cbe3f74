/*
 * Immutable editor action carrying three long time values, trimOffset, timeOffset and duration,
 * each compared with Duration2.isEqual and printed with Duration2.box.
 */
package app.editor;

import app.time.Duration2;

import hashing.HashCombiner;

public final class UpdateTrim implements EditorAction {
    public final long duration;
    public final long timeOffset;
    public final long trimOffset;

    /**
     * Arguments arrive in the order trimOffset, timeOffset, duration, the reverse of the field
     * declaration order; because all three are long, swapping two of them at a call site still
     * compiles.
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
        return Duration2.isEqual(this.trimOffset, updateTrim.trimOffset) && Duration2.isEqual(this.timeOffset, updateTrim.timeOffset) && Duration2.isEqual(this.duration, updateTrim.duration);
    }

    public int hashCode() {
        int durationConstant = 0;
        // HashCombiner.combine receives timeOffset, trimOffset's hash times 31, and 31, and
        // duration's raw long hash is then added; like equals, the hash depends on all three
        // fields.
        return Long.hashCode(this.duration) + HashCombiner.combine(this.timeOffset, Long.hashCode(this.trimOffset) * 31, 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("OnUpdateTrim(trimOffset=");
        builder.append(Duration2.box(this.trimOffset));
        builder.append(", timeOffset=");
        builder.append(Duration2.box(this.timeOffset));
        builder.append(", duration=");
        builder.append(Duration2.box(this.duration));
        builder.append(')');
        return builder.toString();
    }
}
