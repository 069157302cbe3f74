/*
 * Action with no fields; its AssetType constructor only checks the argument for null and then
 * discards it.
 */
package app.upload.asset;

import asset.AssetType;

import app.util.NullChecks;

public final class Unspecified implements Action {
    public Unspecified(AssetType assetType) {
        NullChecks.checkNotNullParameter(assetType, "type");
    }

    public Unspecified() {
    }
}
