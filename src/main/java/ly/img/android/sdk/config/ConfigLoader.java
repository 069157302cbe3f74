package ly.img.android.sdk.config;

import android.net.Uri;

/**
 * Reads the values of the editor configuration that the host hands over as text.
 */
public final class ConfigLoader {
    public static final ConfigLoader INSTANCE = new ConfigLoader();

    private ConfigLoader() {
    }

    /** A configured URI ("file:", "content:", "asset:", "http(s):" ...); Uri.EMPTY for none. */
    public Uri parseUri(String value) {
        return value == null || value.isEmpty() ? Uri.EMPTY : Uri.parse(value);
    }
}
