/*
 * EditorAction naming a design block together with an AssetSource and an Asset. Either object may
 * be null. equals compares both through Intrinsics.areEqual, which matches two nulls, and hashCode
 * counts a null as 0 in its chain with the factor 31.
 */
package app.editor;

import sources.AssetSource;
import ly.img.engine.Asset;

public final class OnReplaceColorFilter implements EditorAction {
    public final int designBlock;
    public final AssetSource assetSourceType;
    public final Asset asset;

    public OnReplaceColorFilter(int designBlock, AssetSource assetSourceType, Asset asset) {
        this.designBlock = designBlock;
        this.assetSourceType = assetSourceType;
        this.asset = asset;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnReplaceColorFilter)) return false;
        OnReplaceColorFilter that = (OnReplaceColorFilter) other;
        
        if (designBlock != that.designBlock) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(assetSourceType, that.assetSourceType)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(asset, that.asset)) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(designBlock);
        // Example: designBlock 1 with both objects null gives 31 * (31 * 1 + 0) + 0 = 961.
        result = 31 * result + (assetSourceType != null ? assetSourceType.hashCode() : 0);
        result = 31 * result + (asset != null ? asset.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OnReplaceColorFilter(designBlock=" + designBlock + ", assetSourceType=" + assetSourceType + ", asset=" + asset + ')';
    }
}
