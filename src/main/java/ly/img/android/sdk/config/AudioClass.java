/*
 * Applies an audio configuration to the audio UI config, and only when the settings list is in
 * VESDK mode. It first rebuilds the quick options from the requested canvas actions. Then, if
 * categories are given, it clears the category list and refills it in iteration order. For each
 * clip missing from the local lookup, it passes the clip's native asset to AssetConfig and adds
 * the clip's native item. A category without an identifier aborts the call with a
 * RuntimeException, and a category without items is logged and skipped.
 */
package ly.img.android.sdk.config;

import collections.ArrayUtils;
import collections.EmptyItemList;

import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;

import androidx.camera.extensions.internal.sessionprocessor.e_2;

import app.util3.PlatformUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigAudio;
import ly.img.android.pesdk.ui.panels.item.F_2;
import ly.img.android.pesdk.ui.panels.item.H_2;
import ly.img.android.pesdk.ui.panels.item.a0_2;
import ly.img.android.pesdk.ui.panels.item.a_2;
import ly.img.android.pesdk.ui.panels.item.AudioItem;
import ly.img.android.pesdk.ui.panels.y_2;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.utils.j_2;

import license.SettingsMode;

public final class AudioClass {
    /**
     * Null leaves the audio quick options unchanged.
     */
    public CanvasAction[] canvasActions;
    /**
     * Null leaves the category list unchanged; an empty array clears it.
     */
    public AudioClipCategory[] categories;

    public final void applyOn(SettingsList settingsList) {
        try {
            // Audio settings only apply to VESDK
            if (settingsList.b != SettingsMode.VESDK) {
                return;
            }
            UiConfigAudio config = (UiConfigAudio) settingsList.e(UiConfigAudio.class);
            CanvasAction[] canvasActions = getCanvasActions();
            if (canvasActions != null) {
                Parcelable.Creator<H_2> creator = H_2.CREATOR;
                j_2 quickOptionList = config.G0.b(config, UiConfigAudio.I0[0]);
                // Three groups are passed on: delete, play/pause, and an empty third group. An
                // item goes in as null when its action is absent from canvasActions.
                List[] lists = new List[3];
                F_2 deleteItem = new F_2(1, 2131886851, ImageSource.create(2131231008));
                lists[0] = PlatformUtils.singletonListOf(!ArrayUtils.contains(CanvasAction.DELETE, canvasActions) ? null : deleteItem);
                a0_2 playPauseItem = new a0_2(0, 2131886851, ImageSource.create(2131231144));
                lists[1] = PlatformUtils.singletonListOf(!ArrayUtils.contains(CanvasAction.PLAY_PAUSE, canvasActions) ? null : playPauseItem);
                lists[2] = EmptyItemList.INSTANCE;
                y_2.e(quickOptionList, PlatformUtils.listOfElements(lists));
            }
            // Both lookups are created fresh on every call, so no match found in them carries over
            // from an earlier applyOn.
            DataSourceIdItemList categoryLookup = new DataSourceIdItemList();
            DataSourceIdItemList clipLookup = new DataSourceIdItemList();
            AudioClipCategory[] categories = getCategories();
            // Returning here keeps whatever quick options were set above.
            if (categories == null) {
                return;
            }
            AssetConfig assetConfig = settingsList.c();
            DataSourceIdItemList categoryList = config.H0.b(config, UiConfigAudio.I0[1]);
            // The list is cleared before the loop, so a later RuntimeException leaves only the
            // categories handled before it.
            categoryList.clear();
            Iterator iterator = e_2.z0(categories);
            while (iterator.hasNext()) {
                AudioClipCategory category = (AudioClipCategory) iterator.next();
                String identifier = category.getIdentifier();
                // A missing identifier throws out of applyOn, because only NoClassDefFoundError is
                // caught.
                if (identifier == null) {
                    throw new RuntimeException("Filter category must have an id");
                }
                // A category already found in the lookup is re-added as it is, skipping clip and
                // thumbnail handling.
                a_2 existing = categoryLookup.findItem(identifier, true);
                if (existing != null) {
                    categoryList.y(existing);
                    continue;
                }
                if (category.getItems() != null) {
                    AudioClip[] items = category.getItems();
                    // Clips keep their array order. A null element in items throws
                    // NullPointerException at getIdentifier.
                    ArrayList clips = new ArrayList<>(items.length);
                    for (AudioClip clip : items) {
                        AudioItem clipItem = (AudioItem) clipLookup.findItem(clip.getIdentifier(), false);
                        if (clipItem == null) {
                            // The native asset goes to AssetConfig before the clip's item is used,
                            // and this happens only for clips absent from the lookup.
                            assetConfig.D(true, clip.getNativeAsset());
                            clipItem = clip.getNativeItem();
                        }
                        clips.add(clipItem);
                    }
                    // A thumbnail is used only when both the AssetURI and its Uri are present;
                    // otherwise the category is built without one.
                    ImageSource thumbnail = null;
                    AssetURI thumbnailURI = category.getThumbnailURI();
                    if (thumbnailURI != null) {
                        Uri uri = thumbnailURI.getUri();
                        if (uri != null) {
                            thumbnail = ImageSource.create(uri);
                        }
                    }
                    String name = category.getName();
                    if (name == null) {
                        // A missing name becomes an empty string instead of null.
                        name = "";
                    }
                    if (thumbnail != null) {
                        categoryList.y(new ly.img.android.pesdk.ui.panels.item.e_2(identifier, name, thumbnail, clips));
                    } else {
                        categoryList.y(new ly.img.android.pesdk.ui.panels.item.e_2(identifier, name, clips));
                    }
                } else {
                    // Categories with null items are not added; this log line is their only trace.
                    Log.i("ConfigLoader", "Does not found filter category with id " + identifier);
                }
            }
        } catch (NoClassDefFoundError e) {
        }
    }

    public final CanvasAction[] getCanvasActions() {
        return this.canvasActions;
    }

    public final AudioClipCategory[] getCategories() {
        return this.categories;
    }

    public final void setCanvasActions(CanvasAction[] canvasActions) {
        this.canvasActions = canvasActions;
    }

    public final void setCategories(AudioClipCategory[] categories) {
        this.categories = categories;
    }
}
