package app.sheet.audio;

import asset.AssetType;

import model.item.TypedItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * The item of the sheet opened for an AudioKind type: the current text block's colour, packed as a
 * Compose colour value. All flags come from the type's traits.
 */
public final class AudioItem implements TypedItem {
    public final AssetType type;
    public final long color;

    public AudioItem(AssetType type, long color) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.color = color;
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
