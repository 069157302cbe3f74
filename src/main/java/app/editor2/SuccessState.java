/*
 * A successful outcome holding the produced file and its MIME type, and neither may be null.
 * Equality and hashing use both fields.
 */
package app.editor2;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;


import java.io.File;

public final class SuccessState extends EditorResult {
    public final File file;
    public final String mimeType;

    public SuccessState(File file, String mimeType) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.file = file;
        this.mimeType = mimeType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) obj;
        return Intrinsics.areEqual(this.file, successState.file) && Intrinsics.areEqual(this.mimeType, successState.mimeType);
    }

    public int hashCode() {
        return (this.file.hashCode() * 31) + this.mimeType.hashCode();
    }

    public String toString() {
        return new StringBuilder("Success(file=").append(this.file).append(", mimeType=").append(this.mimeType).append(')').toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The layout is tag 1, then the file written as a Serializable, then the MIME type string.
        // A reader has to consume them in exactly this order.
        dest.writeInt(1);
        dest.writeSerializable(this.file);
        dest.writeString(this.mimeType);
    }
}
