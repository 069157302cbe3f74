/*
 * Icon option whose thumbnail is drawn from a two-image BlendedImage at colorIndex rather than
 * from a stored icon. The constructor picks the image pair by option id, 3 or 4. Both thumbnail
 * overloads lead to colorFillSource.render(colorIndex), which is why hasStaticThumbnail reports
 * false.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.utils.BlendedImage;

public class BlendItem extends IconItem {
    public static final Parcelable.Creator<BlendItem> CREATOR = new ItemCreator2(21);
    /**
     * The index handed to render; it starts at 0 and is written to the parcel after the IconItem
     * fields.
     */
    public int colorIndex;
    public BlendedImage colorFillSource;

    public BlendItem(int optionId) {
        super(optionId);

        this.colorIndex = 0;

        switch (optionId) {
            case 3:
                this.colorFillSource = new BlendedImage(ImageSource.create(2131231131), ImageSource.create(2131231132));
                break;

            case 4:
                this.colorFillSource = new BlendedImage(ImageSource.create(2131231129), ImageSource.create(2131231130));
                break;
        }
    }

    @Override
    public final boolean hasStaticThumbnail() {
        return false;
    }

    @Override
    public final int getThumbnailResId() {
        return 0;
    }

    @Override
    public final int getLayout() {
        return 2131492941;
    }

    @Override
    public final Bitmap getThumbnailBitmap() {
        // Overriding both overloads means IconItem's source-based path is never used; tileSize is
        // ignored.
        return getThumbnailBitmap(0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(colorIndex);
        parcel.writeParcelable(colorFillSource, flags);
    }

    @Override
    public final Bitmap getThumbnailBitmap(int tileSize) {
        return colorFillSource.render(colorIndex);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public BlendItem(Parcel parcel) {
        super(parcel);
    }
}
