package app.slider;

import asset.AssetType;

import kotlin.jvm.internal.Intrinsics;

import model.item.TypedItem;

/**
 * The hidden, locked and expandable flags come from the asset type's info. state is not
 * null-checked and may be null, unlike type.
 */
public final class CropTypeHolder implements TypedItem {
    public final CropUiState state;
    public final AssetType type;

    public CropTypeHolder(AssetType assetType, CropUiState cropUiState) {
        Intrinsics.checkNotNullParameter(assetType, "type");
        this.type = assetType;
        this.state = cropUiState;
    }

    @Override
    public final boolean isExpandable() {
        return getType().getTraits().expandable;
    }

    @Override
    public final boolean isHidden() {
        return getType().getTraits().hidden;
    }

    @Override
    public final boolean isLocked() {
        return getType().getTraits().locked;
    }

    @Override
    public final AssetType getType() {
        return this.type;
    }

    /**
     * Equal to another holder of the same type and crop state, so that a sheet refresh that reads
     * an unchanged crop state leaves the open sheet as it is.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof CropTypeHolder && this.type == ((CropTypeHolder) other).type
                && Intrinsics.areEqual(this.state, ((CropTypeHolder) other).state));
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode() * 31 + (this.state == null ? 0 : this.state.hashCode());
    }
}
