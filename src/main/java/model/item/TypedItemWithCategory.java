/*
 * Pairs an AssetType with a LibraryCategory and a boolean flag as a TypedItem. The trait queries
 * read expandable, hidden and locked from the type's traits on each call, so neither the category
 * nor the flag changes their answers.
 */
package model.item;

import asset.AssetType;

import app.assets.model.LibraryCategory;

import app.util3.N_2;

public final class TypedItemWithCategory implements TypedItem {
    public final LibraryCategory category;
    public final boolean flag;
    public final AssetType type;

    public TypedItemWithCategory(AssetType type, LibraryCategory libraryCategory, boolean flag) {
        N_2.m(type, "type");
        N_2.m(libraryCategory, "libraryCategory");
        this.type = type;
        this.category = libraryCategory;
        // The flag is stored as given and is read nowhere in this class.
        this.flag = flag;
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
