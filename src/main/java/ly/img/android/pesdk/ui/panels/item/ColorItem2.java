/*
 * A non-selectable option item that stores a color. Its thumbnail is drawn by rendering that color
 * through a BlendedImage built from the color picker icon and its border. It is created with
 * option id 4 and the color tool title, and it writes the color to the Parcel after ImageItem's
 * data.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import panels.ConfigCreator;
import kotlin.jvm.internal.Intrinsics;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.utils.BlendedImage;

/**
 * This class represents a item that that shows and stores a color value.
 */
public class ColorItem2 extends ImageItem {
    public final BlendedImage colorFillSource = new BlendedImage(
            ImageSource.create(R.drawable.imgly_icon_color_picker),
            ImageSource.create(R.drawable.imgly_icon_color_picker_border));
    public int color;

    public ColorItem2(int color) {
        super(4, R.string.pesdk_color_tool_name);
        this.color = color;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public Bitmap getThumbnailBitmap() {
        // Any size gives the same result, because the sized overload does not use its argument and
        // always renders the current color.
        return getThumbnailBitmap(1);
    }

    @Override
    public Bitmap getThumbnailBitmap(int width) {
        return colorFillSource.render(this.color);
    }

    public ColorItem2(Parcel in) {
        super(in);
        Intrinsics.checkNotNullParameter(in, "parcel");
        color = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        super.writeToParcel(dest, flags);
        dest.writeInt(color);
    }

    public static final Parcelable.Creator<ColorItem2> CREATOR = new ConfigCreator(15);
}
