/*
 * Starts the photo editor under Robolectric on a tiny JPEG written to the cache directory, then
 * adds a lookup-table filter asset, its item in the filter list and a filter entry in the main
 * menu before the activity is set up. The test then clicks that menu entry, checks that the filter
 * panel's row preview holds the very same filter object, and presses back. The menu state model's
 * current tool entry tells the test which panel is active after each step. shownView polls the
 * main looper until a panel's inflated layout sits under the editor's root view, and tearDown
 * takes the controller through pause, stop and destroy.
 */
package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.filter.ColorLutFilter;
import app.filter.FilterBase;
import app.settings.StateHandler;
import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.ImageFilterItem;
import ly.img.android.pesdk.ui.panels.item.TextItem;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ToolPanelScreenTest {
    private ActivityController<PhotoEditorActivity> controller;

    /** The photo editor's screen shows its menu's panel, opens the chosen tool's panel and closes it with back. */
    @Test
    public void theScreenShowsTheChosenToolsPanelAndBackClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        File image = new File(app.getCacheDir(), "panel-screen.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // An 8 by 8 bitmap saved as JPEG at quality 90 gives both the load settings and the
            // filter's image source a real file to read.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SettingsList settings = new SettingsList(SettingsMode.PESDK);
        settings.getModel(LoadSettings.class).setSource(Uri.fromFile(image));
        Bundle bundle = new Bundle();
        // The settings list travels as a Parcelable inside a Bundle, and that Bundle is itself the
        // intent's extra.
        bundle.putParcelable("BUNDLE", settings);
        Intent intent = new Intent(app, PhotoEditorActivity.class).putExtra("SETTINGS_LIST", bundle);
        controller = Robolectric.buildActivity(PhotoEditorActivity.class, intent);
        // The state handler is taken before setup, so the asset and UI config changes below are in
        // place before the activity's lifecycle runs.
        StateHandler editor = controller.get().getStateHandler();
        // A lookup-table filter in the filter panel's list.
        ColorLutFilter lut = new ColorLutFilter("test_lut", ImageSource.create(Uri.fromFile(image)), 8, 8);
        editor.getStateModel(AssetConfig.class).getOrCreateAssetMap(FilterBase.class).put(lut);
        // The item's id "test_lut" matches the filter registered above, which ties the list row to
        // that asset.
        ImageFilterItem lutItem = new ImageFilterItem("test_lut", "Test", null);
        editor.getStateModel(UiConfigFilter.class).filterItems.add(lutItem);
        TextItem filterItem = new TextItem(R.string.imgly_tool_filter_name, "imgly_tool_filter", null);
        // The same item object is later passed to the click listener, so it must be the one held
        // in the tool list.
        editor.getStateModel(UiConfigMainMenu.class).getToolList().add(filterItem);
        controller.setup();

        ViewGroup root = controller.get().findViewById(R.id.imgly_view_editor_activity_root_view);
        UiStateMenu menuState = editor.getStateModel(UiStateMenu.class);
        AbstractToolPanel menu = menuState.getCurrentToolEntry().panel;
        // The menu layout is inflated asynchronously, so the list is only looked up once shownView
        // reports the layout under the root.
        RecyclerView tools = shownView(menu, root).findViewById(R.id.imgly_panel_menu_list_tools_2);
        ((ItemListAdapter) tools.getAdapter()).itemClickListener.onItemClick(filterItem);

        AbstractToolPanel filter = menuState.getCurrentToolEntry().panel;
        assertTrue(filter instanceof FilterToolPanel);
        shownView(filter, root);
        // The filter's row shows its preview, drawn through the filter.
        ItemListAdapter filters = ((FilterToolPanel) filter).filterAdapter;
        int position = filters.items.getItems().indexOf(lutItem);
        // Creating and binding the row by hand at the item's index, with view type 0, keeps the
        // check independent of whether the list has laid out that row.
        RecyclerView.ViewHolder row = filters.onCreateViewHolder(((FilterToolPanel) filter).filterList, 0);
        filters.onBindViewHolder(row, position);
        FilterPreviewView preview = (FilterPreviewView) DefaultViewHolder.findFirst(row.itemView, FilterPreviewView.class);
        // The preview's private field "filter" is read by reflection, and assertSame requires the
        // identical instance rather than an equal one.
        java.lang.reflect.Field shown = FilterPreviewView.class.getDeclaredField("filter");
        shown.setAccessible(true);
        assertSame(lut, shown.get(preview));

        controller.get().onBackPressed();
        // The state returns to the menu at once, while the filter panel's view only goes away
        // after the main looper runs for 400 ms.
        assertSame(menu, menuState.getCurrentToolEntry().panel);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(filter.toolView);
        // The menu's view must then be the root's last child, that is, the topmost one.
        assertSame(menu.toolView, root.getChildAt(root.getChildCount() - 1));
    }

    /** Waits for the panel's layout, inflated on AndroidX's inflater thread, to show in the root view. */
    private static View shownView(AbstractToolPanel panel, ViewGroup root) throws InterruptedException {
        // Both a view and a child are required because the panel's view exists before its layout
        // is added; 250 tries of 20 ms allow about 5 s in all.
        for (int i = 0; i < 250 && (panel.toolView == null || ((ViewGroup) panel.toolView).getChildCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(root, panel.toolView.getParent());
        return ((ViewGroup) panel.toolView).getChildAt(0);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Running the tasks left on the main looper after destroy keeps them from spilling into
        // the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
