/*
 * Decides which option items the sticker options list shows. An item passes only if its option id
 * is in allowedIds. An allowed id of 15 passes only when the panel's processingEnabled flag is
 * set, and checking it also syncs that item's toggle with the sticker layer's remove-background
 * value. Every other allowed id passes.
 */
package ly.img.android.pesdk.ui.panels;

import app.panel.ItemFilter;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.ToggleOptionItem;

public final class StickerOptionItemFilter implements ItemFilter {
    public final ArrayList allowedIds;
    public final StickerOptionToolPanel panel;

    public StickerOptionItemFilter(ArrayList allowedIds, StickerOptionToolPanel panel) {
        this.allowedIds = allowedIds;
        this.panel = panel;
    }

    @Override
    public final boolean matches(Object item) {
        // Every item must be an OptionItem, otherwise the cast throws.
        OptionItem slugItem = (OptionItem)item;
        boolean enabled;
        if (!this.allowedIds.contains(slugItem.optionId)) {
            enabled = false;
        } else {
            if (15 == slugItem.optionId) {
                // Keep the toggle state in sync with the layer before deciding
                ToggleOptionItem toggleItem;
                ItemListAdapter visibility;
                enabled = false;
                ImageStickerLayerSettings settings = panel.imageStickerSettings;
                if (settings != null) {
                    // With no sticker layer, enabled stays false, so the toggle is synced to off.
                    enabled = (Boolean) settings.removeBackgroundDelegate.getValue(settings, ImageStickerLayerSettings.delegatedProperties[4]);
                }
                ToggleOptionItem toggle = slugItem instanceof ToggleOptionItem ? (ToggleOptionItem)slugItem : null;

                // The item is marked dirty when it is not a ToggleOptionItem or when its activated
                // flag differs from the layer; a toggle already in sync causes no redraw.
                if (toggle == null || enabled != toggle.activated) {
                    if (slugItem instanceof ToggleOptionItem) {
                        toggleItem = (ToggleOptionItem)slugItem;
                    } else {
                        toggleItem = null;
                    }

                    if (toggleItem != null) {
                        toggleItem.activated = enabled;
                    }

                    visibility = this.panel.listAdapter;
                    visibility.markItemDirty(slugItem);
                }
                // The synced value does not decide the result; only processingEnabled does.
                enabled = this.panel.processingEnabled;
            } else {
                enabled = true;
            }
        }
        return enabled;
    }
}
