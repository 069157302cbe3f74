/*
 * One Parcelable.Creator serves many types, and the index given at construction selects which type
 * to build. Each CREATOR field holds an instance with its own index, for example 1 for
 * OstrichLayout, 2 for SueEllenLayout, 3 for HandycheeraLayout and 6 for UltraLayout.
 * createFromParcel switches on that index to build the matching object, and some cases then set
 * fields or read extra values from the parcel. newArray switches the same way to return a typed
 * array. Cases 0 to 28 are explicit, and any other index falls through to UiConfigFilter in both
 * methods, so both switches and the CREATOR fields must change together.
 */
package app.obvilix.fonts;

import app.util3.N_2;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.editor.actions.LaunchParams;
import app.editor.actions.EditorLaunchParams;
import app.matrix.FloatRect;
import app.model.FontType;
import app.overlay.OverlayItem;
import app.obvilix.random.ObjectPicker;
import app.serial.IndexedName;
import app.serial.SerializedClass;
import app.sticker.config.FontSpec;
import app.sticker.config.SystemFontSpec;
import enums.IntEnums;
import app.thumbnail.ThumbnailRequest;


import java.util.HashSet;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.giphy.model.state.GiphySettings;
import ly.img.android.pesdk.ui.model.state.UIConfigScreenOrientation;
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment;
import ly.img.android.pesdk.ui.model.state.UiConfigAspect;
import ly.img.android.pesdk.ui.model.state.UiConfigAudio;
import ly.img.android.pesdk.ui.model.state.UiConfigBrush;
import ly.img.android.pesdk.ui.model.state.UiConfigComposition;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.ItemParcels;
import ly.img.android.pesdk.ui.panels.item.CropItem;
import ly.img.android.pesdk.ui.panels.item.RangeItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

public final class TypeCreator implements Parcelable.Creator {
    /**
     * Fixed for the life of this creator; both methods branch on it alone.
     */
    public final int index;

    public TypeCreator(int index) {
        this.index = index;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (index) {
            case 0:
                N_2.m(source, "source");
                return new BanderoleTextLayer(source);
            case 1:
                {
                    N_2.m(source, "source");
                    // The restored design gets SYSTEM_FONT because OstrichLayout does not keep its
                    // font in the parcel, matching what its id constructor does.
                    OstrichLayout ostrich = new OstrichLayout(source);
                    SystemFontSpec systemFont = FontSpec.SYSTEM_FONT;
                    N_2.l(systemFont, "SYSTEM_FONT");
                    ostrich.font = systemFont;
                    return ostrich;
                }
            case 2:
                N_2.m(source, "source");
                return new SueEllenLayout(source);
            case 3:
                N_2.m(source, "source");
                return new HandycheeraLayout(source);
            case 4:
                N_2.m(source, "source");
                return new RasaTextLayer(source);
            case 5:
                N_2.m(source, "source");
                return new UltraTextLayer(source);
            case 6:
                {
                    N_2.m(source, "source");
                    TextLayout layout = new UltraLayout(source);
                    // Padding is zeroed after restoring, the same as the UltraLayout id
                    // constructor does.
                    layout.padding.set(0.0F, 0.0F, 0.0F, 0.0F);
                    return layout;
                }
            case 7:
                N_2.m(source, "source");
                return new BaseFontDesign(source);
            case 8:
                N_2.m(source, "source");
                return new OutfitBoldFont(source);
            case 9:
                N_2.m(source, "source");
                return new RobotoFont(source);
            case 10:
                N_2.m(source, "source");
                return new PermanentMarkerFont(source);
            case 11:
                N_2.m(source, "source");
                return new AbrilFatfaceFont(source);
            case 12:
                N_2.m(source, "source");
                return new ParticleObviLix(source);
            case 13:
                {
                    N_2.m(source, "source");
                    UppercaseOutfitFont layer = new UppercaseOutfitFont(source);
                    // Indented layout: a 10% left inset leaves 900 units of width. It also gets
                    // its own line-style picker, registered in pool like the constructor's
                    // pickers.
                    layer.lineSpacing = 0.008333334F;
                    // Besides the 10% left side, the top, right and bottom padding are set to
                    // zero.
                    FloatRect padding = layer.padding;
                    padding.setLeft(0.1F);
                    padding.setTop(0.0F);
                    padding.setRight(0.0F);
                    padding.setBottom(0.0F);
                    IndentedFontSupplier supplier = IndentedFontSupplier.INSTANCE;
                    ObjectPicker picker = new ObjectPicker(supplier);
                    HashSet pool = layer.pool;
                    N_2.m(pool, "pool");
                    pool.add(picker);
                    // The new picker replaces whatever the restore left in lineStylePicker.
                    layer.lineStylePicker = picker;
                    return layer;
                }
            case 14:
                N_2.m(source, "source");
                return new WideTextLayer(source);
            case 15:
                N_2.m(source, "source");
                return new NarrowTextLayer(source);
            case 16:
                {
                    N_2.m(source, "source");
                    // FontType has no Parcel constructor here, so its three fields are read in
                    // place. The order is image source, then name, then rect, and it must match
                    // the order the writing side uses.
                    Parcelable parcelable = source.readParcelable(ImageSource.class.getClassLoader());
                    N_2.j(parcelable);
                    ImageSource imageSource = (ImageSource) parcelable;
                    // A missing string makes this case fail rather than build a FontType with no
                    // name.
                    String name = source.readString();
                    N_2.j(name);
                    Parcelable rectParcelable = source.readParcelable(FloatRect.class.getClassLoader());
                    N_2.j(rectParcelable);
                    FloatRect rect = (FloatRect) rectParcelable;
                    return new FontType(imageSource, name, rect);
                }
            case 17:
                N_2.m(source, "source");
                return new GiphySettings(source);
            case 18:
                {
                    N_2.m(source, "source");
                    // The restored item gets its two images from fixed resource ids, not from the
                    // parcel.
                    OverlayItem item = new OverlayItem(source);
                    item.image = ImageSource.create(2131230989);
                    item.alternateImage = ImageSource.create(2131230988);
                    return item;
                }
            case 19:
                N_2.m(source, "source");
                return new ThumbnailRequest(source);
            case 20:
                {
                    N_2.m(source, "source");
                    // EditorLaunchParams is created empty, and only its intent comes from the
                    // parcel.
                    LaunchParams launch = new EditorLaunchParams();
                    Parcelable parcelable = source.readParcelable(Intent.class.getClassLoader());
                    N_2.j(parcelable);
                    launch.intent = (Intent) parcelable;
                    return launch;
                }
            case 21:
                {
                    // The SerializedClass constructor reads from the parcel first, and then the
                    // class is read as a Serializable, so the writer must put the class last.
                    SerializedClass serialized = new SerializedClass(source);
                    serialized.type = (Class) source.readSerializable();
                    return serialized;
                }
            case 22:
                {
                    // The int index is read before the name, so the writer must use that order.
                    IndexedName indexed = new IndexedName(source);
                    indexed.index = source.readInt();
                    indexed.name = source.readString();
                    return indexed;
                }
            case 23:
                N_2.m(source, "source");
                return new UIConfigScreenOrientation(source);
            case 24:
                {
                    // Two item lists are read one after the other. The adjustment items use
                    // RangeItem's class loader, and the extra items use OptionItem's.
                    UiConfigAdjustment adjustment = new UiConfigAdjustment(source);
                    ClassLoader classLoader = RangeItem.class.getClassLoader();
                    adjustment.adjustmentItems = ItemParcels.readItemList(source, classLoader);
                    adjustment.extraItems = ItemParcels.readItemList(source, OptionItem.class.getClassLoader());
                    return adjustment;
                }
            case 25:
                {
                    UiConfigAspect aspect = new UiConfigAspect(source);
                    aspect.defaultSelection = 2;
                    aspect.cropItems = new DataSourceIdItemList();
                    // The initial defaultSelection and cropItems values are replaced by the parcel contents.
                    aspect.cropItems = DataSourceIdItemList.createFromParcel(source,
                            CropItem.class.getClassLoader());
                    // This is read after the crop list; the parcel order is crop items, then
                    // selection index.
                    int selectionIndex = source.readInt();
                    // The stored int indexes IntEnums.values(3); a value outside that array
                    // throws ArrayIndexOutOfBoundsException.
                    aspect.defaultSelection = IntEnums.values(3)[selectionIndex];
                    return aspect;
                }
            case 26:
                N_2.m(source, "source");
                return new UiConfigAudio(source);
            case 27:
                N_2.m(source, "source");
                return new UiConfigBrush(source);
            case 28:
                N_2.m(source, "source");
                return new UiConfigComposition(source);
            default:
                {
                    // The empty list is immediately replaced by the one read from the parcel using
                    // NamedItem's class loader.
                    UiConfigFilter filter = new UiConfigFilter(source);
                    filter.filterItems = new DataSourceIdItemList();
                    filter.filterItems = DataSourceIdItemList.createFromParcel(source,
                            ly.img.android.pesdk.ui.panels.item.NamedItem.class.getClassLoader());
                    return filter;
                }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Array types follow the same index scheme as createFromParcel. Case 20 returns a
        // LaunchParams array, although createFromParcel builds an EditorLaunchParams.
        switch (index) {
            case 0:
                return new BanderoleTextLayer[i];
            case 1:
                return new OstrichLayout[i];
            case 2:
                return new SueEllenLayout[i];
            case 3:
                return new HandycheeraLayout[i];
            case 4:
                return new RasaTextLayer[i];
            case 5:
                return new UltraTextLayer[i];
            case 6:
                return new UltraLayout[i];
            case 7:
                return new BaseFontDesign[i];
            case 8:
                return new OutfitBoldFont[i];
            case 9:
                return new RobotoFont[i];
            case 10:
                return new PermanentMarkerFont[i];
            case 11:
                return new AbrilFatfaceFont[i];
            case 12:
                return new ParticleObviLix[i];
            case 13:
                return new UppercaseOutfitFont[i];
            case 14:
                return new WideTextLayer[i];
            case 15:
                return new NarrowTextLayer[i];
            case 16:
                return new FontType[i];
            case 17:
                return new GiphySettings[i];
            case 18:
                return new OverlayItem[i];
            case 19:
                return new ThumbnailRequest[i];
            case 20:
                return new LaunchParams[i];
            case 21:
                return new SerializedClass[i];
            case 22:
                return new IndexedName[i];
            case 23:
                return new UIConfigScreenOrientation[i];
            case 24:
                return new UiConfigAdjustment[i];
            case 25:
                return new UiConfigAspect[i];
            case 26:
                return new UiConfigAudio[i];
            case 27:
                return new UiConfigBrush[i];
            case 28:
                return new UiConfigComposition[i];
            default:
                return new UiConfigFilter[i];
        }
    }
}
