/*
 * Color item whose color can be edited in place through a ColorOption. It starts transparent, and
 * it bases equality, hashing and the thumbnail on that option rather than on the inherited color
 * field.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcel;

import app.sticker.config.ColorSource;
import panels.ConfigCreator;
import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;

public class CustomColorItem extends ColorItem3 {

    /**
     * Both bounds start at -1 in the no-argument constructor.
     */
    public float minValue;
    public float maxValue;

    public ColorOption colorOption;

    public CustomColorItem() {
        super(2131886821, new ColorOption(Color.TRANSPARENT));
        minValue = -1;
        maxValue = -1;
        // Points to the same ColorOption that was passed to super as the color. Assigning
        // colorOption.colorValue therefore also changes what the inherited color field reports.
        colorOption = (ColorOption) color;
    }

    @Override
    public ColorSource getColor() {
        return colorOption;
    }

    @Override
    public Class getViewHolderClass() {
        return ColorViewHolder.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Only another CustomColorItem can be equal, and only by its ColorOption. A plain
        // ColorItem3 with the same color does not match.
        return obj instanceof CustomColorItem && this.colorOption.equals(((CustomColorItem) obj).colorOption);
    }

    @Override
    public int hashCode() {
        return colorOption.hashCode();
    }

    @Override
    public int getLayout() {
        return 2131492930;
    }

    @Override
    public Bitmap getThumbnailBitmap() {
        return getThumbnailBitmap(1);
    }

    @Override
    public Bitmap getThumbnailBitmap(int size) {
        // Reads the public field directly. For example, the initial Color.TRANSPARENT value gives
        // a fully transparent single pixel.
        int color = colorOption.colorValue;
        return Bitmap.createBitmap(new int[]{color, color}, 1, 1, Bitmap.Config.ARGB_8888);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public CustomColorItem(Parcel in) {
        super(in);
    }

    public static final Creator<CustomColorItem> CREATOR = new ConfigCreator(18);
}
