/*
 * Carries an export's Exif attributes across a Parcel as a count followed by pairs of tag number
 * and value, with -1 meaning there is no attribute map. writeToParcel and the Parcel constructor
 * must keep this layout in the same order. CREATOR rebuilds each instance through that
 * constructor.
 */
package exif;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import exifio.ExifTag;

/**
 * The Exif attributes to write into an export, parcelled as tag numbers and values.
 */
public class ExifDataImpl extends ExifData {

    public ExifDataImpl() {
    }

    protected ExifDataImpl(Parcel in) {
        int size = in.readInt();
        // A negative count, which writeToParcel writes for a null map, leaves attributes
        // unassigned here.
        if (size >= 0) {
            attributes = new HashMap<>();
            for (int i = 0; i < size; i++) {
                int id = in.readInt();
                // Only the tag number is parcelled, so each key is rebuilt with new ExifTag(id);
                // lookups still match because ExifTag equality depends on id alone.
                attributes.put(new ExifTag(id), in.readValue(ExifDataImpl.class.getClassLoader()));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (attributes == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(attributes.size());
        for (Map.Entry<ExifTag, Object> entry : attributes.entrySet()) {
            dest.writeInt(entry.getKey().id);
            dest.writeValue(entry.getValue());
        }
    }

    public static final Parcelable.Creator<ExifDataImpl> CREATOR = new Parcelable.Creator<ExifDataImpl>() {
        @Override
        public ExifDataImpl createFromParcel(Parcel in) {
            return new ExifDataImpl(in);
        }

        @Override
        public ExifDataImpl[] newArray(int size) {
            return new ExifDataImpl[size];
        }
    };
}
