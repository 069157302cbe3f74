/*
 * Pairs a sheet type with the palette data it shows, and rejects a null for either at
 * construction. The expandable, hidden and locked flags are not stored: each call reads them from
 * the type's current traits.
 */
package app.sheet.palette;

import asset.AssetType;
import model.item.TypedItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * The palette sheet's item: the page's colour groups to pick from. All flags come from the type's
 * traits.
 */
public final class PaletteItem implements TypedItem {
    public final AssetType type;
    public final PaletteData palette;

    public PaletteItem(AssetType type, PaletteData palette) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Both checks run before any field is set, so a null argument fails the constructor
        // outright.
        Intrinsics.checkNotNullParameter(palette, "palette");
        this.type = type;
        this.palette = palette;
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
