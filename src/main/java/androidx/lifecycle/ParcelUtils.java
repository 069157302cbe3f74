package androidx.lifecycle;

import android.os.Parcel;

/**
 * The one member of play-services' SafeParcelWriter that Java can't name (its field header is
 * private there); the other calls go to SafeParcelWriter itself.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    /** A field header of a fixed-size value: the size in the high 16 bits, the id in the low 16. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }
}
