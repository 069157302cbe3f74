/*
 * Pairs an AssetType with a LayerUiState as a TypedItem. Expandable, hidden and locked come from
 * the type's traits on each call, so the layer state never affects them.
 */
package model.item;

import app.util3.N_2;

import asset.AssetType;

import app.actions2.LayerUiState;


public final class TypedItemWithSpec implements TypedItem {
    public final LayerUiState spec;
    public final AssetType type;

    public TypedItemWithSpec(AssetType type, LayerUiState layerUiState) {
        N_2.m(type, "type");
        this.type = type;
        // The layer state has no check before it is stored, so a null is kept as is.
        this.spec = layerUiState;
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
}
