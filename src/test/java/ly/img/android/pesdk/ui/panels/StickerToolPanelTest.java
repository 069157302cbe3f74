/*
 * Runs the full photo editor activity under Robolectric and reaches the sticker tool the way a
 * user would. openStickerTool writes a small PNG and uses it as both the editor's source and a
 * sticker. It configures one sticker collection plus a Giphy category, grants only the sticker
 * feature, and starts the activity. It then waits for the main menu panel to appear and taps the
 * sticker tool's row. The tap helper binds a fresh row and clicks it, shownView polls until a
 * panel's layout sits in the root view, and search types into the Giphy field and polls for a
 * condition. tearDown revokes the static licensed features and destroys the activity.
 */
package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import app.settings.StateHandler;
import giphy.GiphyFragment;
import giphyserver.GiphyServer;
import license.AppContext;
import license.SettingsMode;
import license.ToolFeature;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.giphy.model.state.GiphySettings;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.CollectionItem;
import ly.img.android.pesdk.ui.panels.item.GiphyStickerCategoryItem;
import ly.img.android.pesdk.ui.panels.item.ImageSourceItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The photo editor's sticker tool, opened from its main menu, with the sticker feature licensed. */
@RunWith(RobolectricTestRunner.class)
public class StickerToolPanelTest {
    /**
     * openStickerTool sets these fields, and the tests and tearDown read them. controller stays
     * null when a test fails before the activity is built, and tearDown checks for that.
     */
    private ActivityController<PhotoEditorActivity> controller;
    private StateHandler editor;
    private ImageSourceItem dot;

    @Test
    public void theToolListsItsCategoriesAndATappedStickerBecomesALayer() throws Exception {
        StickerToolPanel panel = openStickerTool();
        // Two categories: the "shapes" collection and the Giphy item, both added in
        // openStickerTool.
        assertEquals(2, panel.categoryAdapter.getItemCount());
        // It opens on the first collection: its stickers in the grid.
        assertEquals(View.VISIBLE, panel.stickerGridView.getVisibility());
        assertSame(dot, panel.stickerAdapter.getItemAt(0));

        // Row 0 is the dot sticker; tapping it must add a sticker layer.
        tap(panel.stickerGridView, 0);
        LayerListSettings layers = editor.getStateModel(LayerListSettings.class);
        // The new layer is read from the end of the layer list, where the most recently added
        // layer is expected.
        ImageStickerLayerSettings sticker = (ImageStickerLayerSettings) layers.getLayerSettingsList().get(layers.getLayerSettingsList().size() - 1);
        assertEquals("dot", sticker.getStickerConfig().getId());
    }

    @Test
    public void acceptedWithNothingAddedTheToolClosesWithoutALayer() throws Exception {
        StickerToolPanel panel = openStickerTool();
        // The layer count is recorded before accept, so the last assertion can show that accepting
        // added nothing.
        int layers = editor.getStateModel(LayerListSettings.class).getLayerSettingsList().size();

        // The accept event is dispatched on the state model rather than through a button. The 400
        // ms of main looper time then lets the posted closing work run.
        editor.getStateModel(UiStateMenu.class).dispatchStateChange("UiStateMenu.ACCEPT_CLICKED", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("imgly_tool_mainmenu", editor.getStateModel(UiStateMenu.class).getCurrentTool().getId());
        // After closing, the panel no longer holds a tool view.
        assertEquals(null, panel.toolView);
        assertEquals(layers, editor.getStateModel(LayerListSettings.class).getLayerSettingsList().size());
    }

    @Test
    public void aGiphySearchShowsItsResultsInTheGridAndAWordWithNoneTheNotFoundScreen() throws Exception {
        // The stand-in Giphy server, where the client looks for it (a client already made keeps its address).
        String url = System.getProperty("giphy.api.url");
        // If a URL is already set from an earlier run, its port is reused; otherwise 0 is passed
        // to the server's start.
        GiphyServer server = GiphyServer.start(url == null ? 0 : java.net.URI.create(url).getPort());
        System.setProperty("giphy.api.url", server.url());
        try {
            StickerToolPanel panel = openStickerTool();
            // Row 1 is the Giphy category. Choosing it swaps the sticker grid for the fragment
            // container.
            tap(panel.categoryListView, 1);
            assertEquals(View.VISIBLE, panel.fragmentContainer.getVisibility());
            assertEquals(View.GONE, panel.stickerGridView.getVisibility());
            // The tag is the literal prefix joined to the category's id; under any other tag the
            // lookup returns null and the cast passes null on.
            GiphyFragment giphy = (GiphyFragment) controller.get().getSupportFragmentManager()
                    .findFragmentByTag("CUSTOM_STICKERS_FRAGMENT_TAGimgly_sticker_category_giphy");
            View view = giphy.requireView();
            // The fragment's view must be a direct child of the panel's fragment container.
            assertSame(panel.fragmentContainer, view.getParent());
            View grid = view.findViewById(R.id.imgly_background_gif_recycler);
            View notFound = view.findViewById(R.id.imgly_giphy_empty_screen);

            // The search must fill the adapter and also hide imgly_view_content before the
            // helper's wait ends.
            search(view, "cat", () -> giphy.adapter.getItemCount() > 0 && !view.findViewById(R.id.imgly_view_content).isShown());
            assertTrue(grid.isShown());
            assertEquals(View.GONE, notFound.getVisibility());

            // Here the wait ends only when the not-found screen shows. The label must then equal
            // the resource string formatted with the searched word.
            search(view, "unicorn", notFound::isShown);
            assertEquals(0, giphy.adapter.getItemCount());
            assertEquals(giphy.getString(R.string.imgly_giphy_not_found, "unicorn"), ((TextView) view.findViewById(R.id.imgly_giphy_empty_label)).getText().toString());
        } finally {
            // The server stops even when an assertion fails. The giphy.api.url property keeps its
            // URL, so a later run in the same JVM reuses the port.
            server.stop();
        }
    }

    /** Types the word into the search field and lets the search run until the screen shows its outcome. */
    private static void search(View giphy, String word, java.util.function.BooleanSupplier done) throws InterruptedException {
        ((EditText) giphy.findViewById(R.id.imgly_view_search)).setText(word);
        // The loop runs at most 100 rounds. Each round sleeps 50 ms of real time for background
        // work and advances the main looper by 100 ms, so the wait lasts about 5 s of real time at
        // most.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The condition is checked once more, so a condition still false after the last round
        // fails the test.
        assertTrue(done.getAsBoolean());
    }

    /** Starts the editor on a written image, with a collection and the giphy category, and taps the menu's sticker tool. */
    StickerToolPanel openStickerTool() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // This overwrites the static feature list of the PESDK mode, and tearDown empties it
        // again. Only the sticker feature is granted.
        SettingsMode.PESDK.licensedFeatures = new ToolFeature[] {ToolFeature.STICKER};
        File image = new File(app.getCacheDir(), "sticker-input.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A blank 120x80 ARGB bitmap is written as PNG; the quality of 100 has no effect on
            // the lossless PNG format.
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SettingsList settings = new SettingsList(SettingsMode.PESDK);
        settings.getModel(LoadSettings.class).setSource(Uri.fromFile(image));
        settings.getModel(AssetConfig.class).getOrCreateAssetMap(ImageStickerAsset.class)
                .put(new ImageStickerAsset("dot", ImageSource.create(Uri.fromFile(image)), ImageStickerAsset.DEFAULT_TYPE));
        dot = new ImageSourceItem("dot", "Dot", null);
        ArrayList<Object> stickers = new ArrayList<>();
        stickers.add(dot);
        // The collection is added before the Giphy item, so the tool opens on it and its grid
        // holds dot at position 0.
        settings.getModel(UiConfigSticker.class).getCategoryList().add(new CollectionItem("shapes", "Shapes", null, stickers));
        settings.getModel(UiConfigSticker.class).getCategoryList().add(new GiphyStickerCategoryItem("Giphy", null));
        settings.getModel(GiphySettings.class).setApiKey("key");
        Bundle bundle = new Bundle();
        // The settings list travels as a Parcelable under "BUNDLE", inside a bundle stored as the
        // intent's "SETTINGS_LIST" extra.
        bundle.putParcelable("BUNDLE", settings);
        controller = Robolectric.buildActivity(PhotoEditorActivity.class, new Intent(app, PhotoEditorActivity.class).putExtra("SETTINGS_LIST", bundle));
        // The handler is read from the built activity before setup() creates, starts and resumes
        // it.
        editor = controller.get().getStateHandler();
        controller.setup();

        ViewGroup root = controller.get().findViewById(R.id.imgly_view_editor_activity_root_view);
        AbstractToolPanel menu = editor.getStateModel(UiStateMenu.class).getCurrentToolEntry().panel;
        // The tools list is found inside the menu panel's inflated content, which is the view that
        // shownView returns.
        RecyclerView tools = shownView(menu, root).findViewById(R.id.imgly_panel_menu_list_tools_2);
        // position counts up through the tool list. If no key matches, it ends at the last index,
        // so the last row is tapped; an empty list leaves it at -1.
        int position = -1;
        for (Object item : editor.getStateModel(UiConfigMainMenu.class).getToolList()) {
            position++;
            if ("imgly_tool_sticker_selection".equals(((AbstractItem) item).key)) {
                break;
            }
        }
        tap(tools, position);
        // The tap changed the current tool. The cast fails if any other panel opened.
        StickerToolPanel panel = (StickerToolPanel) editor.getStateModel(UiStateMenu.class).getCurrentToolEntry().panel;
        // The sticker panel's layout must be in place before the tests read its grid, adapters and
        // container.
        shownView(panel, root);
        return panel;
    }

    /** Taps the list's row at the position, as a finger does: a bound row's click. */
    static void tap(RecyclerView list, int position) {
        // The row is created and bound by hand instead of being taken from the laid-out list, so
        // it does not need to be on screen.
        ItemListAdapter adapter = (ItemListAdapter) list.getAdapter();
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(row, position);
        // performClick returns true only when the bound row has a click listener, so a row bound
        // without one fails here.
        assertTrue(row.itemView.performClick());
        // Runs the main looper tasks that the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the panel's layout, inflated on AndroidX's inflater thread, to show in the root view. */
    static View shownView(AbstractToolPanel panel, ViewGroup root) throws InterruptedException {
        // The loop runs at most 250 rounds of a 20 ms sleep plus a looper idle, about 5 s. It
        // stops once toolView exists and has a child.
        for (int i = 0; i < 250 && (panel.toolView == null || ((ViewGroup) panel.toolView).getChildCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The panel's view must hang directly under the editor root. Its first child is the
        // inflated layout returned below.
        assertSame(root, panel.toolView.getParent());
        return ((ViewGroup) panel.toolView).getChildAt(0);
    }

    @After
    public void tearDown() {
        // Empties the static feature list that openStickerTool set, so later tests start without
        // granted features.
        SettingsMode.PESDK.licensedFeatures = new ToolFeature[0];
        if (controller != null) {
            // The activity is paused, stopped and destroyed in lifecycle order. This step is
            // skipped when the activity was never built.
            controller.pause().stop().destroy();
        }
        // Runs any main looper work that the teardown posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
