/*
 * Stand-in for a library Parcelable of the program that android.support.v4.media.a_2 (one creator
 * for many types) builds with new SavedGroup(parcel); the library class is not served under a known
 * name.
 * The creator reads nothing of it beyond that call, so it writes and reads nothing.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

public class SavedGroup implements Parcelable {
    public SavedGroup(Parcel parcel) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
