/*
 * Option item for text alignment whose thumbnail follows the current align value. The constructor
 * loads one icon for each Paint.Align constant into an array indexed by ordinal.
 * getThumbnailBitmap(int) then picks the entry for align, so assigning a new align changes the
 * next thumbnail without rebuilding anything.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class AlignItem extends IconItem {

    public Paint.Align align;
    public ImageSource[] alignIcons;
    public static final Parcelable.Creator<AlignItem> CREATOR = new ItemCreator2(20);

    public AlignItem(Paint.Align startAlign) {
        // IconItem has a title for option id 5 but no icon, so the picture comes only from
        // alignIcons.
        super(5);
        this.align = startAlign;
        // Paint.Align has three constants, LEFT, CENTER and RIGHT, so the array has three slots;
        // the default branch throws for any constant outside those.
        alignIcons = new ImageSource[Paint.Align.values().length];
        for (Paint.Align align : Paint.Align.values()) {
            ImageSource[] alignIcons = this.alignIcons;
            int index = align.ordinal();
            int iconRes;
            switch (align) {
                case LEFT:
                    iconRes = 2131231028;
                    break;
                case CENTER:
                    iconRes = 2131231022;
                    break;
                case RIGHT:
                    iconRes = 2131231034;
                    break;
                default:
                    throw new RuntimeException("Unsupported align");
            }
            alignIcons[index] = ImageSource.create(iconRes);
        }
    }

    @Override
    public final Bitmap getThumbnailBitmap(int tileSize) {
        return alignIcons[align.ordinal()].getBitmap();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.align == null ? -1 : this.align.ordinal());
        parcel.writeTypedArray(this.alignIcons, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public AlignItem(Parcel parcel) {
        super(parcel);
    }

}
