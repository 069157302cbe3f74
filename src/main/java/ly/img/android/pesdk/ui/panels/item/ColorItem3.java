/*
 * Describes a selectable color swatch for the editor's option lists. The item holds a ColorSource,
 * draws its one-pixel thumbnail from that source's current color, and counts two items as equal
 * when their color sources are equal, whatever their titles. Parcelling writes the base item
 * fields first and the color after them, and the Parcel constructor reads them back in that same
 * order.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.sticker.config.ColorSource;
import panels.ConfigCreator;
import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;

/**
 * Represents a color selection item
 */
public class ColorItem3 extends BaseItem {
    /**
     * Fixed at construction. It is the only field that equality, hashing, the thumbnail and
     * parcelling look at beyond the base item.
     */
    public final ColorSource color;

    public ColorItem3(@NonNull String title, @NonNull ColorSource color) {
        // The title is given as text, and null is passed for the second base argument.
        super(title, null);
        this.color = color;
    }

    public ColorItem3(@StringRes int titleId, @NonNull ColorSource color) {
        super(titleId);
        this.color = color;
    }

    @Override
    public int getLayout() {
        return 2131492929;
    }

    @Override
    public boolean hasStaticThumbnail() {
        return false;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public Bitmap getThumbnailBitmap() {
        return getThumbnailBitmap(1);
    }

    @Override
    public Bitmap getThumbnailBitmap(int size) {
        int color = this.color.getColor();
        return Bitmap.createBitmap(new int[]{color, color}, 1, 1, Bitmap.Config.ARGB_8888);
    }

    public ColorSource getColor() {
        return color;
    }

    @Override
    public Class getViewHolderClass() {
        return ColorViewHolder.class;
    }

    @Override
    public boolean equals(Object obj) {
        // The title is ignored, so items titled "Red" and "Crimson" that share an equal
        // ColorSource compare equal. Subclasses are accepted through instanceof.
        return obj instanceof ColorItem3 && this.color.equals(((ColorItem3) obj).color);
    }

    @Override
    public int hashCode() {
        return color.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields through getColor(), so a subclass that overrides
        // getColor() controls what is stored here.
        dest.writeParcelable(this.getColor(), flags);
    }

    public ColorItem3(Parcel in) {
        super(in);
        // Must stay after super(in), because the base fields come first in the parcel.
        this.color = in.readParcelable(ColorSource.class.getClassLoader());
    }

    /**
     * Android finds the static CREATOR field by name when it unparcels this class. This one is
     * built from ConfigCreator with code 17.
     */
    public static final Creator<ColorItem3> CREATOR = new ConfigCreator(17);
}
