/*
 * Runs a panel that lists image filters with an intensity slider, and writes the user's choices
 * into the shared FilterSettings state model taken from the StateHandler. onAttached builds the
 * list adapter from the UI filter config. It then expands the folder that holds the current
 * filter, selects that filter and sets the slider from the stored intensity. The animators and
 * onItemClick read filterList and seekSlider, which are assigned there. Clicking an image filter
 * resolves it into a FilterBase, stores it, retargets the slider to that filter's scale, and
 * slides the slider in or out depending on whether the filter is a PanelOpenState.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import app.filter.FilterBase;
import app.filter.PanelOpenState;

import lists.ItemList;

import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.ItemClickListener;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.BaseItem;
import ly.img.android.pesdk.ui.panels.item.FolderItem2;
import ly.img.android.pesdk.ui.panels.item.ImageFilterItem;
import ly.img.android.pesdk.ui.panels.item.NamedItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.OnSeekChangeListener;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.utils.AnimatorEndListener;
import app.settings.StateHandler;

public class FilterToolPanel extends AbstractToolPanel implements
        ItemClickListener,
        OnSeekChangeListener {
    /**
     * Shared state model: slider drags and item clicks write into it, and onAttached reads it to
     * restore the selection.
     */
    public final FilterSettings filterSettings;
    public final AssetConfig assetConfig;
    /**
     * Assigned only in onAttached and null before then, like the adapter and slider below.
     */
    public HorizontalListView filterList;
    public ItemListAdapter filterAdapter;
    public SeekSlider seekSlider;

    @Keep
    public FilterToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        filterSettings = stateHandler.getStateModel(FilterSettings.class);
        assetConfig = stateHandler.getStateModel(AssetConfig.class);
    }

    /**
     * Fades the panel out while moving it down by the list's height over 300 ms, so filterList
     * must already be attached.
     */
    @Override
    public final Animator createExitAnimator(View panelView) {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 1, 0),
                ObjectAnimator.ofFloat(panelView, "translationY", 0, filterList.getHeight())
        );
        animatorSet.addListener(new AnimatorEndListener(panelView));
        animatorSet.setDuration(300);
        return animatorSet;
    }

    @Override
    public final Animator createShowAnimator(View panelView) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 0, 1),
                ObjectAnimator.ofFloat(panelView, "translationY", filterList.getHeight(), 0)
        );
        animatorSet.addListener(new AnimatorEndListener(panelView));
        // When the editor opened directly on this tool, the duration is 0 and the panel appears
        // without animation.
        boolean immediate =
                "imgly_tool_filter".equals(getStateHandler().getStateModel(UiStateMenu.class).initialToolId);
        animatorSet.setDuration(immediate ? 0 : 300);
        return animatorSet;
    }

    @Override
    public final Class[] getHistorySettings() {
        return new Class[]{FilterSettings.class};
    }

    @Override
    public final void onProgressChanged(SeekSlider seekBar, float progress) {
        // The slider range is fixed to 0..1 in onAttached, so progress is stored as intensity
        // unchanged.
        filterSettings.setIntensity(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekSlider seekBar) {

    }

    @Override
    public final int getLayoutResource() {
        return 2131492963;
    }

    @Override
    public final void onAttached(Context context, View panelView) {
        // The slider may be missing from the layout, so every later use checks it for null.
        seekSlider = panelView.findViewById(2131296790);

        filterList = panelView.findViewById(2131296703);
        DataSourceIdItemList filterItemList = getStateHandler().getStateModel(UiConfigFilter.class).filterItems;
        filterAdapter = new ItemListAdapter();
        filterAdapter.setItems(filterItemList);
        filterAdapter.itemClickListener = this;


        FilterBase filter = this.filterSettings.getFilter();
        // Finds the list entry whose id matches the current filter; the result may be null, and it
        // is then passed on as is.
        NamedItem filterItem = filterItemList.findItem(filter.getId(), true);

        // Select the current filter and open the folder that contains it.
        ItemListAdapter adapter = filterAdapter;
        ItemList itemList = adapter.items;
        if (itemList != null) {
            // Redraws the previously selected row with a non-null payload before the selection
            // changes, then the new row after selectedItem is set.
            adapter.notifyItemChanged(adapter.getSelectedPosition(), new Object());
            if (filterItem != null) {
                // Searches the top-level entries for the first folder whose children contain the
                // filter's key and expands only that folder, so the selected entry is shown in the
                // list.
                for (int i = 0; i < itemList.getItems().size(); i++) {
                    BaseItem entry = itemList.get(i);
                    if (entry instanceof FolderItem2) {
                        FolderItem2 folder = (FolderItem2) entry;
                        if (folder.items.findItem(filterItem.getKey(), false) != null) {
                            itemList.expandFolder(folder);
                            break;
                        }
                    }
                }
            }
            adapter.selectedItem = filterItem;
            adapter.notifyItemChanged(adapter.getSelectedPosition(), new Object());
        }

        filterList.setAdapter(filterAdapter);
        // Runs the adapter's click handling for the restored item only after the adapter is
        // attached to the list.
        filterAdapter.handleItemClick(filterItem);
        filterList.scrollToEntity(filterItem);

        if (seekSlider != null) {
            // The slider covers 0..1 in 255 steps, so one step is about 0.0039 of intensity
            // (1/255).
            seekSlider.minValue = 0.0F;
            seekSlider.maxValue = 1.0F;
            seekSlider.setSteps(255);
            seekSlider.setValue(filterSettings.getIntensity());
            seekSlider.setOnSeekBarChangeListener(this);
            // Starts the slider shifted down by its current height, away from its resting place,
            // until a click moves it in.
            seekSlider.setTranslationY(seekSlider.getHeight());
        }
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void onItemClick(AdapterItem item) {
        // Only ImageFilterItem entries take effect here; any other clicked item does nothing.
        NamedItem clickedItem = (NamedItem) item;
        if (clickedItem instanceof ImageFilterItem) {
            // toTask turns the item into a FilterBase through the FilterBase asset map; a null
            // result ignores the click.
            FilterBase imgLyFilter = (FilterBase) clickedItem
                    .toTask(assetConfig.getOrCreateAssetMap(FilterBase.class));
            if (imgLyFilter != null) {
                FilterSettings filterSettings = this.filterSettings;
                FilterBase lastImgLyFilter = filterSettings.getFilter();

                float scale = imgLyFilter.getScale();

                if (seekSlider != null) {
                    seekSlider.setSnapValue(scale);
                    // If the new filter's default scale differs from the current filter's,
                    // intensity resets to it, and the slider's neutral point and value animate to
                    // minScale and scale. For example, going from scale 1.0 to 0.5 sets intensity
                    // to 0.5 and moves the value from where it is to 0.5. Otherwise only the
                    // neutral point is set, with no animation.
                    if (scale != lastImgLyFilter.getScale()) {
                        seekSlider.setSnapValue(scale);
                        filterSettings.setIntensity(scale);
                        float minScale = imgLyFilter.getMinScale();
                        if (seekSlider != null) {
                            AnimatorSet morphAnimator = new AnimatorSet();
                            morphAnimator.playTogether(
                                    ObjectAnimator.ofFloat(seekSlider, "neutralStartPoint",
                                            seekSlider.getNeutralStartPoint(), minScale),
                                    ObjectAnimator.ofFloat(seekSlider, "value", seekSlider.getValue(), scale)
                            );
                            morphAnimator.start();
                        }
                    } else {
                        seekSlider.setNeutralStartPoint(imgLyFilter.getMinScale());
                    }
                }

                // Stored after the scale comparison, because getFilter must still return the
                // previous filter there.
                filterSettings.setFilter(imgLyFilter);
                filterList.scrollToEntity(clickedItem);

                // Only filters that implement PanelOpenState bring the slider in; all others hide
                // it.
                boolean showSlider = imgLyFilter instanceof PanelOpenState;

                if (seekSlider != null) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(
                            ObjectAnimator.ofFloat(seekSlider, "alpha", seekSlider.getAlpha(), showSlider ? 1 : 0),
                            ObjectAnimator.ofFloat(seekSlider, "translationY", seekSlider.getTranslationY(),
                                    showSlider ? 0 : seekSlider.getHeight())
                    );

                    if (showSlider) {
                        int[] out = new int[2];
                        seekSlider.getLocationOnScreen(out);
                        // Screen y minus the current translation gives the slider's top edge at
                        // translationY 0; for example, y 1800 with translation 120 reports 1680.
                        // When hiding, -1 is reported instead.
                        updateStageOverlapping((int) (out[1] - seekSlider.getTranslationY()));
                    } else {
                        updateStageOverlapping(-1);
                    }

                    animatorSet.addListener(new androidx.recyclerview.widget.s_2(new View[]{seekSlider}, 2));
                    animatorSet.start();
                }
            }
        }
    }
}
