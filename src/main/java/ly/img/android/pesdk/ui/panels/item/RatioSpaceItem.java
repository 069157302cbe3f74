/*
 * Spacer whose pixel size is a ratio applied to a multiplier rather than SpaceItem's dp size. The
 * three public int fields start at multiplier 0 and a ratio of 1/1, so the size is 0 until
 * multiplier is assigned.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.ui.viewholder.SpaceFillViewHolder;

public class RatioSpaceItem extends SpaceItem {

    public static final Parcelable.Creator<RatioSpaceItem> CREATOR = new ItemCreator2(9);
    public int multiplier;
    public int denominator;
    public int numerator;

    public RatioSpaceItem() {
        super(-1);
        this.denominator = 1;
        this.numerator = 1;
    }

    @Override
    public final int getPixelSize() {
        // Multiplies before dividing so that integer division truncates only once: multiplier 300
        // with 16/9 gives 4800 / 9 = 533.
        return (this.multiplier * this.numerator) / this.denominator;
    }

    public RatioSpaceItem(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final boolean equals(Object o) {
        return this == o;
    }

    @Override
    public final int hashCode() {
        return (((((super.hashCode() * 31) + this.numerator) * 31) + this.denominator) * 31) + this.multiplier;
    }

    @Override
    public final int getLayout() {
        return 2131492945;
    }

    @Override
    public final Class getViewHolderClass() {
        return SpaceFillViewHolder.class;
    }
}
