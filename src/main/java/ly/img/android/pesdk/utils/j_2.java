package ly.img.android.pesdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;

/**
 * The item list of the panels' filtered lists (ActiveItemList) and of the UI configs' menus:
 * a {@link ColorItemList} whose listeners are added by h and removed by m.
 */
public class j_2 extends ColorItemList {
    public j_2(int capacity) {
        super(capacity);
    }

    public j_2(Collection items) {
        super(items);
    }

    public j_2(Parcel in) {
        super(in);
    }

    public final void h(ListChangeListener listener) {
        addListChangeListener(listener);
    }

    public final void m(ListChangeListener listener) {
        removeListChangeListener(listener);
    }

    public static final Parcelable.Creator<j_2> CREATOR = new Parcelable.Creator<j_2>() {
        @Override
        public j_2 createFromParcel(Parcel in) {
            return new j_2(in);
        }

        @Override
        public j_2[] newArray(int size) {
            return new j_2[size];
        }
    };
}
