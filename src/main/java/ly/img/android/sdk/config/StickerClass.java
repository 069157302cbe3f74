package ly.img.android.sdk.config;

import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

/**
 * Config block of a tool that holds no options of its own here: applying it leaves the settings
 * as they are.
 */
public final class StickerClass {
    public final void applyOn(SettingsList settingsList) {
    }
}
