/*
 * Groups the four patch slots and the alignment of a nine-patch, and writes them to a Parcel as an
 * ordinal followed by the slots.
 */
package ninepatch;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.StateCreator;

public final class PatchSettings implements Parcelable {

    public PatchAlignment mode;

    public PatchSlot startPatch;
    public PatchSlot endPatch;
    public PatchSlot bottomPatch;
    public PatchSlot topPatch;

    /**
     * A null alignment becomes HorizontalInside, and each null slot becomes a default PatchSlot.
     */
    public PatchSettings(PatchAlignment mode, PatchSlot startPatch, PatchSlot endPatch, PatchSlot topPatch,
            PatchSlot bottomPatch) {
        // 初始是水平布局, 填充模式是重复
        this.mode = mode == null ? PatchAlignment.HorizontalInside : mode;

        this.startPatch = startPatch == null ? new PatchSlot() : startPatch;
        this.endPatch = endPatch == null ? new PatchSlot() : endPatch;
        this.bottomPatch = bottomPatch == null ? new PatchSlot() : bottomPatch;
        this.topPatch = topPatch == null ? new PatchSlot() : topPatch;
    }

    /**
     * Leaves every field null, which writeToParcel writes as -1 and null parcelables.
     */
    public PatchSettings() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) { 
        dest.writeInt(mode == null ? -1 : mode.ordinal()); 
        dest.writeParcelable(startPatch, flags);
        dest.writeParcelable(endPatch, flags); 
        // The bottom slot is written before the top slot, the reverse of the constructor's
        // parameter order.
        dest.writeParcelable(bottomPatch, flags);
        dest.writeParcelable(topPatch, flags);
    }


    public static final Creator<PatchSettings> CREATOR = new StateCreator(12);
}
