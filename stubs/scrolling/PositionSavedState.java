/*
 * Stand-in for a library Parcelable of the program that android.support.v4.media.a_2 (one creator
 * for many types) builds with new PositionSavedState(parcel); the library class is not served under a known
 * name. It keeps what that creator reads: the position int, after the constructor.
 */
package scrolling;

import android.os.Parcel;
import android.os.Parcelable;

public class PositionSavedState implements Parcelable {
    public int position;

    public PositionSavedState(Parcel parcel) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
