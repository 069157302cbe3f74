/*
 * A loading outcome that carries a float progress. It is written as tag 0 followed by the float.
 * Equality uses Float.compare, so NaN equals NaN while 0.0 and -0.0 differ.
 */
package app.editor2;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;


public final class LoadingState2 extends EditorResult {
    public final float progress;

    public LoadingState2(float progress) {
        this.progress = progress;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LoadingState2) && Float.compare(this.progress, ((LoadingState2) obj).progress) == 0;
        }
        return true;
    }

    public int hashCode() {
        return Float.hashCode(this.progress);
    }

    public String toString() {
        return new StringBuilder("Loading(progress=").append(this.progress).append(')').toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The tag must come before the float, because a reader picks the subclass from this first
        // int.
        dest.writeInt(0);
        dest.writeFloat(this.progress);
    }
}
