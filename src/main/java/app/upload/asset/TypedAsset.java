package app.upload.asset;

import asset.AssetType;

import kotlin.jvm.internal.Intrinsics;

public final class TypedAsset implements Action {
    public final AssetType type;

    /**
     * The type must be non-null; it is checked before being stored.
     */
    public TypedAsset(AssetType assetType) {
        Intrinsics.checkNotNullParameter(assetType, "type");
        this.type = assetType;
    }
}
