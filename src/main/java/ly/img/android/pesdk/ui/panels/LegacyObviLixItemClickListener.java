/*
 * Handles taps in the legacy ObviLix option panel, where the action set at construction picks the
 * list. With action 0 the item is an option button, and its option id selects what happens: toggle
 * inversion, bring the layer to the front, remove it, step local undo or redo, or switch to the
 * text design tool. With any other action the item is a font entry, whose layout is applied to the
 * current layer with a fresh seed. Each settings change is written through a property delegate,
 * then an event is dispatched, then the panel saves state.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.ItemClickListener;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.ObviLixItem;
import ly.img.android.pesdk.ui.panels.item.ToggleItem;

import app.obvilix.fonts.TextLayout;

public final class LegacyObviLixItemClickListener implements ItemClickListener {
    public final LegacyObviLixOptionToolPanel panel;
    public final int action;

    public LegacyObviLixItemClickListener(LegacyObviLixOptionToolPanel panel, int action) {
        this.action = action;
        this.panel = panel;
    }

    @Override
    public final void onItemClick(AdapterItem adapterItem) {
        // Only 0 selects the option list and every other value selects the font list, so an item
        // of the wrong class makes the cast throw.
        switch (action) {
            case 0:
                OptionItem optionItem = (OptionItem)adapterItem;
                switch (optionItem.optionId) {
                    case 0:
                        // Option id 0 must belong to a ToggleItem, otherwise the cast throws.
                        ToggleItem toggleItem = (ToggleItem)optionItem;
                        ObviLixLayerSettings designSettings = panel.layerSettings;
                        boolean inverted = !designSettings.isObviLixInverted();
                        // The flipped flag is stored through delegated property index 2, and the
                        // INVERT event follows so listeners see the new value.
                        designSettings.invertDelegate.setValue(designSettings, ObviLixLayerSettings.delegatedProperties[2], inverted);
                        designSettings.dispatchEvent("ObviLixLayerSettings.INVERT", false);
                        // The flag is read back after the write so the toggle mirrors the stored
                        // value; only that item is marked dirty.
                        toggleItem.enabled = panel.layerSettings.isObviLixInverted();
                        panel.colorAdapter.markItemDirty(toggleItem);
                        break;
                    case 1:
                        ObviLixLayerSettings virtualSettings = panel.getObviLixLayerSettings();
                        // With no current layer there is nothing to move, so no state is saved.
                        if (virtualSettings == null) {
                            break;
                        }

                        panel.layerListSettings.bringToFront(virtualSettings);
                        panel.saveLocalState();
                        break;
                    case 2:
                        ObviLixLayerSettings obviLixLayerSettings = panel.getObviLixLayerSettings();
                        if (obviLixLayerSettings == null) {
                            break;
                        }

                        // Removal ends with saveEndState, while bringing the layer to front ends
                        // with saveLocalState.
                        panel.layerListSettings.removeLayer(obviLixLayerSettings);
                        panel.saveEndState();
                        break;
                    case 3:
                        panel.undoLocalState();
                        break;
                    case 4:
                        panel.redoLocalState();
                        break;
                    case 5:
                        ((UiStateMenu) panel.getStateHandler().getState(UiStateMenu.class)).switchToolById("imgly_tool_text_design");
                }
                break;
            default:
                ObviLixItem item = (ObviLixItem)adapterItem;
                ObviLixLayerSettings layerSettings = panel.getObviLixLayerSettings();
                // The item is resolved against the configured TextLayout assets; if that yields
                // null, or there is no current layer, nothing changes.
                TextLayout textStickerItem = (TextLayout) item.toTask(panel.assetConfig.getAssets(TextLayout.class));
                if (layerSettings != null && textStickerItem != null) {
                    String id = textStickerItem.getId();
                    panel.uiStateObviLix.selectedFontId = id;
                    layerSettings.configDelegate.setValue(layerSettings, ObviLixLayerSettings.delegatedProperties[3], textStickerItem);
                    layerSettings.dispatchEvent("ObviLixLayerSettings.CONFIG", false);
                    // A new nanoTime seed is written on every pick, so picking the same font again
                    // still stores a different seed.
                    long seed = System.nanoTime();
                    layerSettings.seedDelegate.setValue(layerSettings, ObviLixLayerSettings.delegatedProperties[5], seed);
                    layerSettings.dispatchEvent("ObviLixLayerSettings.SEED", false);
                    panel.saveLocalState();
                }
        }
    }
}
