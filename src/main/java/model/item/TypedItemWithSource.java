/*
 * Pairs an AssetType with a PanelSource as a TypedItem. Expandable, hidden and locked come from
 * the type's traits on each call, so the panel source never affects them.
 */
package model.item;

import asset.AssetType;

import app.font.panel.PanelSource;

import app.util3.N_2;

public final class TypedItemWithSource implements TypedItem {
    public final PanelSource source;
    public final AssetType type;

    public TypedItemWithSource(AssetType type, PanelSource panelSource) {
        N_2.m(type, "type");
        this.type = type;
        // The panel source has no check before it is stored, so a null is kept as is.
        this.source = panelSource;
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
