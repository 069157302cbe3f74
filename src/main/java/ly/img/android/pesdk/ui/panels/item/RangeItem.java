/*
 * An option item holding a start value and an end value as floats, shown with the range layout.
 * New items start at -1 and 1. Both values are written to the Parcel after OptionItem's data,
 * start first.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import panels.ConfigCreator;
import kotlin.jvm.internal.Intrinsics;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;

/**
 * An option item that holds a start and an end value.
 */
public class RangeItem extends OptionItem {
    public float startValue;
    public float endValue;

    public RangeItem(int optionId, int titleResId, final ImageSource imageSource, final int pos) {
        super(optionId, titleResId, imageSource);
        this.startValue = -1F;
        this.endValue = 1F;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        super.writeToParcel(parcel, flags);
        parcel.writeFloat(this.startValue);
        parcel.writeFloat(this.endValue);
    }

    public RangeItem(Parcel parcel) {
        super(parcel);
        // Reads start before end to match writeToParcel; changing the order on only one side would
        // swap the two values.
        startValue = parcel.readFloat();
        endValue = parcel.readFloat();
    }

    public static final Parcelable.Creator<RangeItem> CREATOR = new ConfigCreator(11);

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_range;
    }
}
