/*
 * Drives the click listeners of two option panels directly, without touch dispatch. Before each
 * test, editorSession builds a fresh state handler and an owner context that returns it. attach
 * inflates a panel's layout through that context and calls only onAttached; adapterOf then fetches
 * a list's adapter by view id. One test saves two brightness snapshots and checks the adjustment
 * panel's undo and redo items against them. The other selects an ObviLix layer and checks its
 * options panel's invert toggle and its option 7, which opens the layout tool.
 */
package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.StateHandler;
import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment;
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.ToggleItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PanelItemClickHandlerTest {

    /**
     * Both fields are rebuilt before every test, so no state model carries over between tests.
     */
    private StateHandler handler;
    private Context editor;

    @Before
    public void editorSession() {
        AppContext.init(RuntimeEnvironment.getApplication());
        handler = new StateHandler(RuntimeEnvironment.getApplication(), SettingsMode.PESDK, new SettingsList(SettingsMode.PESDK));
        editor = new OwnerContext(handler);
    }

    /**
     * Only onAttached is called here, without preAttach; the inflated view is returned without
     * being added to any parent.
     */
    private View attach(AbstractToolPanel panel) {
        View view = LayoutInflater.from(editor).cloneInContext(editor).inflate(panel.getLayoutResource(), null);
        panel.onAttached(editor, view);
        return view;
    }

    /**
     * If no view has the id, the null result passes the cast, and the getAdapter call throws
     * NullPointerException; a view that is not a RecyclerView fails the cast instead.
     */
    private static ItemListAdapter adapterOf(View panelView, int listId) {
        return (ItemListAdapter) ((RecyclerView) panelView.findViewById(listId)).getAdapter();
    }

    @Test
    public void adjustmentQuickOptionsUndoAndRedoTheAdjustments() {
        AdjustmentToolPanel panel = new AdjustmentToolPanel(handler);
        ItemListAdapter quick = adapterOf(attach(panel), R.id.quickOptionList);
        ColorAdjustmentSettings adjustments = handler.getStateModel(ColorAdjustmentSettings.class);
        // Two snapshots are saved: the first at the default brightness of 0, the second after
        // setting 0.5. Undo therefore has an earlier state to return to.
        panel.saveLocalState();
        adjustments.setBrightness(0.5f);
        panel.saveLocalState();

        // The config's extra items: a space, then undo (option 0) and redo (option 1).
        UiConfigAdjustment config = handler.getStateModel(UiConfigAdjustment.class);
        // Index 1 of extraItems is undo, so the click returns brightness from 0.5 to the first
        // snapshot's 0.
        quick.itemClickListener.onItemClick((OptionItem) config.extraItems.get(1));
        assertEquals(0f, adjustments.getBrightness(), 0f);
        // Index 2 is redo, which reapplies the second snapshot's 0.5.
        quick.itemClickListener.onItemClick((OptionItem) config.extraItems.get(2));
        assertEquals(0.5f, adjustments.getBrightness(), 0f);
    }

    @Test
    public void textDesignOptionsInvertTheSelectedLayerAndOpenTheLayoutPanel() {
        // The layer is added and selected before the panel is built and attached, so the clicks
        // below have a selected layer to act on.
        ObviLixLayerSettings design = new ObviLixLayerSettings();
        LayerListSettings layers = handler.getStateModel(LayerListSettings.class);
        layers.addLayer(design);
        layers.selectLayer(design);
        UiConfigObviLix config = handler.getStateModel(UiConfigObviLix.class);
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);

        View view = attach(new ObviLixOptionToolPanel(handler));

        // The loop keeps the last ToggleItem in the quick option list; if the list has none,
        // invert stays null and the click receives null.
        ToggleItem invert = null;
        for (Object item : config.getQuickOptionList()) {
            if (item instanceof ToggleItem) invert = (ToggleItem) item;
        }
        adapterOf(view, R.id.quickOptionListView).itemClickListener.onItemClick(invert);
        // One click sets the layer's inverted flag, and the toggle item's enabled flag follows it.
        assertTrue(design.isObviLixInverted());
        assertTrue(invert.enabled);

        OptionItem layout = null;
        // Every entry is cast to OptionItem, so any other item type in the list throws
        // ClassCastException. Option id 7 selects the layout row; if no entry matches, layout
        // stays null.
        for (Object item : config.getOptionList()) {
            if (((OptionItem) item).getOptionId() == 7) layout = (OptionItem) item;
        }
        adapterOf(view, R.id.optionListView).itemClickListener.onItemClick(layout);
        // The click changes the current tool in UiStateMenu, so both the tool's id and the panel
        // class of its entry are checked.
        assertEquals("imgly_tool_text_design_layout", menu.getCurrentTool().getId());
        assertTrue(menu.getCurrentToolEntry().panel instanceof ObviLixLayoutToolPanel);
    }

    /**
     * Same role as the owner context in the overlay test: it is an application context that also
     * returns the test's handler.
     */
    private static final class OwnerContext extends ContextWrapper implements StateHandler.StateHandlerOwner {
        private final StateHandler handler;

        OwnerContext(StateHandler handler) {
            super(RuntimeEnvironment.getApplication());
            this.handler = handler;
        }

        @Override
        public StateHandler getStateHandler() {
            return handler;
        }
    }
}
