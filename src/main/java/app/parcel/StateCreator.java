package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** Binding: the merged parcelable creator under this name is parcel.StateCreator (one creator, its type number). */
public final class StateCreator implements Parcelable.Creator {
    private final parcel.StateCreator creator;

    public StateCreator(int type) {
        this.creator = new parcel.StateCreator(type);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return creator.createFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return creator.newArray(size);
    }
}
