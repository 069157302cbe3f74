/*
 * Settings object for the adjustment panel that fills two item lists in its no-argument
 * constructor. writeToParcel writes the base Settings data, then adjustmentItems, then extraItems.
 * isStateStorable reports false.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.obvilix.fonts.TypeCreator;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.panels.item.G_2;
import ly.img.android.pesdk.ui.panels.item.d_2;
import ly.img.android.pesdk.ui.panels.item.z_2;
import ly.img.android.pesdk.utils.j_2;

public class UiConfigAdjustment extends Settings<Object> {
    public static final Parcelable.Creator<UiConfigAdjustment> CREATOR = new TypeCreator(24);
    /**
     * The no-argument constructor fills this with thirteen entries, and that order is also the
     * order written to the Parcel.
     */
    public j_2 adjustmentItems;
    /**
     * Three entries: one built with no arguments, then two of another type whose first arguments
     * are 0 and 1.
     */
    public j_2 extraItems;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The base data goes first and the two lists follow in a fixed order, so anything reading
        // the Parcel must take them in the same order.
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
        // The list starts empty and each add appends, so entries keep the order of these calls.
        j_2 colorItemList = new j_2(0);
        this.adjustmentItems = colorItemList;
        colorItemList.add(new d_2(14, 2131886784, ImageSource.create(2131231150), 0));
        this.adjustmentItems.add(new d_2(7, 2131886778, ImageSource.create(2131231041), 0));
        this.adjustmentItems.add(new d_2(5, 2131886780, ImageSource.create(2131231049), 0));
        this.adjustmentItems.add(new d_2(6, 2131886785, ImageSource.create(2131231101), 0));
        this.adjustmentItems.add(new d_2(4, 2131886779, ImageSource.create(2131231045), 0));
        this.adjustmentItems.add(new d_2(11, 2131886786, ImageSource.create(2131231108), 0));
        this.adjustmentItems.add(new d_2(9, 2131886783, ImageSource.create(2131231085), 0));
        this.adjustmentItems.add(new d_2(10, 2131886781, ImageSource.create(2131231052), 0));
        this.adjustmentItems.add(new d_2(3, 2131886782, ImageSource.create(2131231079), 0));
        this.adjustmentItems.add(new d_2(12, 2131886777, ImageSource.create(2131231038), 0));
        this.adjustmentItems.add(new d_2(13, 2131886789, ImageSource.create(2131231137), 0));
        this.adjustmentItems.add(new d_2(8, 2131886788, ImageSource.create(2131231126), 0));
        this.adjustmentItems.add(new d_2(15, 2131886787, ImageSource.create(2131231111), 0));
        // extraItems is built separately, so the two lists share no entries.
        this.extraItems = new j_2(0);
        this.extraItems.add(new G_2());
        this.extraItems.add(new z_2(0, 2131231199));
        this.extraItems.add(new z_2(1, 2131231145));
    }
}
