/*
 * Color swatch entry that adds only its own layout and ColorViewHolder to ColorItem3; it declares
 * no fields of its own.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;
import app.sticker.config.ColorSource;

public class ColorItem extends ColorItem3 {

    public static final Parcelable.Creator<ColorItem> CREATOR = new ItemCreator2(14);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public final int getLayout() {
        return 2131492929;
    }

    @Override
    public final Class getViewHolderClass() {
        return ColorViewHolder.class;
    }

    /**
     * Here the title is a resource id, and in the next constructor a ready label; both pass the
     * color source unchanged.
     */
    public ColorItem(int resourceId, ColorSource source) {
        super(resourceId, source);
    }

    public ColorItem(String label, ColorSource colorSource) {
        super(label, colorSource);
    }

    public ColorItem(Parcel parcel) {
        super(parcel);
    }
}
