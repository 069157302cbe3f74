package ly.img.android.pesdk.backend.model.state;

import app.settings.SettingsObject;

/**
 * The smart-sticker config state: the editor starts its data provider on resume and stops it on
 * pause, and this keeps whether the provider runs.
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
