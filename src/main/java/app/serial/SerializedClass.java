package app.serial;

import android.os.Parcel;
import android.os.Parcelable;

import app.obvilix.fonts.TypeCreator;

/**
 * A class passed through a parcel as its serialized form; its creator (TypeCreator 21) reads the
 * type after the constructor, as writeToParcel writes it.
 */
public final class SerializedClass implements Parcelable {
    public static final Parcelable.Creator<SerializedClass> CREATOR = new TypeCreator(21);

    public Class type;

    public SerializedClass(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(type);
    }
}
