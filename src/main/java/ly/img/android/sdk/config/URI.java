/*
 * Holds a Uri that starts as Uri.EMPTY and is replaced by parseRaw with ConfigLoader.INSTANCE's
 * parse of a raw string.
 */
package ly.img.android.sdk.config;

import android.net.Uri;

public final class URI {
	public Uri uri = Uri.EMPTY;

	public final void parseRaw(String value) {
		this.uri = ConfigLoader.INSTANCE.parseUri(value);
	}

	public final Uri getUri() {
		return this.uri;
	}
	public final void setUri(Uri uri) {
		this.uri = uri;
	}
}
