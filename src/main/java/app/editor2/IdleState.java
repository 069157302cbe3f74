/*
 * The idle outcome, shared through one instance. Equality depends only on the type, the hash is a
 * fixed value and the parcel holds only tag 3.
 */
package app.editor2;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

public final class IdleState extends EditorResult {
    public static final IdleState instance = new IdleState();

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof IdleState;
        }
        return true;
    }

    public final int hashCode() {
        return 688241046;
    }

    public final String toString() {
        return "Idle";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(3);
    }
}
