/*
 * Stand-in for a library Parcelable of the program that android.support.v4.media.a_2 (one creator
 * for many types) builds with new PictureCacheLoadTask(parcel); the library class is not served under a known
 * name. It keeps what that creator reads: the checked byte, after the constructor.
 */
package widget;

import android.os.Parcel;
import android.os.Parcelable;

public class PictureCacheLoadTask implements Parcelable {
    public boolean checked;

    public PictureCacheLoadTask(Parcel parcel) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
