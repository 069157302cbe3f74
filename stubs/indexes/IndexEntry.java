/*
 * Stand-in for a library Parcelable of the program that android.support.v4.media.a_2 (one creator
 * for many types) builds with new IndexEntry(number, text); the library class is not served under a known
 * name. It keeps what that creator reads: the text, then the number.
 */
package indexes;

import android.os.Parcel;
import android.os.Parcelable;

public class IndexEntry implements Parcelable {
    public final int number;
    public final String text;

    public IndexEntry(int number, String text) {
        this.number = number;
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(number);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
