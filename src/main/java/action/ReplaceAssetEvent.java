/*
 * Immutable event pairing an asset with an int designBlock; both fields take part in equality,
 * hashing and the text form.
 */
package action;

import kotlin.jvm.internal.Intrinsics;
import app.wrapped.WrappedAsset;

import format.FloatFormatter;

public final class ReplaceAssetEvent implements EditorEvent {
    public final WrappedAsset wrappedAsset;
    public final int designBlock;

    /**
     * Only the asset is checked; any int, including zero or a negative value, is accepted for
     * designBlock.
     */
    public ReplaceAssetEvent(WrappedAsset wrappedAsset, int designBlock) {
        Intrinsics.checkNotNullParameter(wrappedAsset, "wrappedAsset");
        this.wrappedAsset = wrappedAsset;
        this.designBlock = designBlock;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof ReplaceAssetEvent)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.wrappedAsset, ((ReplaceAssetEvent)other).wrappedAsset)) {
            result = false;
        } else {
            result = this.designBlock == ((ReplaceAssetEvent)other).designBlock ? equal : false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Asset hash times 31 plus the int itself, since Integer.hashCode returns the value; 2 and
        // 7 give 69.
        return Integer.hashCode(this.designBlock) + (this.wrappedAsset.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OnReplaceAsset(wrappedAsset=").append(this.wrappedAsset).append(", designBlock=");
        return FloatFormatter.appendClosing(builder, this.designBlock, ')');
    }
}
