/*
 * Pairs an AssetType with an ItemData value as a TypedItem. The trait queries come from the type's
 * traits on each call and never look at the data.
 */
package model.item;

import asset.AssetType;

import app.util3.N_2;

import itemdata.ItemData;

public final class TypedItemWithData implements TypedItem {
    public final ItemData data;
    public final AssetType type;

    public TypedItemWithData(AssetType type, ItemData itemData) {
        N_2.m(type, "type");
        this.type = type;
        // The data has no check before it is stored, so a null is kept as is.
        this.data = itemData;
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
