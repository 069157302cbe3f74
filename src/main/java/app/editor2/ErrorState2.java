/*
 * The error outcome, shared through one instance. Any ErrorState2 is equal to any other, and the
 * parcel holds only tag 2.
 */
package app.editor2;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState2 extends EditorResult {
    public static final ErrorState2 instance = new ErrorState2();

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof ErrorState2;
        }
        return true;
    }

    public final int hashCode() {
        return -142634874;
    }

    public final String toString() {
        return "Error";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // There are no fields, so the tag alone tells readers which outcome this is.
        parcel.writeInt(2);
    }
}
