/*
 * Action pairing a non-null AssetFilter with an asset list. The list is stored as given, without a
 * check, and the failure message names the filter uploadAssetSourceType.
 */
package app.upload.asset;

import app.sources.AssetFilter;

import app.util.NullChecks;

import java.util.ArrayList;
import java.util.List;

public final class SourceAssetList implements Action {
    public final AssetFilter assetFilter;

    public final List assets;

    public SourceAssetList(AssetFilter assetFilter, ArrayList arrayList) {
        NullChecks.checkNotNullParameter(assetFilter, "uploadAssetSourceType");
        this.assetFilter = assetFilter;
        this.assets = arrayList;
    }
}
