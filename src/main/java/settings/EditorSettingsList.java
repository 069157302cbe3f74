package settings;

import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

/** The settings list of the video editor that the Flutter plugin launches. */
public class EditorSettingsList extends SettingsList {
    public EditorSettingsList() {
        super(SettingsMode.VESDK);
    }
}
