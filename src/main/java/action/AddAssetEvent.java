/*
 * Immutable event carrying an asset to add and whether it goes to the background track. Equality,
 * hashing and the text form all use both fields, so two events for the same asset differ by the
 * flag alone.
 */
package action;

import kotlin.jvm.internal.Intrinsics;
import app.wrapped.WrappedAsset;

import app.strings.RangeMessages;

public final class AddAssetEvent implements EditorEvent {
    public final WrappedAsset wrappedAsset;
    public final boolean addToBackgroundTrack;

    /**
     * Throws before any field is set if wrappedAsset is null; the flag needs no check since it is
     * primitive.
     */
    public AddAssetEvent(WrappedAsset wrappedAsset, boolean addToBackgroundTrack) {
        Intrinsics.checkNotNullParameter(wrappedAsset, "wrappedAsset");
        this.wrappedAsset = wrappedAsset;
        this.addToBackgroundTrack = addToBackgroundTrack;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddAssetEvent)) {
            return false;
        }
        AddAssetEvent addAssetEvent = (AddAssetEvent) obj;
        if (!Intrinsics.areEqual(this.wrappedAsset, addAssetEvent.wrappedAsset)) {
            return false;
        }
        return this.addToBackgroundTrack == addAssetEvent.addToBackgroundTrack;
    }

    @Override
    public final int hashCode() {
        // Asset hash times 31 plus 1 when the flag is set, e.g. an asset hash of 2 with the flag
        // set gives 63.
        return (this.addToBackgroundTrack ? 1 : 0) + (this.wrappedAsset.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return RangeMessages.appendClosing(new StringBuilder("OnAddAsset(wrappedAsset=").append(this.wrappedAsset)
                .append(", addToBackgroundTrack="), this.addToBackgroundTrack, ')');
    }
}
