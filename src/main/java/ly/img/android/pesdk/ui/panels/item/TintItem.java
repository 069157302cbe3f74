/*
 * Preset option whose thumbnail is a two-image BlendedImage rendered at selectedIndex rather than
 * a fixed icon. The constructor accepts only the preset ids PresetOptionItem supports and starts
 * selectedIndex at 0. Both thumbnail overloads end in tintSource.render(selectedIndex) and ignore
 * the tile size.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.utils.BlendedImage;

public final class TintItem extends PresetOptionItem {

    public BlendedImage tintSource;
    public static final Parcelable.Creator<TintItem> CREATOR = new ItemCreator2(12);
    public int selectedIndex = 0;

    @Override
    public final Bitmap getThumbnailBitmap() {
        return getThumbnailBitmap(1);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Written after the OptionItem fields, with the blend source first and then the index.
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(this.tintSource, flags);
        parcel.writeInt(this.selectedIndex);
    }

    @Override
    public final Bitmap getThumbnailBitmap(int tileSize) {
        return this.tintSource.render(this.selectedIndex);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public TintItem(int type) {
        super(type);
        this.selectedIndex = 0;
        this.tintSource = new BlendedImage(ImageSource.create(2131231118), ImageSource.create(2131231119));
    }

    public TintItem(Parcel parcel) {
        super(parcel);
    }

}
