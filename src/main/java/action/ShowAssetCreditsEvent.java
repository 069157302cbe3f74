/*
 * Immutable event holding a label plus optional credits and license, both for an asset and for its
 * source. Only the label is required, and all five fields decide equality, hashing and the text
 * form.
 */
package action;

import ly.img.engine.AssetCredits;
import ly.img.engine.AssetLicense;

import kotlin.jvm.internal.Intrinsics;

public final class ShowAssetCreditsEvent implements EditorEvent {
    public final String assetLabel;
    public final AssetCredits assetCredits;
    public final AssetLicense assetLicense;
    public final AssetCredits assetSourceCredits;
    public final AssetLicense assetSourceLicense;

    /**
     * Only assetLabel is checked; any of the four credit and license arguments may be null, and
     * the fields keep that null.
     */
    public ShowAssetCreditsEvent(String assetLabel, AssetCredits assetCredits, AssetLicense assetLicense, AssetCredits assetSourceCredits, AssetLicense assetSourceLicense) {
        Intrinsics.checkNotNullParameter(assetLabel, "assetLabel");
        this.assetLabel = assetLabel;
        this.assetCredits = assetCredits;
        this.assetLicense = assetLicense;
        this.assetSourceCredits = assetSourceCredits;
        this.assetSourceLicense = assetSourceLicense;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowAssetCreditsEvent)) {
            return false;
        }
        ShowAssetCreditsEvent showAssetCreditsEvent = (ShowAssetCreditsEvent) obj;
        // Fields are compared in declaration order and the first mismatch returns false; two nulls
        // in the same slot count as equal.
        if (!Intrinsics.areEqual(this.assetLabel, showAssetCreditsEvent.assetLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.assetCredits, showAssetCreditsEvent.assetCredits)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.assetLicense, showAssetCreditsEvent.assetLicense)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.assetSourceCredits, showAssetCreditsEvent.assetSourceCredits)) {
            return false;
        }
        return Intrinsics.areEqual(this.assetSourceLicense, showAssetCreditsEvent.assetSourceLicense);
    }

    @Override
    public final int hashCode() {
        // Each nullable field adds 0 when null before the next multiply by 31, so a label hash of
        // 1 with the other four fields null gives 31^4 = 923521.
        int hashCode = this.assetLabel.hashCode() * 31;
        AssetCredits assetCredits = this.assetCredits;
        int hashCode2 = (hashCode + (assetCredits == null ? 0 : assetCredits.hashCode())) * 31;
        AssetLicense assetLicense = this.assetLicense;
        int hashCode3 = (hashCode2 + (assetLicense == null ? 0 : assetLicense.hashCode())) * 31;
        AssetCredits assetCredits2 = this.assetSourceCredits;
        int hashCode4 = (hashCode3 + (assetCredits2 == null ? 0 : assetCredits2.hashCode())) * 31;
        AssetLicense assetLicense2 = this.assetSourceLicense;
        return hashCode4 + (assetLicense2 != null ? assetLicense2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields appear as "null", because string concatenation renders them that way.
        return "ShowAssetCredits(assetLabel=" + this.assetLabel + ", assetCredits=" + this.assetCredits + ", assetLicense=" + this.assetLicense + ", assetSourceCredits=" + this.assetSourceCredits + ", assetSourceLicense=" + this.assetSourceLicense + ")";
    }
}
