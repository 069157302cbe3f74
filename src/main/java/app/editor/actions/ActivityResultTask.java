/*
 * Turns the result of an earlier picker request into editor state, off the main thread. It gets
 * the saved EditorTask, the result code and the returned intent from
 * EditorActivity2.onActivityResult. For a picked image it builds a temporary sticker asset,
 * registers it in AssetConfig, puts it into the personal sticker category and hands it to the
 * panel. For videos it collects every returned URI that resolves to media type 2 into
 * SettingsParcelable entries and passes that list on through an ActionFunction. Toasts and panel
 * updates are posted back with ThreadUtils.runOnMainThread.
 */
package app.editor.actions;

import ly.img.android.pesdk.ui.R;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.Toast;

import app.lazy.ActionFunction;
import app.settings.StateHandler;
import app.sticker.config.AssetBase;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;

import app.util3.N_2;

import license.AppContext;

import composition.SettingsParcelable;

import util.HashUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.UUID;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.panels.StickerToolPanel;
import ly.img.android.pesdk.ui.panels.VideoLibraryToolPanel;
import ly.img.android.pesdk.ui.panels.item.AddStickerItem;
import ly.img.android.pesdk.ui.panels.item.CollectionItem;
import ly.img.android.pesdk.ui.panels.item.ImageSourceItem;
import ly.img.android.pesdk.ui.panels.item.NamedItem;
import ly.img.android.pesdk.ui.panels.StickerToolPanelAssetRunnable;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.widgets.VideoComposerView;
import ly.img.android.pesdk.utils.T_2;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.m_2;

/**
 * Runs on the worker thread and branches on the callback's kind: 0 expects a StickerToolPanel as target, 1
 * a VideoLibraryToolPanel, anything else a VideoComposerView.
 */
public final class ActivityResultTask extends T_2 {

    /**
     * The saved request: its kind picks the branch in run, and its target is cast to the panel or
     * view type for that branch.
     */
    public final EditorTask callback;

    /**
     * Compared with Activity.RESULT_OK; with any other code every branch returns without posting
     * anything.
     */
    public final int resultCode;

    /**
     * Returned intent, possibly null; the video branches return early when it is null.
     */
    public final Intent data;

    /**
     * Built in EditorActivity2.onActivityResult and queued there with
     * ThreadUtils.getWorker().addTask.
     */
    public ActivityResultTask(EditorTask callback, int resultCode, Intent intent) {
        super("onActivityResult");
        this.callback = callback;
        this.resultCode = resultCode;
        this.data = intent;
    }

    /**
     * Copies the fields into locals, then runs exactly one branch; every branch ends with a
     * return.
     */
    @Override
    public void run() {
        EditorTask holder = this.callback;
        int seq = holder.kind;
        int resultCode = this.resultCode;
        Intent data = this.data;
        switch (seq) {
            case 0: {
                StickerToolPanel panel = (StickerToolPanel) holder.target;
                Intent intent = StickerToolPanel.pickImageIntent;
                // A cancelled or failed pick leaves the sticker state untouched and shows nothing.
                if (resultCode == Activity.RESULT_OK) {
                    // Only media type 1 becomes a sticker; any other type falls through to the
                    // invalid-selection toast below.
                    if (HashUtils.mediaType(data.getData()) == 1) {
                        ImageSource image = ImageSource.create(data.getData());
                        image.fixExifRotation();
                        // The random UUID gives each upload its own id, so picking the same image
                        // twice yields two separate assets.
                        ImageStickerAsset asset = new ImageStickerAsset("imgly_upload_" + UUID.randomUUID(), image, ImageStickerAsset.DEFAULT_TYPE);
                        asset.flagAsTemporary();
                        StateHandler stateHandler = panel.getStateHandler();
                        // The new asset goes into AssetConfig before any list item refers to its
                        // id; Arrays.copyOf with length 1 only copies the one-element array.
                        stateHandler.getState(AssetConfig.class).putAssets(false, Arrays.copyOf(new AssetBase[]{asset}, 1));
                        UiConfigSticker sticker = stateHandler.getState(UiConfigSticker.class);
                        // The item takes the asset id as its key, an empty label, and the asset's
                        // image source.
                        ImageSourceItem newSticker = new ImageSourceItem(asset.getId(), "", asset.getImageSource());
                        DataSourceIdItemList stickers = sticker.getCategoryList();
                        Parcelable.Creator<DataSourceIdItemList> creator = DataSourceIdItemList.CREATOR;
                        // The personal category counts as absent unless the lookup returns a CollectionItem.
                        NamedItem findItem = stickers.findItem("imgly_sticker_category_personal", false);
                        if (!(findItem instanceof CollectionItem)) {
                            findItem = null;
                        }
                        CollectionItem cItem = (CollectionItem) findItem;
                        // The copy constructor copies the existing items, so the old category's
                        // list is left as is. For example, a category holding 3 stickers gives a
                        // new list of 4, with the upload last.
                        ArrayList items;
                        if (cItem == null) {
                            items = new ArrayList<>(1);
                        } else {
                            items = new ArrayList<>(cItem.items);
                        }
                        items.add(newSticker);
                        Iterator it = sticker.getCategoryList().iterator();
                        // pos is the index of the existing personal entry, or with no such entry
                        // the first one that is not an AddStickerItem; it stays -1 if none qualifies.
                        int pos = -1;
                        int i = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            NamedItem categoryItem = (NamedItem) it.next();
                            // With no personal category (cItem null), any entry that is not an
                            // AddStickerItem qualifies whatever N_2.f returns. Example:
                            // [AddStickerItem, shapes, emoticons] skips index 0 and stops at index
                            // 1, so pos = 1.
                            if ((!(categoryItem instanceof AddStickerItem)) && (N_2.f(categoryItem.getKey(), "imgly_sticker_category_personal") || cItem == null)) {
                                pos = i;
                                break;
                            }
                            i++;
                        }
                        // A new CollectionItem is built every time, and its thumbnail comes from
                        // the newest sticker, so the category icon follows the latest upload.
                        CollectionItem collectionItem = new CollectionItem("imgly_sticker_category_personal", R.string.pesdk_sticker_category_personal_title_name, newSticker.getThumbnailSource(), items);
                        // pos -1 covers an empty list, a list of AddStickerItems only, or a
                        // personal category the loop did not match; the category is then appended
                        // at the end.
                        if (pos <= -1) {
                            sticker.getCategoryList().addItem(collectionItem);
                        } else if (cItem == null) {
                            // New category: inserted at pos, which moves the entry that was there
                            // one place to the right.
                            sticker.getCategoryList().insertItem(pos, collectionItem);
                        } else {
                            // Existing category: replaced in place, so it keeps its position in
                            // the list.
                            sticker.getCategoryList().replaceItem(pos, collectionItem);
                        }
                        // Posted only after the asset and the category list are updated, so the
                        // runnable sees the new state on the main thread.
                        ThreadUtils.runOnMainThread(new StickerToolPanelAssetRunnable(panel, asset, 0));
                        return;
                    }
                    // This code runs on the worker, so the toast is posted to the main thread.
                    ThreadUtils.runOnMainThread(() -> Toast.makeText(AppContext.getContext(), R.string.pesdk_mediaPicker_invalidSelection_message, Toast.LENGTH_LONG).show());
                    return;
                }
                return;
            }
            case 1: {
                VideoLibraryToolPanel panel2 = (VideoLibraryToolPanel) holder.target;
                N_2.m(panel2, "this$0");
                // A null intent or a non-OK code ends the task without calling ActionFunction at
                // all.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    ArrayList<SettingsParcelable> selectedSettings = new ArrayList<>();
                    // A multi-item pick returns ClipData; without it the single URI from getData
                    // is used.
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        int count = clipData.getItemCount();
                        for (int i = 0; i < count; i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            N_2.l(item, "clipData.getItemAt(i)");
                            Uri uri = item.getUri();
                            Uri resolved;
                            // Items without a URI are skipped. Each URI goes with the state
                            // handler to m_2.a, and only non-null results of media type 2 are
                            // kept. Example: three items, one without a URI and one resolving to
                            // type 1, give a list of one.
                            if (uri != null) {
                                StateHandler stateHandler = panel2.getStateHandler();
                                N_2.l(stateHandler, "stateHandler");
                                resolved = m_2.a(stateHandler, uri);
                            } else {
                                resolved = null;
                            }
                            if (resolved != null && HashUtils.mediaType(resolved) == 2) {
                                selectedSettings.add(new SettingsParcelable(resolved));
                            }
                        }
                    } else {
                        Uri uri2 = data.getData();
                        Uri resolved2 = null;
                        if (uri2 != null) {
                            StateHandler stateHandler = panel2.getStateHandler();
                            N_2.l(stateHandler, "stateHandler");
                            resolved2 = m_2.a(stateHandler, uri2);
                        }
                        // On the single-item path a rejected URI shows the invalid-selection
                        // toast, while the multi-item loop drops rejected items without a message.
                        if (resolved2 == null || HashUtils.mediaType(resolved2) != 2) {
                            ThreadUtils.runOnMainThread(() -> Toast.makeText(AppContext.getContext(), R.string.pesdk_mediaPicker_invalidSelection_message, Toast.LENGTH_LONG).show());
                        } else {
                            selectedSettings.add(new SettingsParcelable(resolved2));
                        }
                    }
                    // Posted even when the list is empty, for example after the toast or when
                    // every clip item was rejected, so ActionFunction 19 always gets the list once
                    // data is present and the result is OK.
                    ThreadUtils.runOnMainThread(new ActionFunction(19, selectedSettings, panel2)::invoke);
                    return;
                }
                return;
            }
            // Same flow as case 1 for a VideoComposerView, except the list goes to the main thread with
            // ActionFunction kind 20.
            default: {
                VideoComposerView composer = (VideoComposerView) holder.target;
                // int i3 = VideoComposerView.e2; (a class-initialisation read with no value of its own)
                N_2.m(composer, "this$0");
                // Same rules as in case 1: a null intent or a non-OK code returns with nothing
                // posted.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    ArrayList<SettingsParcelable> selectedSettings2 = new ArrayList<>();
                    ClipData clipData2 = data.getClipData();
                    if (clipData2 != null) {
                        int count2 = clipData2.getItemCount();
                        for (int i = 0; i < count2; i++) {
                            ClipData.Item item2 = clipData2.getItemAt(i);
                            N_2.l(item2, "clipData.getItemAt(i)");
                            Uri uri3 = item2.getUri();
                            Uri resolved3 = uri3 != null ? m_2.a(composer.getStateHandler(), uri3) : null;
                            if (resolved3 != null && HashUtils.mediaType(resolved3) == 2) {
                                selectedSettings2.add(new SettingsParcelable(resolved3));
                            }
                        }
                    } else {
                        Uri uri4 = data.getData();
                        Uri resolved4 = uri4 != null ? m_2.a(composer.getStateHandler(), uri4) : null;
                        if (resolved4 == null || HashUtils.mediaType(resolved4) != 2) {
                            ThreadUtils.runOnMainThread(() -> Toast.makeText(AppContext.getContext(), R.string.pesdk_mediaPicker_invalidSelection_message, Toast.LENGTH_LONG).show());
                        } else {
                            selectedSettings2.add(new SettingsParcelable(resolved4));
                        }
                    }
                    // As in case 1, the list is handed over even when empty.
                    ThreadUtils.runOnMainThread(new ActionFunction(20, selectedSettings2, composer)::invoke);
                    return;
                }
                return;
            }
        }
    }
}
