/*
 * Action carrying one AssetType, rejected at construction if null and then kept unchanged.
 */
package app.upload.asset;

import asset.AssetType;

import app.util.NullChecks;

public final class TypedAsset implements Action {
    public final AssetType type;

    public TypedAsset(AssetType assetType) {
        NullChecks.checkNotNullParameter(assetType, "type");
        this.type = assetType;
    }
}
