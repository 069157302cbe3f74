package androidx.lifecycle;

import android.os.Parcel;

/**
 * Binding: play-services' SafeParcelWriter under the names that the parcelable records call:
 * beginObject/finishObject the object header (id 20293, the writer's own), writeString,
 * writeBooleanObject and writeStringList (a null is left out), and writeHeader, the one member that
 * Java can't name there (its field header is private).
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    /** A field header of a fixed-size value: the size in the high 16 bits, the id in the low 16. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    /** Starts an object (the writer's header id, 20293) and gives where its body starts. */
    public static int beginObject(int id, Parcel parcel) {
        if (id != 20293) {
            throw new IllegalArgumentException("object header id " + id);
        }
        return com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishObject(int start, Parcel parcel) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void writeBooleanObject(Parcel parcel, int id, Boolean value) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBooleanObject(parcel, id, value, false);
    }

    public static void writeStringList(Parcel parcel, int id, java.util.List<String> value) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeStringList(parcel, id, value, false);
    }
}
