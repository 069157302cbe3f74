package app.upload.asset;

import asset.AssetType;

import kotlin.jvm.internal.Intrinsics;

public final class Unspecified implements Action {
    /**
     * The type is only null-checked and then dropped; nothing stores it.
     */
    public Unspecified(AssetType assetType) {
        Intrinsics.checkNotNullParameter(assetType, "type");
    }

    public Unspecified() {
    }
}
