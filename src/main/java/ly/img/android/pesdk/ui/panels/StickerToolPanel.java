/*
 * Runs a sticker picker panel for an image editor. A horizontal category strip drives the lower
 * area: collection categories fill a sticker grid, and other categories show a sub-fragment in a
 * container. onAttached binds the views and adapters, listens to the category list and restores
 * the stored category. onItemClick routes each click by item type, and applySticker either adds a
 * new image sticker layer or swaps the source of the active one. The processingClick flag is
 * shared state that blocks repeated sticker clicks until it is cleared, and onDetach undoes the
 * fragment and listener setup that onAttached made.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.ui.R;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.UUID;

import app.editor.actions.EditorActivity2;
import app.editor.actions.EditorTask;
import app.editor.actions.TaskRunnable;
import common.StickerSourceUtils;
import common.StickerToolPanelItemRunnable;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import app.reflect.CallableMember;
import fragment.GraphCallback;
import fragment.StickerSubFragment;
import handlers.FragmentHandlers;
import license.AppContext;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import runnables.StickerToolPanelRangeRunnable;
import app.settings.StateHandler;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.CanvasSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.ItemClickListener;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateSticker;
import ly.img.android.pesdk.ui.panels.item.AddStickerItem;
import ly.img.android.pesdk.ui.panels.item.BaseItem;
import ly.img.android.pesdk.ui.panels.item.CollectionItem;
import ly.img.android.pesdk.ui.panels.item.FragmentClassItem;
import ly.img.android.pesdk.ui.panels.item.GiphyStickerCategoryItem;
import ly.img.android.pesdk.ui.panels.item.ImageSourceItem;
import ly.img.android.pesdk.ui.panels.item.NamedItem;
import ly.img.android.pesdk.ui.widgets.DraggableExpandView;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.AnimatorEndListener;
import ly.img.android.pesdk.utils.ColorItemList;
import ly.img.android.pesdk.utils.ListChangeListener;
import ly.img.android.pesdk.utils.ThreadUtils;

public class StickerToolPanel extends AbstractToolPanel implements ItemClickListener, ListChangeListener, GraphCallback {
    /**
     * Shared by every instance and built once in the static block. onAttached sets its data, type
     * and MIME extra again on this same object, and AddStickerItem clicks launch a copy of it.
     */
    public static final Intent pickImageIntent;
    public static final int LAYOUT_RESOURCE;
    public final AssetConfig assetConfig;
    public final LayerListSettings layerListSettings;
    public final UiConfigSticker uiConfig;
    public final UiStateSticker uiState;
    public HorizontalListView categoryListView;
    public RecyclerView stickerGridView;
    public ItemListAdapter categoryAdapter;
    public ItemListAdapter stickerAdapter;
    public DraggableExpandView expandView;
    public FragmentContainerView fragmentContainer;
    public ImageStickerLayerSettings stickerSettings;
    /**
     * Set when an image sticker click starts. It is cleared when applySticker edits an existing
     * layer, when a fragment class fails to instantiate, and in onDetached. Adding a new layer
     * leaves it set.
     */
    public boolean processingClick = false;

    static {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Intent intent;

        // From API 33 the system photo picker action is used. Older versions use the generic pick
        // action with multiple selection turned off.
        if (Build.VERSION.SDK_INT >= 33) {
            intent = new Intent("android.provider.action.PICK_IMAGES");
        } else {
            intent = new Intent("android.intent.action.PICK");
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*"});
        // Lets the receiving app read the content URI that comes back.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pickImageIntent = intent;

        LAYOUT_RESOURCE = 2131492971;
    }

    @Keep
    public StickerToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        this.assetConfig = stateHandler.getSettings(AssetConfig.class);
        this.layerListSettings = stateHandler.getSettings(LayerListSettings.class);
        this.uiConfig = stateHandler.getSettings(UiConfigSticker.class);
        this.uiState = stateHandler.getSettings(UiStateSticker.class);
    }

    @Override
    public final Class[] getHistorySettings() {
        return new Class[] {LayerListSettings.class};
    }

    @Override
    public final int getLayoutResource() {
        return LAYOUT_RESOURCE;
    }

    @Override
    public final Animator createShowAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(this.categoryListView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(this.expandView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(this.categoryListView, "translationY", this.categoryListView.getHeight(), 0f),
                ObjectAnimator.ofFloat(this.expandView, "translationY", this.expandView.getHeight() / 2f, 0f));

        animatorSet.addListener(new AnimatorEndListener(this.categoryListView, this.expandView));
        animatorSet.setDuration(300L);

        return animatorSet;
    }

    @Override
    public final Animator createExitAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(view, "translationY", 0f, this.categoryListView.getHeight()));

        animatorSet.addListener(new AnimatorEndListener(view));
        animatorSet.setDuration(300L);

        return animatorSet;
    }

    @Override
    public final void onAttached(Context context, View view) {
        // Clears sticker sub-fragments left from an earlier attach. The tag match is by substring,
        // so every key-suffixed sticker fragment tag is removed.
        removeFragmentsByTag("CUSTOM_STICKERS_FRAGMENT_TAG");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment panelFragment = null;
        if (supportFragmentManager != null) {
            panelFragment = supportFragmentManager.findFragmentByTag("CUSTOM_METADATA_FRAGMENT_TAG");
        }
        if (panelFragment != null) {
            FragmentHandlers.handleMetadataFragment(panelFragment);
            throw null;
        }

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Intent intent = pickImageIntent;
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*"});

        AbsLayerSettings current = this.layerListSettings.activeLayer;
        // A non-null value makes applySticker edit this layer's source instead of adding a new
        // layer.
        this.stickerSettings = current instanceof ImageStickerLayerSettings ? (ImageStickerLayerSettings) current : null;

        this.stickerGridView = (RecyclerView) view.findViewById(R.id.sticker_list);
        this.categoryListView = (HorizontalListView) view.findViewById(R.id.sticker_category);
        this.expandView = (DraggableExpandView) view.findViewById(R.id.draggable_expand_view);
        this.fragmentContainer = (FragmentContainerView) view.findViewById(R.id.sticker_fragment_container);

        ColorItemList categoryItems = this.uiConfig.getCategoryList();
        // Paired with the removal in onDetach. Until then, list changes post work to this panel's
        // views.
        categoryItems.addListChangeListener(this);

        // Each adapter is created only if its view exists in the inflated layout.
        if (this.categoryListView != null) {
            this.categoryAdapter = new ItemListAdapter();
            this.categoryAdapter.setItems(categoryItems);
            // Both adapters send clicks to onItemClick, which tells categories from stickers by
            // item type.
            this.categoryAdapter.itemClickListener = this;
            this.categoryListView.setAdapter(this.categoryAdapter);
        }
        if (this.stickerGridView != null) {
            this.stickerAdapter = new ItemListAdapter();
            this.stickerAdapter.itemClickListener = this;
            this.stickerGridView.setAdapter(this.stickerAdapter);
        }

        // Falls back to the first item that opens a sticker collection or a sticker fragment.
        BaseItem baseItem = (BaseItem) this.categoryAdapter.getItemAt(this.uiState.selectedCategory);
        int index = 0;
        // Example: the stored category 3 is a plain item and item 0 is a CollectionItem. The first
        // pass sets baseItem to item 0 and index to 1, and the loop ends. If no item qualifies,
        // the scan stops at the last item and the check below skips it.
        while (baseItem != null && ((!(baseItem instanceof CollectionItem)) && (!(baseItem instanceof GiphyStickerCategoryItem)) && index < this.categoryAdapter.getItemCount()) ) {
            baseItem = (BaseItem) this.categoryAdapter.getItemAt(index);
            index++;
        }
        if (baseItem instanceof CollectionItem || baseItem instanceof GiphyStickerCategoryItem) {
            // Passes the found category through the adapter's click handling and marks it
            // selected, so the grid or sub-fragment shows as soon as the panel attaches.
            this.categoryAdapter.handleItemClick(baseItem);
            this.categoryAdapter.setSelectedItem(baseItem);
        }
    }

    @Override
    public final int onBeforeDetach(View view, boolean revertChanges) {
        // Only when revertChanges is true is the selected layer cleared, before the base class
        // handles the detach.
        if (revertChanges) {
            this.layerListSettings.selectLayer(null);
        }
        return super.onBeforeDetach(view, revertChanges);
    }

    @Override
    public final void onDetach() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager != null) {
            for (Fragment fragment : supportFragmentManager.getFragments()) {
                if (fragment instanceof StickerSubFragment) {
                    ((StickerSubFragment) fragment).release();
                }
            }
        }
        removeFragmentsByTag("CUSTOM_STICKERS_FRAGMENT_TAG");
        removeFragmentsByTag("CUSTOM_METADATA_FRAGMENT_TAG");
        // Ends the list registration from onAttached, so later category changes no longer post
        // runnables against this panel's views.
        this.uiConfig.getCategoryList().removeListChangeListener(this);
    }

    @Override
    public final void onDetached() {
        // Cleared so a reattached panel accepts clicks even if an earlier sticker application
        // never cleared the flag.
        this.processingClick = false;
    }

    @Override
    public final void onItemClick(AdapterItem adapterItem) {
      NamedItem item = (NamedItem) adapterItem;
        // While processingClick is set, an image item click is not handled here and is only tested
        // against the later branches.
        if (!this.processingClick && (item instanceof ImageSourceItem)) {
            this.processingClick = true;

            // The item resolves its asset from the asset config's ImageStickerAsset map.
            ImageStickerAsset asset = (ImageStickerAsset) ((ImageSourceItem) item)
                    .toTask(this.assetConfig.getOrCreateAssetMap(ImageStickerAsset.class));
            if (!(item instanceof FragmentClassItem)) {
                // On this path processingClick is cleared only when an existing layer is edited.
                // Adding a new layer leaves it set until onDetached.
                applySticker(asset);
            } else {
                Class fragmentClass = ((FragmentClassItem) item).getFragmentClass();
                try {
                    FragmentHandlers.handleCreatedFragment((Fragment) fragmentClass.newInstance());
                    throw null;
                } catch (Exception e) {
                    // Clearing the flag after a failed instantiation lets the next click through.
                    e.printStackTrace();
                    this.processingClick = false;
                }
            }
        } else if (item instanceof AddStickerItem) {
            EditorActivity2 activity = getActivity();
            if (activity != null) {
                // The picker is started with a copy, and the shared static intent is left as it
                // is.
                Intent intentInsert = new Intent(pickImageIntent);
                try {
                    EditorTask callback = new EditorTask(this, 0);
                    ThreadUtils.runOnMainThread(new TaskRunnable(activity, callback, intentInsert));
                } catch (ActivityNotFoundException e) {
                    // Shows a long toast if no activity can handle the pick intent.
                    Toast.makeText(AppContext.getContext(), 2131886252, Toast.LENGTH_LONG).show();
                }
            }
        } else if (item instanceof CollectionItem) {
            // Collections show the grid and hide the fragment container.
            this.stickerGridView.setVisibility(View.VISIBLE);
            this.fragmentContainer.setVisibility(View.GONE);

            // Passing null hides every sticker sub-fragment, because none of them equals null.
            showSubFragment(null);

            // Stores the category position so onAttached can restore it. indexOf gives -1 if the
            // item is not in the adapter's list.
            this.uiState.selectedCategory = this.categoryAdapter.items.indexOf(item);
            this.uiState.notifyStateChanged("UiStateSticker.SELECTED_CATEGORY_CHANGED", false);

            // Scrolls to the top before swapping in the collection, so a new category starts at
            // its first sticker.
            this.stickerGridView.scrollToPosition(0);
            this.stickerAdapter.setItems(((CollectionItem) item).items);
            if (this.expandView != null) {
              // Posted to the view's message queue, so it runs after the current visibility
              // changes have been handled.
              this.expandView.post(new StickerToolPanelRunnable(this, 0));
            }
        } else if (item instanceof GiphyStickerCategoryItem) {
            StickerSubFragment stickerSubFragment = null;
            String key = item.getKey();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            if (supportFragmentManager != null) {
                // Each category gets its own fragment, tagged with the shared prefix plus the item
                // key. A key "k1" gives "CUSTOM_STICKERS_FRAGMENT_TAGk1".
                stickerSubFragment = (StickerSubFragment) supportFragmentManager.findFragmentByTag("CUSTOM_STICKERS_FRAGMENT_TAG" + key);
            }
            this.stickerGridView.setVisibility(View.GONE);
            this.fragmentContainer.setVisibility(View.VISIBLE);
            this.uiState.selectedCategory = this.categoryAdapter.items.indexOf(item);
            this.uiState.notifyStateChanged("UiStateSticker.SELECTED_CATEGORY_CHANGED", false);

            FragmentManager supportFragmentManager2 = getSupportFragmentManager();
            // The first visit to a category creates and adds its fragment. Later visits show the
            // cached fragment found by tag.
            if (stickerSubFragment == null) {
                Class fragmentClass = ((GiphyStickerCategoryItem) item).fragmentClass;
                try {
                    stickerSubFragment = (StickerSubFragment) fragmentClass.newInstance();

                    // The new fragment reports sprite changes back to this panel through its
                    // GraphCallback role.
                    stickerSubFragment.spriteChangedListener = this;
                    if (supportFragmentManager2 != null) {
                        FragmentTransaction transactionBuilderInsert = supportFragmentManager2.beginTransaction();
                        transactionBuilderInsert.add(R.id.sticker_fragment_container, stickerSubFragment, "CUSTOM_STICKERS_FRAGMENT_TAG" + item.getKey());
                        // commitAllowingStateLoss lets the add go through even after the activity
                        // state has been saved, at the cost of not restoring it.
                        transactionBuilderInsert.commitAllowingStateLoss();
                    }
                } catch (Exception e) {
                    // If instantiation fails, stickerSubFragment stays null, and the
                    // showSubFragment call below hides every sticker fragment.
                    e.printStackTrace();
                }
            } else if (supportFragmentManager2 != null) {
                FragmentTransaction transactionBuilderShow = supportFragmentManager2.beginTransaction();
                transactionBuilderShow.show(stickerSubFragment);
                transactionBuilderShow.commitAllowingStateLoss();
            }
            // Hides every other sticker fragment, so only this category's fragment stays visible.
            showSubFragment(stickerSubFragment);
            if (this.expandView != null) {
                this.expandView.post(new StickerToolPanelRunnable(this, 1));
            }
        }
    }

    @Override
    public final void onRangeInserted(int i, int i2, List list) {
    }

    @Override
    public final void onRangeChanged(int i, int i2, List list) {
        // Category changes are handled 100 ms later on the strip's view queue, not inside the list
        // callback.
        this.categoryListView.postDelayed(new StickerToolPanelRangeRunnable(this, i, i2, 2), 100);
    }

    @Override
    public final void onRangeRemoved(int i, int i2, List list) {
    }

    @Override
    public final void onItemsInserted(int i, List list) {
    }

    @Override
    public final void onItemRemoved(int i, List list) {
        // A removed category is handled the same way: 100 ms later on the strip's view queue.
        this.categoryListView.postDelayed(new StickerToolPanelItemRunnable(this, i, 12), 100L);
    }

    @Override
    public final void onItemsRemoved(int i, List list) {
    }

    @Override
    public final void onItemsChanged(int i, List list) {
    }

    @Override
    public final void onListReset(List list) {
    }

    @Override
    public final void onImageSourceSelected(ImageSource imageSource) {
        // A random UUID gives each upload its own asset id, so repeated picks of one image never
        // collide in the asset map. The temporary flag marks it as an upload, not a configured
        // asset.
        ImageStickerAsset imageStickerAsset = new ImageStickerAsset("imgly_upload_" + UUID.randomUUID(), imageSource, ImageStickerAsset.DEFAULT_TYPE);
        imageStickerAsset.flagAsTemporary();

        // The asset is registered in AssetConfig before the runnable that uses it is queued on the
        // main thread.
        getStateHandler().get(AssetConfig.class).putAssets(false, imageStickerAsset);
        ThreadUtils.runOnMainThread(new StickerToolPanelAssetRunnable(this, imageStickerAsset, 1));
    }

    /**
     * With no active sticker layer, builds a new layer from the asset. With auto-select on, the
     * layer is added and selected and the panel stays open. Otherwise the layer is added and
     * popTool leaves the panel. With an active layer, only its source changes. In all cases the
     * expand view closes at the end.
     */
    public final void applySticker(ImageStickerAsset imageStickerAsset) {
        ImageStickerLayerSettings imageStickerLayerSettings = this.stickerSettings;
        if (imageStickerLayerSettings == null) {
            StateHandler stateHandler = getStateHandler();
            SpriteLayerSettings createSettings = stateHandler.createSettings(ImageStickerLayerSettings.class, imageStickerAsset);

            CanvasSettings canvasSettings = stateHandler.getSettings(CanvasSettings.class);

            if (canvasSettings.getAutoSelectSprites()) {
                this.layerListSettings.addLayer(createSettings);
                this.layerListSettings.selectLayer(createSettings);
            } else {
                this.layerListSettings.addLayer(createSettings);
                stateHandler.getSettings(UiStateMenu.class).popTool();
            }
        } else {
            imageStickerLayerSettings.setStickerSource(imageStickerAsset);
            if (StickerSourceUtils.isSourceType(1, imageStickerAsset.getStickerType())) {
                // Resets the solid and colorize colors of the edited sticker.
                SpriteLayerSettings spriteSettings = this.stickerSettings;
                // Each color is set, the color matrix is marked dirty, and only then is the change
                // dispatched, so listeners see a matrix flagged for rebuild.
                spriteSettings.setSolidColorValue(0);
                spriteSettings.markColorMatrixDirty();
                spriteSettings.dispatchStateChange("SpriteLayer.SOLID_COLOR", false);
                spriteSettings.setColorizeColorValue(0);
                spriteSettings.markColorMatrixDirty();
                spriteSettings.dispatchStateChange("SpriteLayer.COLORIZE_COLOR", false);
            }
            this.processingClick = false;
        }
        if (this.expandView != null) {
            this.expandView.animateClose();
        }
    }

    /**
     * Hides every fragment whose tag contains the sticker prefix, except the one passed in. The
     * transaction is created only when something needs hiding, and commit schedules it instead of
     * running it right away.
     */
    public final void showSubFragment(StickerSubFragment stickerSubFragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager == null) {
            return;
        }
        FragmentTransaction transactionBuilder = null;
        for (Fragment fragment : supportFragmentManager.getFragments()) {
            if (fragment != stickerSubFragment) {
                String tag = fragment.getTag();

                if (tag != null && tag.contains("CUSTOM_STICKERS_FRAGMENT_TAG")) {
                  if (transactionBuilder == null) {
                    transactionBuilder = supportFragmentManager.beginTransaction();
                  }
                  transactionBuilder.hide(fragment);
                }
            }
        }
        if (transactionBuilder != null) {
          transactionBuilder.commit();
        }
    }

    /**
     * Removes every fragment whose tag contains the text as a substring.
     * "CUSTOM_STICKERS_FRAGMENT_TAG" therefore also matches "CUSTOM_STICKERS_FRAGMENT_TAGk1". A
     * null tag never matches, and with no FragmentManager nothing happens.
     */
    public final void removeFragmentsByTag(String text) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager == null) {
            return;
        }
        FragmentTransaction transactionBuilder = null;
        for (Fragment fragment : supportFragmentManager.getFragments()) {
            String tag = fragment.getTag();

            if (tag != null && tag.contains(text)) {
              if (transactionBuilder == null) {
                transactionBuilder = supportFragmentManager.beginTransaction();
              }
              transactionBuilder.remove(fragment);
            }
        }
        if (transactionBuilder != null) {
            // Runs the transaction right away instead of scheduling it. A transaction already
            // marked for the back stack cannot be run immediately (commitNow throws).
            transactionBuilder.commitNow();
        }
    }
}
