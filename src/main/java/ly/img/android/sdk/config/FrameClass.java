/*
 * Configures the frame tool: its option list and its list of selectable frames. applyOn loads the
 * default frames first. If actions are given, it rebuilds the option list with one FocusModeItem
 * per action, in array order. If items are null, the frame list gets the defaults. Otherwise the
 * frame list is cleared, a none entry is added, and each configured frame either updates the
 * matching default frame or is registered in AssetConfig as a new NinePatchAsset built from its
 * image groups. A NoClassDefFoundError ends the method silently.
 */
package ly.img.android.sdk.config;

import kotlin.collections.CollectionsKt;

import app.sticker.config.AssetBase;
import asset.NinePatchAsset;


import android.net.Uri;


import app.util3.PlatformUtils;


import ninepatch.PatchAlignment;
import ninepatch.PatchSettings;
import ninepatch.PatchSlot;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.panels.item.FocusModeItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.utils.ColorItemList;

import errors.UnknownEnumException;
import ly.img.android.pesdk.ui.R;

public final class FrameClass
{
    public FrameItem[] items;
    public FrameAction[] actions;

    public final void applyOn(SettingsList settingsList)
    {
        FocusModeItem baseType;

        try {
            DataSourceIdItemList defaultList = new DataSourceIdItemList();
            // If the defaults cannot be loaded the list stays empty, so every configured frame
            // then needs image groups.
            try {
                CollectionsKt.toCollection(PlatformUtils.defaultFrames(), defaultList);
            } catch (NoClassDefFoundError e) {
            }

            AssetConfig config = (AssetConfig) settingsList.e(AssetConfig.class);
            UiConfigFrame uiConfigFrame = (UiConfigFrame) settingsList.e(UiConfigFrame.class);

            FrameAction[] frameActionArr = getActions();
            // A null actions array keeps the existing options, while an empty array clears them.
            if (frameActionArr != null) {
                ColorItemList optionList = uiConfigFrame.getOptionList();
                optionList.clear();
                Iterator actionIterator = ArrayIteratorKt.iterator(frameActionArr);
                while (actionIterator.hasNext()) {
                    FrameAction option = (FrameAction) actionIterator.next();
                    // Each action fixes the first argument plus string and icon ids. For example,
                    // [OPACITY, WIDTH] yields items with 4 and then 3, and duplicates add
                    // duplicate items.
                    switch (option) {
                        case WIDTH:
                            baseType = new FocusModeItem(3, 2131886949, ImageSource.create(2131231029));
                            break;
                        case REPLACE:
                            baseType = new FocusModeItem(5, 2131886948, ImageSource.create(2131231193));
                            break;
                        case OPACITY:
                            baseType = new FocusModeItem(4, 2131886947, ImageSource.create(2131231192));
                            break;
                        default:
                            // Not caught here, so applyOn ends with the option list already
                            // cleared and partly filled.
                            throw new UnknownEnumException(12);
                    }
                    optionList.add(baseType);
                }
            }
            FrameItem[] frameItemArr = getItems();
            if (frameItemArr == null) {
                // Only the frame list falls back to defaults; the option list above is configured
                // independently.
                uiConfigFrame.getFrameListValue().setItems(defaultList);
            } else {
                DataSourceIdItemList dataSourceIdItemList = uiConfigFrame.getFrameListValue();
                dataSourceIdItemList.clear();
                ImageSource noneIcon = ImageSource.create(R.drawable.imgly_icon_frame_class_none_icon);
                // Added before any configured frame, so the none entry heads the rebuilt list.
                dataSourceIdItemList.y(new ly.img.android.pesdk.ui.panels.item.FrameItem(R.string.imgly_frame_none_name, "imgly_frame_none", noneIcon));

                Iterator iterator = ArrayIteratorKt.iterator(frameItemArr);
                while (iterator.hasNext()) {
                    FrameItem frameItem = (FrameItem) iterator.next();

                    String identifier = frameItem.getIdentifier();
                    if (identifier == null) {
                        // Not caught: a frame without an id aborts applyOn and leaves the frames
                        // added so far.
                        throw new RuntimeException("Frame item must have an identifier");
                    }
                    // A match is the default object itself, so name and thumbnail overrides change
                    // it in place. Its image groups, layout and scale from the configuration are
                    // not read.
                    ly.img.android.pesdk.ui.panels.item.FrameItem newFrame = (ly.img.android.pesdk.ui.panels.item.FrameItem) defaultList.findItem(identifier, true);
                    if (newFrame != null) {
                        String frameName = frameItem.getName();
                        if (frameName != null) newFrame.setName(frameName);

                        URI thumbnailURI = frameItem.getThumbnailURI();
                        if (thumbnailURI != null) {
                            Uri uri = thumbnailURI.getUri();
                            if (uri != null) {
                                newFrame.setThumbnailSource(ImageSource.create(uri));
                            }
                        }
                    } else {
                        // Unknown frame: register a new nine-patch asset built from the image groups.
                        ImageGroups imageSetRaw = frameItem.getImageGroups();
                        // Image groups are required only for frames that are not among the
                        // defaults. Any of the four edges may be null and reaches PatchSettings as
                        // null.
                        if (imageSetRaw == null) {
                            throw new RuntimeException("Frame image groups must be non null");
                        }

                        FrameImageGroup top = imageSetRaw.getTop();
                        FrameImageGroup left = imageSetRaw.getLeft();
                        FrameImageGroup right = imageSetRaw.getRight();
                        FrameImageGroup bottom = imageSetRaw.getBottom();

                        AssetBase[] assetBaseArr = new AssetBase[1];
                        // layoutMode must be non-null, because getNative is called on it
                        // unconditionally.
                        PatchAlignment alignment = frameItem.getLayoutMode().getNative();
                        ImageSource thumbSource = null;
                        // Each slot comes from the group's lazily cached getNative, so it reflects
                        // the group's fields at the time of its first call.
                        PatchSlot topSlot = top != null ? top.getNative() : null;
                        PatchSlot leftSlot = left != null ? left.getNative() : null;
                        PatchSlot rightSlot = right != null ? right.getNative() : null;
                        PatchSlot bottomSlot = bottom != null ? bottom.getNative() : null;
                        PatchSettings patchSettings = new PatchSettings(alignment, topSlot, leftSlot, rightSlot, bottomSlot);

                        float relativeScale = frameItem.getRelativeScale();
                        assetBaseArr[0] = new NinePatchAsset(identifier, patchSettings, relativeScale, false);

                        // The asset and the list entry below share the frame's identifier.
                        config.putAssets(true, assetBaseArr);

                        String frameName = frameItem.getName();
                        URI thumbnailURI = frameItem.getThumbnailURI();
                        // Without a thumbnail URI the entry gets a null thumbnail source, and no
                        // fallback image is substituted.
                        if (thumbnailURI != null) {
                            thumbSource = ImageSource.create(thumbnailURI.getUri());
                        }
                        newFrame = new ly.img.android.pesdk.ui.panels.item.FrameItem(identifier, frameName, thumbSource);
                    }
                    // Matched and new frames alike are appended in configuration order after the
                    // none entry.
                    dataSourceIdItemList.y(newFrame);
                }
            }
        } catch (NoClassDefFoundError unused) {
        }
    }

    public final FrameItem[] getItems()
    {
        return items;
    }

    public final void setItems(FrameItem[] frameItemArr)
    {
        items = frameItemArr;
    }

    public final FrameAction[] getActions()
    {
        return actions;
    }

    public final void setActions(FrameAction[] frameActionArr)
    {
        actions = frameActionArr;
    }
}
