/*
 * Pairs an AssetType with a LinkList as a TypedItem. Expandable, hidden and locked come from the
 * type's traits on each call, so the links never affect them.
 */
package model.item;

import asset.AssetType;

import app.util3.N_2;

import links.LinkList;

public final class TypedItemWithLinks implements TypedItem {
    public final LinkList links;
    public final AssetType type;

    public TypedItemWithLinks(AssetType type, LinkList linkList) {
        N_2.m(type, "type");
        this.type = type;
        // The link list has no check before it is stored, so a null is kept as is.
        this.links = linkList;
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
