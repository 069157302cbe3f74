/*
 * Handles taps in the overlay panel's two lists, chosen by type: 0 for overlay items and anything
 * else for blend mode items. An overlay tap resolves the item to an OverlayConfig, picks a blend
 * mode, and stores the config and its opacity in OverlaySettings. It then dispatches
 * PREVIEW_DIRTY, syncs the overlay list, blend mode list and opacity slider with the stored
 * values, and runs the panel's visibility animations. A blend mode tap only stores the mode,
 * scrolls to it and dispatches PREVIEW_DIRTY. Items of any other class are ignored by both
 * branches.
 */
package ly.img.android.pesdk.ui.panels;

import android.widget.Toast;

import app.scene.assets.BlendMode2;
import app.sticker.config.OverlayConfig;
import license.AppContext;

import java.util.ArrayList;
import java.util.Objects;

import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.ItemClickListener;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.panels.item.BlendModeItem;
import ly.img.android.pesdk.ui.panels.item.OverlayItem;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

public final class OverlayItemClickListener implements ItemClickListener {
    public final int type;
    public final OverlayToolPanel panel;

    public OverlayItemClickListener(OverlayToolPanel panel, int type) {
        this.type = type;
        this.panel = panel;
    }

    @Override
    public final void onItemClick(AdapterItem it) {
        switch (type) {
            case 0:
                if (it instanceof OverlayItem) {
                    OverlayItem entity = (OverlayItem)it;
                    // The item is looked up among the configured OverlayConfig assets; a null
                    // result means no asset data, so a long toast names the key and no settings
                    // change.
                    OverlayConfig overlayConfig = (OverlayConfig) entity.toTask(panel.assetConfig.getAssets(OverlayConfig.class));
                    String key = entity.key;
                    if (overlayConfig == null) {
                        Toast.makeText(AppContext.getContext(), "Missing asset data for " + key, Toast.LENGTH_LONG).show();
                    } else {
                        Object selectedBlendMode = null;
                        OverlaySettings overlaySettings = panel.overlaySettings;
                        // Choosing the none overlay keeps whatever blend mode is already stored.
                        if (!"imgly_overlay_none".equals(key)) {
                            // Objects.equals is used, so two null ids count as the same overlay.
                            if (Objects.equals(overlayConfig.getId(), overlaySettings.getOverlayConfig().getId())) {
                                // Selecting the current overlay again cycles to the next blend mode
                                ItemListAdapter blendModeAdapter = panel.blendModeAdapter;
                                if (blendModeAdapter != null) {
                                    // The position wraps past the end: with 5 items and index 4
                                    // selected, position 5 is at least 5, so item 0 is taken.
                                    int position = blendModeAdapter.getSelectedPosition() + 1;
                                    Object nextItem = blendModeAdapter.getItemAt(position >= blendModeAdapter.getItemCount() ? 0 : position);
                                    BlendModeItem blendModeItem;
                                    if (nextItem instanceof BlendModeItem) {
                                        blendModeItem = (BlendModeItem)nextItem;
                                    } else {
                                        blendModeItem = null;
                                    }

                                    // If the next item is not a BlendModeItem, the stored mode
                                    // stays as it was.
                                    if (blendModeItem != null) {
                                        BlendMode2 mode = blendModeItem.blendMode;
                                        overlaySettings.blendModeDelegate.setValue(overlaySettings, OverlaySettings.delegatedProperties[1], mode);
                                    }
                                }
                            } else {
                                BlendMode2 blendMode = overlayConfig.blendMode;
                                overlaySettings.blendModeDelegate.setValue(overlaySettings, OverlaySettings.delegatedProperties[1], blendMode);
                            }
                        }

                        // The config is written after the blend mode, and opacity is reset to the
                        // config's opacity on every tap, repeat taps included.
                        overlaySettings.overlayConfigDelegate.setValue(overlaySettings, OverlaySettings.delegatedProperties[0], overlayConfig);
                        overlaySettings.setOpacity(overlayConfig.opacity);
                        overlaySettings.getLayerList().dispatchEvent("LayerListSettings.PREVIEW_DIRTY", false);
                        HorizontalListView overlayListView = panel.overlayListView;
                        if (overlayListView != null) {
                            overlayListView.scrollToEntity(entity, false, true);
                        }

                        HorizontalListView blendModeListView = panel.blendModeListView;
                        ItemListAdapter blendModeAdapter = panel.blendModeAdapter;
                        if (blendModeListView != null && blendModeAdapter != null) {
                            ArrayList blendModeList = panel.uiConfigOverlay.blendModeItems;
                            // The loop takes the first blend mode item whose mode is the same
                            // object (==) as the stored mode; if none matches, null is passed to
                            // setSelectedItem.
                            for (Object candidate : blendModeList) {
                                if (((BlendModeItem)candidate).blendMode == (BlendMode2) overlaySettings.blendModeDelegate.getValue(overlaySettings, OverlaySettings.delegatedProperties[1])) {
                                    selectedBlendMode = candidate;
                                    break;
                                }
                            }
                            blendModeAdapter.setSelectedItem((AdapterItem)selectedBlendMode);
                            // Scrolls to the position the adapter reports after the selection
                            // above.
                            blendModeListView.startSmoothScroll(blendModeAdapter.getSelectedPosition(), true);
                        }

                        SeekSlider seekSlider = panel.seekSlider;
                        if (seekSlider != null) {
                            // The slider is set to the opacity just written from the config.
                            seekSlider.setValue(overlaySettings.getOpacity());
                        }

                        // None hides the slider and the panel's other animated view; any other
                        // overlay shows both and posts stateSubscription with a delay of 2000.
                        if ("imgly_overlay_none".equals(key)) {
                            panel.animateSliderVisibility(false);
                            panel.animateViewVisibility(false, false);
                        } else {
                            panel.animateSliderVisibility(true);
                            panel.animateViewVisibility(true, false);
                            panel.stateSubscription.postDelayed(2000);
                        }
                    }
                }
                break;
            default:
                // A blend mode tap leaves the overlay config and opacity as they are.
                if (it instanceof BlendModeItem) {
                    BlendMode2 mode = ((BlendModeItem)it).blendMode;
                    OverlaySettings overlaySettings = panel.overlaySettings;
                    overlaySettings.blendModeDelegate.setValue(overlaySettings, OverlaySettings.delegatedProperties[1], mode);
                    HorizontalListView blendModeListView = panel.blendModeListView;
                    if (blendModeListView != null) {
                        blendModeListView.scrollToEntity(it, false, true);
                    }

                    overlaySettings.getLayerList().dispatchEvent("LayerListSettings.PREVIEW_DIRTY", false);
                }
        }
    }
}
