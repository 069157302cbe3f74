package ly.img.android.sdk.config;

import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigAspect;
import ly.img.android.pesdk.ui.panels.item.NamedItem;

/**
 * Config block for the transform tool. A null allowFreeCrop leaves the crop list as it is.
 */
public final class Transform {
    public Boolean allowFreeCrop;

    public final Boolean getAllowFreeCrop() {
        return allowFreeCrop;
    }

    public final void setAllowFreeCrop(Boolean allowFreeCrop) {
        this.allowFreeCrop = allowFreeCrop;
    }

    /** FALSE takes the free crop entry out of the crop list. */
    public final void applyOn(SettingsList settingsList) {
        if (Boolean.FALSE.equals(allowFreeCrop)) {
            UiConfigAspect aspect = (UiConfigAspect) settingsList.e(UiConfigAspect.class);
            NamedItem freeCrop = aspect.cropItems.findItem("imgly_crop_free", false);
            if (freeCrop != null) {
                aspect.cropItems.remove(freeCrop);
            }
        }
    }
}
