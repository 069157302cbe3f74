/*
 * Immutable event holding the asset that received a long click; it equals another such event
 * exactly when their assets are equal.
 */
package action;

import kotlin.jvm.internal.Intrinsics;
import app.wrapped.WrappedAsset;

public final class AssetLongClickEvent implements EditorEvent {
    public final WrappedAsset wrappedAsset;

    public AssetLongClickEvent(WrappedAsset wrappedAsset) {
        Intrinsics.checkNotNullParameter(wrappedAsset, "wrappedAsset");
        this.wrappedAsset = wrappedAsset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssetLongClickEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.wrappedAsset, ((AssetLongClickEvent) obj).wrappedAsset);
    }

    @Override
    public final int hashCode() {
        // Reuses the asset's hash unchanged, which keeps it consistent with equals on the single
        // field.
        return this.wrappedAsset.hashCode();
    }

    @Override
    public final String toString() {
        return "OnAssetLongClick(wrappedAsset=" + this.wrappedAsset + ")";
    }
}
