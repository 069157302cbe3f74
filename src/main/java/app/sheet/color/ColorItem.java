package app.sheet.color;

import asset.AssetType;
import app.fill.ColorSource;
import model.item.TypedItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * The colour sheet's item: the current block's fill as a colour source (solid or gradient; null
 * when the block has no fill). All flags come from the type's traits.
 */
public final class ColorItem implements TypedItem {
    public final AssetType type;
    public final ColorSource colorSource;

    public ColorItem(AssetType type, ColorSource colorSource) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.colorSource = colorSource;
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
