/*
 * Wraps just an AssetType as a TypedItem. Its expandable, hidden and locked queries read the
 * matching flags from the type's traits on every call, so they always follow the stored type.
 */
package model.item;

import asset.AssetType;

import app.util3.N_2;

public final class TypedItemOnly implements TypedItem {
    public final AssetType type;

    public TypedItemOnly(AssetType type) {
        N_2.m(type, "type");
        this.type = type;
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
