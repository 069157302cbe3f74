package ly.img.android.pesdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A list of items (panel items, video parts) that can be parcelled whole.
 */
public class ColorItemList extends ArrayList<Object> implements Parcelable {

    public ColorItemList(int capacity) {
        super(capacity);
    }

    public ColorItemList(Parcel in) {
        super();
        in.readList(this, getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this);
    }

    public static final Parcelable.Creator<ColorItemList> CREATOR = new Parcelable.Creator<ColorItemList>() {
        @Override
        public ColorItemList createFromParcel(Parcel in) {
            return new ColorItemList(in);
        }

        @Override
        public ColorItemList[] newArray(int size) {
            return new ColorItemList[size];
        }
    };
}
