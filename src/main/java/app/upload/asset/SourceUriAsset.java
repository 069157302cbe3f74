/*
 * Action pairing an AssetFilter with a Uri. Both are checked for null at construction, and the
 * filter's failure message names it uploadAssetSourceType.
 */
package app.upload.asset;

import app.sources.AssetFilter;

import android.net.Uri;

import app.util.NullChecks;

public final class SourceUriAsset implements Action {
    public final AssetFilter assetFilter;
    public final Uri uri;

    public SourceUriAsset(AssetFilter assetFilter, Uri uri) {
        NullChecks.checkNotNullParameter(assetFilter, "uploadAssetSourceType");
        NullChecks.checkNotNullParameter(uri, "uri");
        this.assetFilter = assetFilter;
        this.uri = uri;
    }
}
