/*
 * Crop entry with a fixed key "imgly_crop_reset" and a fixed title and icon resource.
 * CropItem.isSelectable returns false for it.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import panels.ConfigCreator;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class CropResetItem extends CropItem {
    public CropResetItem() {
        // The key is the fixed string "imgly_crop_reset". The title and thumbnail come from fixed
        // resource ids.
        super(2131887040, "imgly_crop_reset", ImageSource.create(2131231150));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<CropResetItem> CREATOR = new ConfigCreator(22);

    public CropResetItem(Parcel in) {
        super(in);
    }

}
