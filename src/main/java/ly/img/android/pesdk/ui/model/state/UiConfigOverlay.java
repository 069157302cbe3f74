package ly.img.android.pesdk.ui.model.state;

import panels.ConfigCreator;

import app.scene.assets.BlendMode2;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.panels.item.BlendModeItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

/**
 * Settings with preset items, which start empty, and nine default blend mode items.
 */
public class UiConfigOverlay extends Settings<Object> {
    public static final Parcelable.Creator<UiConfigOverlay> CREATOR = new ConfigCreator(3);
    public DataSourceIdItemList blendModeItems;
    public DataSourceIdItemList presetItems;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // presetItems is written before blendModeItems, the reverse of the field order, so readers
        // must match this write order rather than the declarations.
        super.writeToParcel(parcel, i);
        parcel.writeList(this.presetItems);
        parcel.writeList(this.blendModeItems);
    }

    public UiConfigOverlay(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final boolean isStateStorable() {
        return false;
    }

    public UiConfigOverlay() {
        super(0);
        this.presetItems = new DataSourceIdItemList();
        DataSourceIdItemList list = new DataSourceIdItemList();
        this.blendModeItems = list;
        // Each BlendModeItem takes the BlendMode2 constant's name as its string id and the constant itself
        // in blendMode. NORMAL comes first and COLOR_BURN is the ninth and last entry.
        BlendMode2 blendMode2 = BlendMode2.NORMAL;
        BlendModeItem blendModeItem = new BlendModeItem("NORMAL", 2131886965);
        blendModeItem.blendMode = blendMode2;
        list.y(blendModeItem);
        DataSourceIdItemList list2 = this.blendModeItems;
        BlendMode2 blendMode22 = BlendMode2.MULTIPLY;
        BlendModeItem blendModeItem2 = new BlendModeItem("MULTIPLY", 2131886964);
        blendModeItem2.blendMode = blendMode22;
        list2.y(blendModeItem2);
        DataSourceIdItemList list3 =
            this.blendModeItems;
        BlendMode2 blendMode23 = BlendMode2.OVERLAY;
        BlendModeItem blendModeItem3 = new BlendModeItem("OVERLAY", 2131886966);
        blendModeItem3.blendMode = blendMode23;
        list3.y(blendModeItem3);
        DataSourceIdItemList list4 = this.blendModeItems;
        BlendMode2 blendMode24 = BlendMode2.SCREEN;
        BlendModeItem blendModeItem4 =
            new BlendModeItem("SCREEN", 2131886967);
        blendModeItem4.blendMode = blendMode24;
        list4.y(blendModeItem4);
        DataSourceIdItemList list5 = this.blendModeItems;
        BlendMode2 blendMode25 = BlendMode2.LIGHTEN;
        BlendModeItem blendModeItem5 =
            new BlendModeItem("LIGHTEN", 2131886963);
        blendModeItem5.blendMode = blendMode25;
        list5.y(blendModeItem5);
        DataSourceIdItemList list6 =
            this.blendModeItems;
        BlendMode2 blendMode26 = BlendMode2.SOFT_LIGHT;
        BlendModeItem blendModeItem6 =
            new BlendModeItem("SOFT_LIGHT", 2131886968);
        blendModeItem6.blendMode = blendMode26;
        list6.y(blendModeItem6);
        DataSourceIdItemList list7 =
            this.blendModeItems;
        BlendMode2 blendMode27 = BlendMode2.HARD_LIGHT;
        BlendModeItem blendModeItem7 =
            new BlendModeItem("HARD_LIGHT", 2131886962);
        blendModeItem7.blendMode = blendMode27;
        list7.y(blendModeItem7);
        DataSourceIdItemList list8 =
            this.blendModeItems;
        BlendMode2 blendMode28 = BlendMode2.DARKEN;
        BlendModeItem blendModeItem8 =
            new BlendModeItem("DARKEN", 2131886961);
        blendModeItem8.blendMode = blendMode28;
        list8.y(blendModeItem8);
        DataSourceIdItemList list9 =
            this.blendModeItems;
        BlendMode2 blendMode29 = BlendMode2.COLOR_BURN;
        BlendModeItem blendModeItem9 =
            new BlendModeItem("COLOR_BURN", 2131886960);
        blendModeItem9.blendMode = blendMode29;
        list9.y(blendModeItem9);
    }
}
