/*
 * Crop item that uses its own layout and CropMaskViewHolder. Its only constructor reads from a
 * Parcel, so instances come only from unparcelling.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import panels.ConfigCreator;
import ly.img.android.pesdk.ui.viewholder.CropMaskViewHolder;

public final class CropMaskItem extends CropItem {

    public CropMaskItem(Parcel in) {
        super(in);
    }

    @Override
    public int getLayout() {
        return 2131492932;
    }

    @Override
    public Class getViewHolderClass() {
        return CropMaskViewHolder.class;
    }

    public static final Creator<CropMaskItem> CREATOR = new ConfigCreator(21);

}
