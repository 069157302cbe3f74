/*
 * Stand-in for a library Parcelable of the program that android.support.v4.media.a_2 (one creator
 * for many types) builds with new CountState(int); the library class is not served under a known
 * name. It keeps what that creator reads: one int.
 */
package counters;

import android.os.Parcel;
import android.os.Parcelable;

public class CountState implements Parcelable {
    public final int count;

    public CountState(int count) {
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
