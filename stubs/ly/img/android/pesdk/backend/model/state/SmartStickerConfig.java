package ly.img.android.pesdk.backend.model.state;

import app.settings.SettingsObject;

/**
 * Stand-in for the smart-sticker module's config state (the module is not in the first commit; the
 * editor tolerates its absence): the editor starts its data provider on resume and stops it on pause,
 * and this keeps whether the provider runs.
 */
public class SmartStickerConfig extends SettingsObject {
    private volatile boolean providerRunning;

    public void startProvider() {
        providerRunning = true;
    }

    public void stopProvider() {
        providerRunning = false;
    }

    public boolean isProviderRunning() {
        return providerRunning;
    }
}
