/*
 * Non-selectable spacer whose pixel size comes from a dp size and the screen density. Only sizeDp
 * goes into the parcel. Each constructor reads the density again from the resources, so an
 * unparcelled item uses the current density.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.ui.viewholder.SpaceFillViewHolder;
import license.AppContext;
import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;

public class SpaceItem extends OptionItem {

    public int sizeDp = 1;
    public final float density;

    public static final Parcelable.Creator<SpaceItem> CREATOR = new ItemCreator2(10);

    public SpaceItem(int sizeDp) {
        isDirty = true;
        // -1 lies outside every option id that the lookup tables map.
        optionId = -1;
        this.density = AppContext.getResources().getDisplayMetrics().density;
        this.sizeDp = sizeDp;
    }

    public int getPixelSize() {
        // Rounds to the nearest pixel: 5 dp at density 1.5 is 7.5, which gives 8 px.
        return MathKt.roundToInt(this.sizeDp * this.density);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public int hashCode() {
        // equals uses identity, so a value-based hash still gives equal objects equal hashes.
        return (this.sizeDp * 31) + Float.hashCode(this.density);
    }

    @Override
    public int getLayout() {
        return 2131492945;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public Class getViewHolderClass() {
        return SpaceFillViewHolder.class;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        super.writeToParcel(dest, flags);
        dest.writeInt(this.sizeDp);
    }

    public SpaceItem(Parcel parcel) {
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.sizeDp = 1;
        this.density = AppContext.getResources().getDisplayMetrics().density;
        this.sizeDp = parcel.readInt();
    }
}
