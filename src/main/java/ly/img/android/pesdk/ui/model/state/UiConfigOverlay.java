/*
 * Settings object for overlays holding two lists: presetItems, which starts empty, and
 * blendModeItems, which the no-argument constructor fills. writeToParcel writes the base Settings
 * data, then presetItems, then blendModeItems, which is the reverse of the order the fields are
 * declared in. isStateStorable reports false.
 */
package ly.img.android.pesdk.ui.model.state;

import panels.ConfigCreator;

import app.scene.assets.BlendMode2;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.panels.item.BlendModeItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

public class UiConfigOverlay extends Settings<Object> {
    public static final Parcelable.Creator<UiConfigOverlay> CREATOR = new ConfigCreator(3);
    /**
     * Each entry pairs a string id and a resource id with a BlendMode2 constant.
     */
    public DataSourceIdItemList blendModeItems;
    public DataSourceIdItemList presetItems;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // presetItems precedes blendModeItems in the Parcel, so swapping these two lines changes
        // the layout any reader must follow.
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
        // presetItems gets no defaults and stays empty here.
        this.presetItems = new DataSourceIdItemList();
        this.blendModeItems = new DataSourceIdItemList();
        // Each BlendModeItem takes the BlendMode2 constant's name as its string id and the constant itself
        // in blendMode. NORMAL comes first and COLOR_BURN is the ninth and last entry.
        BlendModeItem blendModeItem = new BlendModeItem("NORMAL", 2131886965);
        // The constructor call takes only the id and resource, so blendMode is set as a field
        // before addItem; each of the nine items follows this build, set, add sequence.
        blendModeItem.blendMode = BlendMode2.NORMAL;
        this.blendModeItems.addItem(blendModeItem);
        BlendModeItem blendModeItem2 = new BlendModeItem("MULTIPLY", 2131886964);
        blendModeItem2.blendMode = BlendMode2.MULTIPLY;
        this.blendModeItems.addItem(blendModeItem2);
        BlendModeItem blendModeItem3 = new BlendModeItem("OVERLAY", 2131886966);
        blendModeItem3.blendMode = BlendMode2.OVERLAY;
        this.blendModeItems.addItem(blendModeItem3);
        BlendModeItem blendModeItem4 =
            new BlendModeItem("SCREEN", 2131886967);
        blendModeItem4.blendMode = BlendMode2.SCREEN;
        this.blendModeItems.addItem(blendModeItem4);
        BlendModeItem blendModeItem5 =
            new BlendModeItem("LIGHTEN", 2131886963);
        blendModeItem5.blendMode = BlendMode2.LIGHTEN;
        this.blendModeItems.addItem(blendModeItem5);
        BlendModeItem blendModeItem6 =
            new BlendModeItem("SOFT_LIGHT", 2131886968);
        blendModeItem6.blendMode = BlendMode2.SOFT_LIGHT;
        this.blendModeItems.addItem(blendModeItem6);
        BlendModeItem blendModeItem7 =
            new BlendModeItem("HARD_LIGHT", 2131886962);
        blendModeItem7.blendMode = BlendMode2.HARD_LIGHT;
        this.blendModeItems.addItem(blendModeItem7);
        BlendModeItem blendModeItem8 =
            new BlendModeItem("DARKEN", 2131886961);
        blendModeItem8.blendMode = BlendMode2.DARKEN;
        this.blendModeItems.addItem(blendModeItem8);
        BlendModeItem blendModeItem9 =
            new BlendModeItem("COLOR_BURN", 2131886960);
        blendModeItem9.blendMode = BlendMode2.COLOR_BURN;
        this.blendModeItems.addItem(blendModeItem9);
    }
}
