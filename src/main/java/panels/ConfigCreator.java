/*
 * Builds UI configuration and panel item objects, and arrays of them, from a Parcel, for the kind
 * picked by one integer. The integer passed to the constructor is stored in type, and newArray and
 * createFromParcel both go through private switches on it, so one creator instance only ever
 * yields one class. Codes 0 to 28 each map to a class. Any other value, negative ones included,
 * falls to the default branch and yields FontPreviewItem. The two switches must keep the same
 * code-to-class mapping, or arrays of one class would be paired with instances of another.
 */
package panels;

import android.os.Parcel;
import android.os.Parcelable;

import app.util3.N_2;

import ly.img.android.pesdk.ui.model.state.UiConfigFocus;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.model.state.UiConfigTrim;
import ly.img.android.pesdk.ui.model.state.UiConfigVideoLibrary;
import ly.img.android.pesdk.ui.panels.item.ToggleItem2;
import ly.img.android.pesdk.ui.panels.item.RangeItem;
import ly.img.android.pesdk.ui.panels.item.FolderItem;
import ly.img.android.pesdk.ui.panels.item.AudioItem;
import ly.img.android.pesdk.ui.panels.item.BlendModeItem;
import ly.img.android.pesdk.ui.panels.item.ColorItem2;
import ly.img.android.pesdk.ui.panels.item.ImageItem;
import ly.img.android.pesdk.ui.panels.item.ColorItem3;
import ly.img.android.pesdk.ui.panels.item.CustomColorItem;
import ly.img.android.pesdk.ui.panels.item.ColorOption;
import ly.img.android.pesdk.ui.panels.item.CropItem;
import ly.img.android.pesdk.ui.panels.item.CropMaskItem;
import ly.img.android.pesdk.ui.panels.item.CropResetItem;
import ly.img.android.pesdk.ui.panels.item.CustomAudioItem;
import ly.img.android.pesdk.ui.panels.item.GiphyStickerCategoryItem;
import ly.img.android.pesdk.ui.panels.item.ImageFilterItem;
import ly.img.android.pesdk.ui.panels.item.FocusItem;
import ly.img.android.pesdk.ui.panels.item.FolderItem2;
import ly.img.android.pesdk.ui.panels.item.FontItem;
import ly.img.android.pesdk.ui.panels.item.FontPreviewItem;
import ly.img.android.pesdk.ui.panels.item.NamedItem;
import ly.img.android.pesdk.ui.panels.item.OverlayItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import app.scene.assets.BlendMode2;

public final class ConfigCreator<T> implements Parcelable.Creator<T> {
    /**
     * Selects the class this creator produces and is fixed at construction. For example, 14 gives
     * BlendModeItem arrays from newArray and a BlendModeItem read from the parcel in
     * createFromParcel.
     */
    public final int type;

    public ConfigCreator(int type) {
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T[] newArray(int size) {
        // The cast to T[] is unchecked and erased at run time. If T does not match the class
        // chosen by type, the ClassCastException surfaces in the caller that uses the array, not
        // here.
        return (T[]) newArrayOf(size);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T createFromParcel(Parcel parcel) {
        // As with newArray, a mismatch between T and type only shows up where the caller uses the
        // result as its declared type.
        return (T) createOf(parcel);
    }

    /**
     * Creates an empty array of the requested length whose element class follows type. A size of
     * zero gives a zero-length array of that class, and a negative size throws
     * NegativeArraySizeException.
     */
    private Object[] newArrayOf(int size) {
        switch (type) {
            case 0:
                return new UiConfigFocus[size];
            case 1:
                return new UiConfigFrame[size];
            case 2:
                return new UiConfigMainMenu[size];
            case 3:
                return new UiConfigOverlay[size];
            case 4:
                return new UiConfigSticker[size];
            case 5:
                return new UiConfigText[size];
            case 6:
                return new UiConfigObviLix[size];
            case 7:
                return new UiConfigTheme[size];
            case 8:
                return new UiConfigTrim[size];
            case 9:
                return new UiConfigVideoLibrary[size];
            case 10:
                return new ToggleItem2[size];
            case 11:
                return new RangeItem[size];
            case 12:
                return new FolderItem[size];
            case 13:
                return new AudioItem[size];
            case 14:
                return new BlendModeItem[size];
            case 15:
                return new ColorItem2[size];
            case 16:
                return new ImageItem[size];
            case 17:
                return new ColorItem3[size];
            case 18:
                return new CustomColorItem[size];
            case 19:
                return new ColorOption[size];
            case 20:
                return new CropItem[size];
            case 21:
                return new CropMaskItem[size];
            case 22:
                return new CropResetItem[size];
            case 23:
                return new CustomAudioItem[size];
            case 24:
                return new GiphyStickerCategoryItem[size];
            case 25:
                return new ImageFilterItem[size];
            case 26:
                return new FocusItem[size];
            case 27:
                return new FolderItem2[size];
            case 28:
                return new FontItem[size];
            // Reached for every code outside 0 to 28, so an unknown code yields FontPreviewItem
            // arrays instead of failing.
            default:
                return new FontPreviewItem[size];
        }
    }

    /**
     * Rebuilds one object by handing the parcel to the chosen class's parcel constructor. A few
     * cases then read further values or overwrite fields, so the order of values in the parcel
     * must match the order in which they were written.
     */
    private Object createOf(Parcel parcel) {
        boolean z;
        switch (type) {
            case 0:
                N_2.m(parcel, "source");
                return new UiConfigFocus(parcel);
            case 1:
                N_2.m(parcel, "source");
                return new UiConfigFrame(parcel);
            case 2:
                N_2.m(parcel, "source");
                return new UiConfigMainMenu(parcel);
            case 3:
                // Parcel reads are sequential, so the preset list is read after whatever the
                // constructor reads and before the blend mode list, each with the class loader of
                // its own item class. Swapping the two reads would put each list's data into the
                // other field.
                UiConfigOverlay overlay = new UiConfigOverlay(parcel);
                overlay.presetItems = new DataSourceIdItemList();
                overlay.blendModeItems = new DataSourceIdItemList();
                overlay.presetItems = DataSourceIdItemList.createFromParcel(parcel, OverlayItem.class.getClassLoader());
                overlay.blendModeItems = DataSourceIdItemList.createFromParcel(parcel, BlendModeItem.class.getClassLoader());
                return overlay;
            case 4:
                N_2.m(parcel, "source");
                return new UiConfigSticker(parcel);
            case 5:
                N_2.m(parcel, "source");
                return new UiConfigText(parcel);
            case 6:
                N_2.m(parcel, "source");
                return new UiConfigObviLix(parcel);
            case 7:
                N_2.m(parcel, "source");
                return new UiConfigTheme(parcel);
            case 8:
                return new UiConfigTrim(parcel);
            case 9:
                N_2.m(parcel, "source");
                return new UiConfigVideoLibrary(parcel);
            case 10:
                N_2.m(parcel, "source");
                return new ToggleItem2(parcel);
            case 11:
                N_2.m(parcel, "source");
                return new RangeItem(parcel);
            case 12:
                N_2.m(parcel, "source");
                return new FolderItem(parcel);
            case 13:
                N_2.m(parcel, "source");
                return new AudioItem(parcel);
            case 14:
                return new BlendModeItem(parcel);
            case 15:
                N_2.m(parcel, "source");
                return new ColorItem2(parcel);
            case 16:
                N_2.m(parcel, "source");
                return new ImageItem(parcel);
            case 17:
                return new ColorItem3(parcel);
            case 18:
                // The range fields are set to -1.0f after construction instead of being read from
                // the parcel. colorOption is taken from color by a cast that throws
                // ClassCastException unless color holds a ColorOption.
                CustomColorItem customColorItem = new CustomColorItem(parcel);
                customColorItem.minValue = -1.0f;
                customColorItem.maxValue = -1.0f;
                customColorItem.colorOption = (ColorOption) customColorItem.color;
                return customColorItem;
            case 19:
                return new ColorOption(parcel);
            case 20:
                return new CropItem(parcel);
            case 21:
                return new CropMaskItem(parcel);
            case 22:
                return new CropResetItem(parcel);
            case 23:
                N_2.m(parcel, "source");
                return new CustomAudioItem(parcel);
            case 24:
                N_2.m(parcel, "source");
                return new GiphyStickerCategoryItem(parcel);
            case 25:
                return new ImageFilterItem(parcel);
            case 26:
                return new FocusItem(parcel);
            case 27:
                // The expanded flag is not restored from the parcel and always starts false. The
                // child list is read after the constructor's reads, using the class loader of
                // NamedItem.
                FolderItem2 folderItem2 = new FolderItem2(parcel);
                folderItem2.expanded = false;
                folderItem2.items = DataSourceIdItemList.createFromParcel(parcel, NamedItem.class.getClassLoader());
                return folderItem2;
            case 28:
                return new FontItem(parcel);
            // Like the array switch, any code outside 0 to 28 constructs a FontPreviewItem.
            default:
                return new FontPreviewItem(parcel);
        }
    }
}
