package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class IconItem extends OptionItem {

    public static final Parcelable.Creator<IconItem> CREATOR = new ItemCreator2(22);

    public IconItem(int optionId) {
        // The title comes from getTitleResId, which throws for any id outside 0 to 13. Ids without
        // a dedicated icon get 0.
        super(optionId, getTitleResId(optionId), ImageSource.create(iconResIdOf(optionId)));
    }

    public IconItem(Parcel parcel) {
        super(parcel);
    }

    private static int iconResIdOf(int optionId) {
        switch (optionId) {
            case 2:
                return 2131231013;
            case 6:
                return 2131231055;
            case 7:
                return 2131231058;
            case 8:
                return 2131231044;
            case 9:
                return 2131231008;
            case 13:
                return 2131231114;
            // Ids without a dedicated icon map to 0 rather than throwing.
            default:
                return 0;
        }
    }

    public static int getTitleResId(int optionId) {
        switch (optionId) {
            case 0:
                return 2131887019;
            case 1:
                return 2131887026;
            case 2:
                return 2131887029;
            case 3:
                return 2131887023;
            case 4:
                return 2131887021;
            case 5:
                return 2131887020;
            case 6:
                return 2131887027;
            case 7:
                return 2131887028;
            case 8:
                return 2131887022;
            case 9:
                return 2131887024;
            case 10:
                return 2131887031;
            case 11:
                // Ids 11 and 12 reuse the title resources that PresetOptionItem uses for ids 9 and
                // 8.
                return 2131886807;
            case 12:
                return 2131886806;
            case 13:
                return 2131887025;
            default:
                throw new RuntimeException();
        }
    }

    @Override
    public Bitmap getThumbnailBitmap(int tileSize) {
        // The thumbnail source's bitmap (BaseItem's); BlendItem's and ToggleItem's no-argument
        // variants come here with 0.
        return super.getThumbnailBitmap(tileSize);
    }

    @Override
    public boolean hasStaticThumbnail() {
        // AlignItem's icon changes with its align, so its thumbnail is not static.
        return !(this instanceof AlignItem);
    }

    @Override
    public int getLayout() {
        return 2131492941;
    }

    /**
     * This is final, so no icon item, including AlignItem and BlendItem, is ever selectable.
     */
    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
