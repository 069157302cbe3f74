/*
 * Immutable editor action carrying a volume as a float, stored without clamping; note that
 * toString labels it OnVolumeChange rather than after the class name.
 */
package app.editor;

import format.FloatFormatter;

public final class ChangeVolume implements EditorAction {
    public final float volume;

    public ChangeVolume(float volume) {
        this.volume = volume;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeVolume)) {
            return false;
        }
        // Float.compare keeps equality in step with Float.hashCode.
        return Float.compare(this.volume, ((ChangeVolume) obj).volume) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.volume);
    }

    public String toString() {
        return FloatFormatter.appendAndToString(new StringBuilder("OnVolumeChange(volume="), this.volume, ')');
    }
}
