/*
 * Pairs an AssetType with a MotionInfo as a TypedItem. Expandable, hidden and locked come from the
 * type's traits on each call, so the info never affects them.
 */
package model.item;

import asset.AssetType;

import app.util3.N_2;

import ui.motion.MotionInfo;

public final class TypedItemWithInfo implements TypedItem {
    public final MotionInfo info;
    public final AssetType type;

    public TypedItemWithInfo(AssetType type, MotionInfo info) {
        N_2.m(type, "type");
        this.type = type;
        // The info has no check before it is stored, so a null is kept as is.
        this.info = info;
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
