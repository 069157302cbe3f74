package app.sheet.fontsize;

import asset.AssetType;

import model.item.TypedItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * The font-size sheet's item: the size entry that the current text block's engine font size matches
 * (SdkUtils.fontSizeOf). All flags come from the type's traits.
 */
public final class FontSizeItem implements TypedItem {
    public final AssetType type;
    public final Dg.a_2 fontSize;

    public FontSizeItem(AssetType type, Dg.a_2 fontSize) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.fontSize = fontSize;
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
