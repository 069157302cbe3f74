package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.obvilix.fonts.TypeCreator;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.panels.item.ToggleAspectItem;
import ly.img.android.pesdk.ui.panels.item.CropItem;
import ly.img.android.pesdk.ui.panels.item.CropResetItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;


/**
 * Settings with the crop item list and a default selection, which starts at 2.
 */
public class UiConfigAspect extends Settings<Object> {
    public static final Parcelable.Creator<UiConfigAspect> CREATOR = new TypeCreator(25);
    public int defaultSelection;
    public DataSourceIdItemList cropItems;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The superclass state is written first, then cropItems, then the selection int, so
        // readers must keep this order.
        super.writeToParcel(parcel, i);
        parcel.writeList(this.cropItems);
        // The selection is kept as an enum value (its ordinal + 1, 0 for none); the parcel stores
        // its ordinal.
        parcel.writeInt(this.defaultSelection - 1);
    }

    public UiConfigAspect(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final boolean isStateStorable() {
        return false;
    }

    public UiConfigAspect() {
        super(0);
        this.defaultSelection = 2;
        this.cropItems = new DataSourceIdItemList();
        // List order follows these calls: a CropResetItem, two single CropItem entries, then three ToggleAspectItem pairs.
        // Each pair joins a ratio id with its swapped counterpart, for example "imgly_crop_16_9"
        // with "imgly_crop_9_16".
        this.cropItems.y(new CropResetItem());
        this.cropItems.y(new CropItem(2131887039, "imgly_crop_free", ImageSource.create(2131231005)));
        this.cropItems.y(new CropItem("imgly_crop_1_1", 2131887041));
        this.cropItems.y(new ToggleAspectItem(new CropItem("imgly_crop_16_9", null, null), new CropItem("imgly_crop_9_16", null, null)));
        this.cropItems.y(new ToggleAspectItem(new CropItem("imgly_crop_4_3", null, null), new CropItem("imgly_crop_3_4", null, null)));
        this.cropItems.y(new ToggleAspectItem(new CropItem("imgly_crop_3_2", null, null), new CropItem("imgly_crop_2_3", null, null)));
    }
}
