/*
 * Builds the overlay and blend mode choices of a settings list from this configuration. Default
 * overlay assets are first loaded into a temporary list, which serves both as the lookup table for
 * configured identifiers and as the fallback when no items are configured. If blendModes is set,
 * the UI blend mode list is rebuilt from it. If items is set, the preset list is rebuilt: items
 * whose identifier matches a loaded default customize that default in place, and other items are
 * registered as new overlay assets. A NoClassDefFoundError raised anywhere in applyOn ends it
 * silently.
 */
package ly.img.android.sdk.config;

import android.net.Uri;

import app.sticker.config.AssetBase;
import app.sticker.config.OverlayConfig;

import app.util3.N_2;

import app.scene.assets.BlendMode2;

import errors.UnknownEnumException;

import java.util.Arrays;

import kotlin.Unit;

import loader.AssetLoader;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay;
import ly.img.android.pesdk.ui.panels.item.BlendModeItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.R;

/**
 * Base configuration for the overlay items and the blend mode items.
 *
 * @property items                       Use this to configure the list of overlay items. For customized items the
 *     identifier is used to map the new item configuration. If items is set, no other item will
 *     be shown to the user.
 * @property blendModes                  Use this to configure the list of available blend modes.
 *     If blendModes is set, no other blend mode will be shown to the user.
 */
public final class OverlayClass {
    /**
     * Null means the preset list is filled from the loaded defaults instead of being rebuilt.
     */
    public OverlayItem []items;
    /**
     * Null leaves the UI blend mode list exactly as it was.
     */
    public BlendMode[] blendModes;

    public final OverlayItem[] getItems() {
        return this.items;
    }

    public final void setItems(OverlayItem[] items) {
        this.items = items;
    }

    public final BlendMode[] getBlendModes() {
        return this.blendModes;
    }

    public final void setBlendModes(BlendMode[] blendModes) {
        this.blendModes = blendModes;
    }

    /**
     * The blend modes are applied before the overlay items, and both write into the
     * UiConfigOverlay taken from the given settings list.
     */
    public final void applyOn(SettingsList settingsList) {
        try {
            // Local list that holds the loaded default overlays; it is used for lookups by
            // identifier and as the fallback source.
            DataSourceIdItemList dataSourceIdItemList = new DataSourceIdItemList();
            Unit unit;

            // If loading throws NoClassDefFoundError, the list may stay empty or partly filled, so
            // configured identifiers can miss and take the new-asset branch.
            try {
                AssetLoader.loadAssets(N_2.F(), dataSourceIdItemList);
                unit = Unit.INSTANCE;
            } catch (NoClassDefFoundError e) {
            }

            AssetConfig assetConfig = settingsList.c();
            UiConfigOverlay uiConfigOverlay = (UiConfigOverlay)settingsList.e(UiConfigOverlay.class);
            DataSourceIdItemList overlayItems = uiConfigOverlay.presetItems;
            BlendMode[] modes = getBlendModes();
            Unit result;
            if (modes != null) {
                DataSourceIdItemList blendModeItems = uiConfigOverlay.blendModeItems;
                // The list is cleared first, so only the configured modes remain; an empty array
                // leaves no blend modes at all.
                blendModeItems.clear();
                int count = modes.length;

                for (int idx = 0; idx < count; ++idx) {
                    BlendMode mode = modes[idx];
                    BlendModeItem blendModeItem;
                    // Each case pairs the enum's native blend mode with its display name resource;
                    // a null element in the array throws NullPointerException when the switch
                    // runs.
                    switch (mode) {
                        case NORMAL:
                            BlendMode2 normalBlendMode = mode.getNative();
                            blendModeItem = new BlendModeItem(R.string.imgly_normal_name, normalBlendMode);
                            break;
                        case DARKEN:
                            BlendMode2 nativeMode = mode.getNative();
                            blendModeItem = new BlendModeItem(R.string.imgly_darken_name, nativeMode);
                            break;
                        case MULTIPLY:
                            BlendMode2 nativeBlendMode = mode.getNative();
                            blendModeItem = new BlendModeItem(R.string.imgly_multiply_name, nativeBlendMode);
                            break;
                        case COLORBURN:
                            nativeMode = mode.getNative();
                            blendModeItem = new BlendModeItem(R.string.imgly_color_burn_name, nativeMode);
                            break;
                        case LIGHTEN:
                            nativeBlendMode = mode.getNative();
                            blendModeItem = new BlendModeItem(R.string.imgly_lighten_name, nativeBlendMode);
                            break;
                        case OVERLAY:
                            nativeMode = mode.getNative();
                            blendModeItem = new BlendModeItem(R.string.imgly_overlay_name, nativeMode);
                            break;
                        case SCREEN:
                            nativeBlendMode = mode.getNative();
                            blendModeItem = new BlendModeItem(R.string.imgly_screen_name, nativeBlendMode);
                            break;
                        case SOFTLIGHT:
                            nativeMode = mode.getNative();
                            blendModeItem = new BlendModeItem(R.string.imgly_soft_light_name, nativeMode);
                            break;
                        case HARDLIGHT:
                            nativeBlendMode = mode.getNative();
                            blendModeItem = new BlendModeItem(R.string.imgly_hard_light_name, nativeBlendMode);
                            break;
                        default:
                            // Reached only by constants that have no case above.
                            throw new UnknownEnumException(12);
                    }

                    blendModeItems.y(blendModeItem);
                }

                result = Unit.INSTANCE;
            }

            OverlayItem[] configuredItems = getItems();
            if (configuredItems != null) {
                // Cleared like the blend modes, so an empty items array leaves no presets.
                overlayItems.clear();
                int count = configuredItems.length;

                for (int index = 0; index < count; ++index) {
                    OverlayItem item = configuredItems[index];
                    String id = item.getIdentifier();
                    // A match means a default overlay is reused and only the fields set on the
                    // configured item are overridden.
                    ly.img.android.pesdk.ui.panels.item.OverlayItem overlayItem = (ly.img.android.pesdk.ui.panels.item.OverlayItem)dataSourceIdItemList.findItem(id, false);
                    ly.img.android.pesdk.ui.panels.item.OverlayItem uiItem;
                    if (overlayItem != null) {
                        String name = item.getName();
                        // A null name keeps the default item's name.
                        if (name != null) {
                            overlayItem.setName(name);
                        }

                        // getThumbnailURI falls back to overlayURI, so an item with only
                        // overlayURI set replaces the default thumbnail with the overlay image
                        // itself.
                        URI thumbnailURI = item.getThumbnailURI();
                        if (thumbnailURI != null) {
                            Uri uri = thumbnailURI.getUri();
                            if (uri != null) {
                                ImageSource thumbnailSource = ImageSource.create(uri);
                                overlayItem.setThumbnailSource(thumbnailSource);
                            }
                        }

                        uiItem = overlayItem;
                    } else {
                        id = item.getIdentifier();
                        // A null identifier reaches this branch because the lookup above cannot
                        // match it.
                        if (id == null) {
                            throw new RuntimeException("Overlay identifier have to be non null");
                        }

                        AssetBase[] assets = new AssetBase[1];
                        Object none = OverlayConfig.NONE;
                        URI overlayURI = item.getOverlayURI();
                        // This branch needs overlayURI to be set; defaultBlendMode is NORMAL
                        // unless it was changed.
                        ImageSource overlaySource = ImageSource.create(overlayURI.getUri());
                        BlendMode2 defaultBlendMode = item.getDefaultBlendMode().getNative();
                        assets[0] = new OverlayConfig(id, overlaySource, defaultBlendMode);
                        // The asset is registered under the same identifier that the new UI item
                        // carries, which links the preset to its image.
                        assetConfig.D(false, Arrays.copyOf(assets, 1));
                        String name = item.getName();
                        URI thumbnailURI = item.getThumbnailURI();
                        // As above, the thumbnail falls back to the overlay image when
                        // thumbnailURI is null.
                        ImageSource thumbnailSource = ImageSource.create(thumbnailURI.getUri());
                        uiItem = new ly.img.android.pesdk.ui.panels.item.OverlayItem(id, name, thumbnailSource);
                    }

                    // Reused and newly built items both go into presetItems, one per configured
                    // entry.
                    overlayItems.y(uiItem);
                }

                result = Unit.INSTANCE;
            } else {
                // Without configured items, the loaded default list is handed to presetItems.
                overlayItems.v(dataSourceIdItemList);
                result = Unit.INSTANCE;
            }
        } catch (NoClassDefFoundError e) {
        }

    }
}
