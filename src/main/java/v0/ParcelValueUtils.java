package v0;

import android.os.Parcel;

/**
 * Writes and reads a value of a known class with the parcel's own value encoding.
 */
public final class ParcelValueUtils {
    private ParcelValueUtils() {
    }

    public static void writeTypedValue(Parcel parcel, Object value, Class type) {
        parcel.writeValue(value);
    }

    public static Object readTypedValue(Parcel parcel, Class type) {
        ClassLoader loader = type != null && type.getClassLoader() != null
                ? type.getClassLoader() : ParcelValueUtils.class.getClassLoader();
        return parcel.readValue(loader);
    }
}
