/*
 * Non-selectable option with id 6 whose thumbnail is a fixed two-image BlendedImage tinted with
 * color. Only color travels through the parcel. Both constructors build the same blend source from
 * fixed images, so an unparcelled item renders the same thumbnail as the one that was written.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.utils.BlendedImage;
import kotlin.jvm.internal.Intrinsics;

public final class ColorFillItem extends OptionItem {

    public final BlendedImage colorFillSource;
    public int color;

    public static final Parcelable.Creator<ColorFillItem> CREATOR = new ItemCreator2(15);

    public ColorFillItem(int color) {
        // OptionItem.isSelectable returns false for this class, so the item cannot be selected.
        super(6, 2131887008);
        this.colorFillSource = new BlendedImage(ImageSource.create(2131231106), ImageSource.create(2131231107));
        this.color = color;
    }

    @Override
    public final boolean hasStaticThumbnail() {
        return false;
    }

    @Override
    public final Bitmap getThumbnailBitmap() {
        // Both overloads end in render(color); the tile size is ignored.
        return getThumbnailBitmap(1);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        super.writeToParcel(dest, flags);
        dest.writeInt(this.color);
    }

    @Override
    public final Bitmap getThumbnailBitmap(int tileSize) {
        Bitmap bitmap = this.colorFillSource.render(this.color);
        // Throws a NullPointerException if render returns null, so callers never receive a null
        // bitmap.
        Intrinsics.checkNotNullExpressionValue(bitmap, "colorFillSource.getColoredBitmap(color)");
        return bitmap;
    }

    public ColorFillItem(Parcel parcel) {
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.colorFillSource = new BlendedImage(ImageSource.create(2131231106), ImageSource.create(2131231107));
        this.color = parcel.readInt();
    }
}
