package app.upload.asset;

import app.sources.AssetFilter;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class SourceUriAsset implements Action {
    public final AssetFilter assetFilter;
    public final Uri uri;

    /**
     * Both the filter and the uri are null-checked before either one is stored.
     */
    public SourceUriAsset(AssetFilter assetFilter, Uri uri) {
        Intrinsics.checkNotNullParameter(assetFilter, "uploadAssetSourceType");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.assetFilter = assetFilter;
        this.uri = uri;
    }
}
