/*
 * Pairs an AssetType with a MetaInfo as a TypedItem. Expandable, hidden and locked come from the
 * type's traits on each call, so the meta value never affects them.
 */
package model.item;

import asset.AssetType;

import app.compose.MetaInfo;

import app.util3.N_2;

public final class TypedItemWithMeta implements TypedItem {
    public final MetaInfo meta;
    public final AssetType type;

    public TypedItemWithMeta(AssetType type, MetaInfo metaInfo) {
        N_2.m(type, "type");
        this.type = type;
        // The meta value has no check before it is stored, so a null is kept as is.
        this.meta = metaInfo;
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
