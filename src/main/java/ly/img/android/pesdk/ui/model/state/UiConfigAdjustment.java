package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.obvilix.fonts.TypeCreator;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.panels.item.RatioSpaceItem;
import ly.img.android.pesdk.ui.panels.item.RangeItem;
import ly.img.android.pesdk.ui.panels.item.ToggleItem3;
import ly.img.android.pesdk.utils.ColorItemList;

/**
 * Settings with two item lists, both filled with defaults by the no-argument constructor.
 */
public class UiConfigAdjustment extends Settings<Object> {
    public static final Parcelable.Creator<UiConfigAdjustment> CREATOR = new TypeCreator(24);
    public ColorItemList adjustmentItems;
    public ColorItemList extraItems;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The superclass state is written first, then adjustmentItems, then extraItems, so the
        // reading side has to take them in this same order.
        super.writeToParcel(parcel, i);
        parcel.writeList(this.adjustmentItems);
        parcel.writeList(this.extraItems);
    }

    public UiConfigAdjustment(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final boolean isStateStorable() {
        return false;
    }

    public UiConfigAdjustment() {
        super(0);
        // List order follows these add calls, so moving a call reorders the list. The first RangeItem
        // argument does not match list position: the first entry is 14.
        ColorItemList colorItemList = new ColorItemList(0);
        this.adjustmentItems = colorItemList;
        colorItemList.add(new RangeItem(14, 2131886784, ImageSource.create(2131231150), 0));
        this.adjustmentItems.add(new RangeItem(7, 2131886778, ImageSource.create(2131231041), 0));
        this.adjustmentItems.add(new RangeItem(5, 2131886780, ImageSource.create(2131231049), 0));
        this.adjustmentItems.add(new RangeItem(6, 2131886785, ImageSource.create(2131231101), 0));
        this.adjustmentItems.add(new RangeItem(4, 2131886779, ImageSource.create(2131231045), 0));
        this.adjustmentItems.add(new RangeItem(11, 2131886786, ImageSource.create(2131231108), 0));
        this.adjustmentItems.add(new RangeItem(9, 2131886783, ImageSource.create(2131231085), 0));
        this.adjustmentItems.add(new RangeItem(10, 2131886781, ImageSource.create(2131231052), 0));
        this.adjustmentItems.add(new RangeItem(3, 2131886782, ImageSource.create(2131231079), 0));
        this.adjustmentItems.add(new RangeItem(12, 2131886777, ImageSource.create(2131231038), 0));
        this.adjustmentItems.add(new RangeItem(13, 2131886789, ImageSource.create(2131231137), 0));
        this.adjustmentItems.add(new RangeItem(8, 2131886788, ImageSource.create(2131231126), 0));
        this.adjustmentItems.add(new RangeItem(15, 2131886787, ImageSource.create(2131231111), 0));
        // extraItems always starts with a RatioSpaceItem, followed by two ToggleItem3 entries whose first arguments
        // are 0 and 1.
        ColorItemList colorItemList2 = new ColorItemList(0);
        this.extraItems = colorItemList2;
        colorItemList2.add(new RatioSpaceItem());
        this.extraItems.add(new ToggleItem3(0, 2131231199));
        this.extraItems.add(new ToggleItem3(1, 2131231145));
    }
}
