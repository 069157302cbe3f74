/*
 * Pairs an AssetType with a LibraryCategory and an int index as a TypedItem. The trait queries
 * read expandable, hidden and locked from the type's traits on each call and ignore the category
 * and index.
 */
package model.item;

import asset.AssetType;

import app.assets.model.LibraryCategory;

import app.util3.N_2;

public final class TypedItemWithIndex implements TypedItem {
    public final LibraryCategory category;
    public final int index;
    public final AssetType type;

    public TypedItemWithIndex(AssetType type, LibraryCategory libraryCategory, int index) {
        N_2.m(type, "type");
        N_2.m(libraryCategory, "libraryCategory");
        this.type = type;
        this.category = libraryCategory;
        // The index is stored without a range check, so negative or oversized values are kept.
        this.index = index;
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
