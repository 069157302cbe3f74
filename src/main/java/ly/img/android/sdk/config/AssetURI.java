/*
 * Holds an asset location as an Android Uri, either assigned directly or parsed from a raw string
 * through ConfigLoader.
 */
package ly.img.android.sdk.config;

import android.net.Uri;

public final class AssetURI {
    public Uri uri;

    public final Uri getUri() {
        return this.uri;
    }

    public final void parseRaw(String value) {
        this.uri = ConfigLoader.INSTANCE.parseUri(value);
    }

    public final void setUri(Uri uri) {
        this.uri = uri;
    }
}
