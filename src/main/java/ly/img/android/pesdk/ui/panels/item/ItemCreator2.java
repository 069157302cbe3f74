/*
 * Parcelable creator for many item classes, chosen by a fixed integer type code. createOf rebuilds
 * one item from a parcel and newArrayOf makes an empty array of the matching class. The two
 * switches must map each code to the same class. Some codes read extra fields from the parcel
 * after the item's own Parcel constructor, or set fixed values on the new item. Any code outside 0
 * to 28 falls through to DataSourceIdItemList.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.utils.BlendedImage;

public final class ItemCreator2<T> implements Parcelable.Creator<T> {
    /**
     * Chosen once at construction and used to pick the class on every call.
     */
    public final int type;

    public ItemCreator2(int type) {
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel in) {
        // The cast is unchecked, so a type code that does not match T only fails with
        // ClassCastException where the caller uses the result.
        return (T) createOf(in);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        return (T[]) newArrayOf(size);
    }

    private Object createOf(Parcel in) {
        switch (this.type) {
            case 0:
                return new FrameItem(in);
            case 1:
                return new FocusModeItem(in);
            case 2:
                return new ToggleItem3(in);
            case 3:
                return new ImageSourceItem(in);
            case 4:
                return new FragmentClassItem(in);
            case 5:
                return new OptionItem(in);
            case 6:
                return new OverlayItem(in);
            case 7:
                return new AddStickerItem(in);
            case 8:
                return new SubOptionItem(in);
            case 9:
                // A RatioSpaceItem always comes back with multiplier 1 and denominator 1, whatever
                // values the object had before parcelling.
                RatioSpaceItem ratioSpaceItem = new RatioSpaceItem(in);
                ratioSpaceItem.multiplier = 1;
                ratioSpaceItem.denominator = 1;
                return ratioSpaceItem;
            case 10:
                return new SpaceItem(in);
            case 11:
                return new CollectionItem(in);
            case 12:
                TintItem tintItem = new TintItem(in);
                // These reads come after the TintItem constructor has read its own fields, so the
                // parcel must hold the BlendedImage and then the selected index, in that order.
                tintItem.tintSource = (BlendedImage) in.readParcelable(BlendedImage.class.getClassLoader());
                tintItem.selectedIndex = in.readInt();
                return tintItem;
            case 13:
                return new PresetOptionItem(in);
            case 14:
                return new ColorItem(in);
            case 15:
                return new ColorFillItem(in);
            case 16:
                ToggleItem toggleItem = new ToggleItem(in);
                // The parcel does not carry these. Each unparcelled ToggleItem gets fixed enabled
                // and disabled icons and starts disabled.
                toggleItem.enabledSource = ImageSource.create(2131231134);
                toggleItem.disabledSource = ImageSource.create(2131231133);
                toggleItem.enabled = false;
                return toggleItem;
            case 17:
                return new ObviLixItem(in);
            case 18:
                return new ReservedItem(in);
            case 19:
                return new ButtonItem(in);
            case 20:
                AlignItem alignItem = new AlignItem(in);
                int index = in.readInt();
                // An index of -1 gives a null align. For example, 0 gives Paint.Align.LEFT. Any
                // index outside -1 to 2 throws ArrayIndexOutOfBoundsException.
                alignItem.align = index == -1 ? null : Paint.Align.values()[index];
                // Read after the align index, so the parcel must hold the index and then the typed
                // ImageSource array.
                alignItem.alignIcons = (ImageSource[]) in.createTypedArray(ImageSource.CREATOR);
                return alignItem;
            case 21:
                BlendItem blendItem = new BlendItem(in);
                // For a BlendItem the color index comes first and the BlendedImage second.
                // Swapping these reads would misparse the parcel.
                blendItem.colorIndex = in.readInt();
                blendItem.colorFillSource = (BlendedImage) in.readParcelable(BlendedImage.class.getClassLoader());
                return blendItem;
            case 22:
                return new IconItem(in);
            case 23:
                return new IconItem2(in);
            case 24:
                return new OptionItem2(in);
            case 25:
                return new TextItem(in);
            case 26:
                return new LabelItem(in);
            case 27:
                return new CollectionItem2(in);
            case 28:
                return new VideoItem(in);
            default:
                // Any type code not listed, for example 29 or a negative number, rebuilds a
                // DataSourceIdItemList.
                return new DataSourceIdItemList(in);
        }
    }

    private Object[] newArrayOf(int size) {
        // Must map each code to the same class as createOf. For example, type 12 gives TintItem
        // arrays in both places.
        switch (this.type) {
            case 0:
                return new FrameItem[size];
            case 1:
                return new FocusModeItem[size];
            case 2:
                return new ToggleItem3[size];
            case 3:
                return new ImageSourceItem[size];
            case 4:
                return new FragmentClassItem[size];
            case 5:
                return new OptionItem[size];
            case 6:
                return new OverlayItem[size];
            case 7:
                return new AddStickerItem[size];
            case 8:
                return new SubOptionItem[size];
            case 9:
                return new RatioSpaceItem[size];
            case 10:
                return new SpaceItem[size];
            case 11:
                return new CollectionItem[size];
            case 12:
                return new TintItem[size];
            case 13:
                return new PresetOptionItem[size];
            case 14:
                return new ColorItem[size];
            case 15:
                return new ColorFillItem[size];
            case 16:
                return new ToggleItem[size];
            case 17:
                return new ObviLixItem[size];
            case 18:
                return new ReservedItem[size];
            case 19:
                return new ButtonItem[size];
            case 20:
                return new AlignItem[size];
            case 21:
                return new BlendItem[size];
            case 22:
                return new IconItem[size];
            case 23:
                return new IconItem2[size];
            case 24:
                return new OptionItem2[size];
            case 25:
                return new TextItem[size];
            case 26:
                return new LabelItem[size];
            case 27:
                return new CollectionItem2[size];
            case 28:
                return new VideoItem[size];
            default:
                // The default matches createOf, so unknown codes give DataSourceIdItemList arrays.
                return new DataSourceIdItemList[size];
        }
    }
}
