package ly.img.android.pesdk.backend.model.state.manager;

import license.SettingsMode;

/**
 * What settings can be attached to: a state handler or a settings list.
 */
public interface SettingsHolderInterface {
    /**
     * @return the mode of the holder.
     */
    SettingsMode t();

    /**
     * @return the settings model of the given class held here, created when absent.
     */
    Settings h0(Class type);
}
