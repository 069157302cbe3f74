/*
 * Holds the three images of one nine-patch strip, with a fill mode and a float scale, and writes
 * them to a Parcel in a fixed order.
 */
package ninepatch;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.StateCreator;

public final class PatchSlot implements Parcelable {

    public PatchFillMode fillMode;

    public PatchPart startPart;
    public PatchPart endPart;
    public PatchPart centerPart;

    public float scale;

    /**
     * Defaults are Repeat tiling and a scale of 0.2, with no images.
     */
    public PatchSlot() {
        fillMode = PatchFillMode.Repeat;
        scale = 0.2f;
        startPart = null;
        endPart = null;
        centerPart = null;
    }

    /**
     * Leaves fillMode null and scale 0.
     */
    public PatchSlot(int i) {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null fillMode is written as -1 and any other value as its ordinal.
        dest.writeInt(this.fillMode == null ? -1 : this.fillMode.ordinal());
        dest.writeParcelable(this.startPart, flags);
        dest.writeParcelable(this.endPart, flags);
        dest.writeParcelable(this.centerPart, flags);
        dest.writeFloat(this.scale);
    }

    public static final Creator<PatchSlot> CREATOR = new StateCreator(13);
}
