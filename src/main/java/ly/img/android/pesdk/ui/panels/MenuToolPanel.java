/*
 * Builds the editor's main menu panel. On attach it fills a horizontal tool list from the main
 * menu config. When the layout has a quick panel, it also fills a second list of quick options,
 * filtered through an ActiveItemList. Tool taps switch the active tool through UiStateMenu, while
 * quick-option taps go to a separate MenuToolPanelItemClickListener. The history, video and trim
 * models fetched in the constructor feed updateItemStates, which recomputes each toggle's selected
 * flag and marks it dirty in the quick-panel adapter. The panel also lists the settings classes
 * its history covers and fades and slides its view in and out.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.panel.ActiveItemList;
import app.settings.StateHandler;
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings;
import ly.img.android.pesdk.backend.model.state.BackgroundRemovalSettings;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.TrimSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.ItemClickListener;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.OptionItem2;
import ly.img.android.pesdk.ui.panels.item.TextItem;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.AnimatorEndListener;

public class MenuToolPanel extends AbstractToolPanel implements ItemClickListener {
    /**
     * Adapter of the quick panel only; the tool list gets its own local adapter in onAttached.
     * This stays null until onAttached finds the quick panel view.
     */
    public ItemListAdapter adapter;
    public final UiConfigMainMenu menuConfig;
    public final UiStateMenu menuState;
    public RecyclerView recyclerView;
    public final TrimSettings trimSettings;
    /**
     * Filtered source of the quick options, created together with adapter, so whenever it is
     * non-null updateItemStates can call markItemDirty on adapter.
     */
    public ActiveItemList items;
    public final VideoState videoState;
    public final HistoryState historyState;

    @Keep
    public MenuToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        // Every state model is resolved once into a final field, so each later call to
        // updateItemStates reads the same instances.
        menuState = stateHandler.getStateModel(UiStateMenu.class);
        menuConfig = stateHandler.getStateModel(UiConfigMainMenu.class);
        videoState = stateHandler.getStateModel(VideoState.class);
        trimSettings = stateHandler.getStateModel(TrimSettings.class);
        historyState = stateHandler.getStateModel(HistoryState.class);
    }

    public static VideoState videoStateOf(MenuToolPanel panel) {
        return panel.videoState;
    }

    public static TrimSettings trimSettingsOf(MenuToolPanel panel) {
        return panel.trimSettings;
    }

    /** The quick options' names for videoStateOf and trimSettingsOf. */
    public static VideoState getVideoState(MenuToolPanel panel) {
        return videoStateOf(panel);
    }

    public static TrimSettings getTrimSettings(MenuToolPanel panel) {
        return trimSettingsOf(panel);
    }

    @Override
    public final int getHistoryLevel() {
        // Level 0 matches the canUndo(0) and canRedo(0) checks in updateItemStates.
        return 0;
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.imgly_panel_tool_menu;
    }

    @Override
    public final Animator createExitAnimator(final View view) {
        AnimatorSet hideAnimatorSet = new AnimatorSet();
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        // The view slides down by its own height while it fades out; the height is read when the
        // animator is built, not when it runs.
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, view.getHeight());
        hideAnimatorSet.playTogether(fadeAnimator, slideAnimator);


        hideAnimatorSet.addListener(new AnimatorEndListener(view));
        // Hiding takes 300 ms.
        hideAnimatorSet.setDuration(300);
        return hideAnimatorSet;
    }

    @Override
    public final Animator createShowAnimator(final View view) {
        AnimatorSet showAnimatorSet = new AnimatorSet();
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0f);
        showAnimatorSet.playTogether(fadeAnimator, slideAnimator);
        showAnimatorSet.addListener(new AnimatorEndListener(view));
        // Zero duration makes showing immediate: the view jumps to full alpha at its resting
        // position with no visible motion.
        showAnimatorSet.setDuration(0);
        return showAnimatorSet;
    }

    @Override
    public final Class<? extends Settings>[] getHistorySettings() {
        // Each class is added in its own try block, so a settings class missing at runtime skips
        // only that entry and the rest are still collected.
        ArrayList<Class<? extends Settings>> settings = new ArrayList<>();
        try {
            settings.add(TransformSettings.class);
        } catch (NoClassDefFoundError ignore) {
        }
        try {
            settings.add(ColorAdjustmentSettings.class);
        } catch (NoClassDefFoundError ignore) {
        }
        try {
            settings.add(FilterSettings.class);
        } catch (NoClassDefFoundError ignore) {
        }
        try {
            settings.add(AudioOverlaySettings.class);
        } catch (NoClassDefFoundError ignore) {
        }
        try {
            settings.add(backgroundRemovalClass());
        } catch (NoClassDefFoundError ignore) {
        }
        try {
            settings.add(TrimSettings.class);
        } catch (NoClassDefFoundError ignore) {
        }
        try {
            settings.add(LayerListSettings.class);
        } catch (NoClassDefFoundError ignore) {
        }
        try {
            settings.add(FocusSettings.class);
        } catch (NoClassDefFoundError ignore) {
        }
        try {
            settings.add(OverlaySettings.class);
        } catch (NoClassDefFoundError ignore) {
        }

        try {
            settings.add(FrameSettings.class);
        } catch (NoClassDefFoundError ignore) {
        }

        try {
            settings.add(BrushSettings.class);
        } catch (NoClassDefFoundError ignore) {
        }
        // Drops null entries before converting, so the returned array holds only class objects.
        settings.removeIf(classes -> classes == null);
        return settings.toArray(new Class[]{});
    }

    /**
     * Going through this call puts the loading of BackgroundRemovalSettings inside the caller's
     * try block.
     */
    public static Class<? extends Settings> backgroundRemovalClass() {
        return BackgroundRemovalSettings.class;
    }

    @Override
    public final void onAttached(final Context context, final View rootView) {
        UiConfigMainMenu uiConfigMainMenu = getStateHandler().getStateModel(UiConfigMainMenu.class);
        HorizontalListView tools2ListView = rootView.findViewById(R.id.imgly_panel_menu_list_tools_2);
        ItemListAdapter adapter = new ItemListAdapter();
        // The tool list uses this panel as its click listener, so taps land in onItemClick.
        adapter.setItems(uiConfigMainMenu.getToolList2());
        adapter.itemClickListener = this;
        tools2ListView.setAdapter(adapter);
        recyclerView = rootView.findViewById(R.id.imgly_panel_menu_list_quickpanel);
        // The quick panel is optional in the layout. Without it, adapter and items are not created
        // here, and on a first attach updateItemStates then has nothing to update.
        if (recyclerView != null) {
            this.adapter = new ItemListAdapter();
            items = new ActiveItemList();
            items.setSource(menuConfig.getQuickOptionsList2());
            // The filter hides option id 4 from the quick panel but still copies the current
            // background removal flag onto it when it is an OptionItem2. If that settings class is
            // missing, the flag stays false. Every other option passes.
            items.filter = item -> {
                OptionItem option = (OptionItem) item;
                if (4 == option.getOptionId()) {
                    if (option instanceof OptionItem2) {
                        boolean selected = false;
                        try {
                            selected = getStateHandler().getSettingsModel(BackgroundRemovalSettings.class).getRemoveBackground();
                        } catch (NoClassDefFoundError ignore) {
                        }
                        ((OptionItem2) option).setSelected(selected);
                    }
                    return false;
                }

                return true;
            };
            // Applies the filter to the source before the adapter receives the list.
            items.syncWithFilter();
            this.adapter.setItems(items);
            this.adapter.itemClickListener = new MenuToolPanelItemClickListener(this);
            recyclerView.setAdapter(this.adapter);
        }
        // Runs last so the toggles start with the current undo, redo, play, mute and background
        // state.
        updateItemStates();
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void onItemClick(AdapterItem item) {
        // Treats every tool list entry as a TextItem, whose key names the tool to switch to.
        AbstractItem menuItem = (TextItem) item;
        if (menuItem != null) {
            menuState.switchToolById(menuItem.key);
        }
    }

    // Syncs the selected state of the toggle options in the quick panel
    public final void updateItemStates() {
        if (items != null) {
            for (Object item : items) {
                if (item instanceof OptionItem2) {
                    OptionItem2 option2 = (OptionItem2) item;
                    // Each check applies to one id, and the results are ORed: 0 means undo is
                    // possible, 1 redo is possible, 2 the video is playing, 3 audio is muted. For
                    // example, id 3 with muted audio gives true whatever the history state.
                    boolean selected = option2.getOptionId() == 1 && historyState.canRedo(0);
                    selected = selected || (option2.getOptionId() == 0 && historyState.canUndo(0));
                    selected = selected || (option2.getOptionId() == 3 && trimSettings.isMuted());
                    selected = selected || (option2.getOptionId() == 2 && videoState.isPlaying());
                    // Id 4 matches none of the checks above, so it starts false and then takes the
                    // background removal flag. It stays false if that settings class is missing.
                    if (option2.getOptionId() == 4) {
                        try {
                            selected = getStateHandler().getSettingsModel(BackgroundRemovalSettings.class).getRemoveBackground();
                        } catch (NoClassDefFoundError ignore) {
                        }
                    }
                    option2.setSelected(selected);
                    // Asks the adapter to refresh this item so its new selected state is shown.
                    adapter.markItemDirty(option2);
                }
            }
        }
    }
}
