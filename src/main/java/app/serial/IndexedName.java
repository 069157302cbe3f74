package app.serial;

import android.os.Parcel;
import android.os.Parcelable;

import app.obvilix.fonts.TypeCreator;

/**
 * A name with its index; its creator (TypeCreator 22) reads the index, then the name, after the
 * constructor, as writeToParcel writes them.
 */
public final class IndexedName implements Parcelable {
    public static final Parcelable.Creator<IndexedName> CREATOR = new TypeCreator(22);

    public int index;
    public String name;

    public IndexedName(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(name);
    }
}
