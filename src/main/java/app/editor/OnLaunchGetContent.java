/*
 * EditorAction2 describing a content request: a MIME type, an AssetFilter, an optional design
 * block number and a flag for the background track. mimeType and uploadAssetSourceType must not be
 * null; checkNotNullParameter throws if either is. designBlock is a boxed Integer and may be null.
 * All four fields take part in equals and hashCode.
 */
package app.editor;

import app.sources.AssetFilter;

public final class OnLaunchGetContent implements EditorAction2 {

    public final String mimeType;
    public final AssetFilter uploadAssetSourceType;
    public final Integer designBlock;
    public final boolean addToBackgroundTrack;

    public OnLaunchGetContent(String mimeType, AssetFilter uploadAssetSourceType, Integer designBlock, boolean addToBackgroundTrack) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uploadAssetSourceType, "uploadAssetSourceType");
        this.mimeType = mimeType;
        this.uploadAssetSourceType = uploadAssetSourceType;
        this.designBlock = designBlock;
        this.addToBackgroundTrack = addToBackgroundTrack;
    }

    @Override 
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnLaunchGetContent)) return false;
        OnLaunchGetContent that = (OnLaunchGetContent) other;
        
        if (!kotlin.jvm.internal.Intrinsics.areEqual(mimeType, that.mimeType)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(uploadAssetSourceType, that.uploadAssetSourceType)) return false;
        // areEqual compares the boxed Integers by value, so two separately boxed 1000s still
        // match, which == would not guarantee.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(designBlock, that.designBlock)) return false;
        if (addToBackgroundTrack != that.addToBackgroundTrack) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        // The hash chains the four fields with the factor 31. A null designBlock counts as 0, and
        // the flag counts as 1 or 0.
        int result = mimeType.hashCode();
        result = 31 * result + uploadAssetSourceType.hashCode();
        result = 31 * result + (designBlock != null ? designBlock.hashCode() : 0);
        result = 31 * result + (addToBackgroundTrack ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OnLaunchGetContent(mimeType=" + mimeType + ", uploadAssetSourceType=" + uploadAssetSourceType + ", designBlock=" + designBlock + ", addToBackgroundTrack=" + addToBackgroundTrack + ')';
    }
}
