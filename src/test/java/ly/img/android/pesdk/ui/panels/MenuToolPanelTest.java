/*
 * Builds a PESDK state handler in Robolectric, registers the main menu and filter tools, and puts
 * one filter item into the main menu config before the menu panel is inflated and attached inside
 * a context that owns that handler. It then checks that the tool list shows that single item, that
 * clicking it makes the filter tool current with a FilterToolPanel, and that popping the tool
 * returns the very same menu panel instance.
 */
package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.StateHandler;
import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.TextItem;
import tools.ToolInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuToolPanelTest {

    @Test
    public void menuListsTheConfiguredToolsAndOpensTheChosenOne() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // The tools that the editor knows, as the editor's start registers them.
        UiState.toolRegistry.put(new ToolInfo("imgly_tool_mainmenu", MenuToolPanel.class));
        UiState.toolRegistry.put(new ToolInfo("imgly_tool_filter", FilterToolPanel.class));
        StateHandler handler = new StateHandler(RuntimeEnvironment.getApplication(), SettingsMode.PESDK, new SettingsList(SettingsMode.PESDK));
        // The editor's context as the panel's widgets find it: one that owns the state handler.
        Context editor = new OwnerContext(handler);
        UiConfigMainMenu config = handler.getStateModel(UiConfigMainMenu.class);
        TextItem filterItem = new TextItem(R.string.imgly_tool_filter_name, "imgly_tool_filter", null);
        // Added before the panel is attached, so the list read after attaching holds exactly this
        // one item, hence the expected count of 1.
        config.getToolList().add(filterItem);

        UiStateMenu menuState = handler.getStateModel(UiStateMenu.class);
        MenuToolPanel menu = (MenuToolPanel) menuState.getCurrentToolEntry().panel;
        // Inflating through a clone bound to the owner context gives the panel's views that
        // context instead of the plain application.
        View panelView = LayoutInflater.from(editor).cloneInContext(editor).inflate(menu.getLayoutResource(), null);
        menu.onAttached(editor, panelView);

        RecyclerView tools = panelView.findViewById(R.id.imgly_panel_menu_list_tools_2);
        ItemListAdapter adapter = (ItemListAdapter) tools.getAdapter();
        assertEquals(1, adapter.getItemCount());

        // Calls the adapter's listener directly instead of simulating a touch on a list row.
        adapter.itemClickListener.onItemClick(filterItem);
        assertEquals("imgly_tool_filter", menuState.getCurrentTool().getId());
        assertTrue(menuState.getCurrentToolEntry().panel instanceof FilterToolPanel);

        // assertSame requires that popping reuses the earlier menu panel, not merely one of the
        // same class.
        menuState.popTool();
        assertSame(menu, menuState.getCurrentToolEntry().panel);
    }

    /**
     * Wraps the application context and only adds access to the given handler.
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
