package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import app.matrix.PooledMatrix;
import app.obvilix.fonts.BanderoleTextLayer;
import app.obvilix.fonts.SueEllenLayout;
import app.obvilix.fonts.TextLayout;
import app.settings.StateHandler;
import app.sticker.config.ColorSource;
import app.sticker.config.FontSpec;
import license.AppContext;
import license.SettingsMode;
import license.ToolFeature;
import ly.img.android.pesdk.backend.layer.ObviLixStickerLayer;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.ColorItem3;
import ly.img.android.pesdk.ui.panels.item.FontItem;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.T_2;
import ly.img.android.pesdk.ui.panels.item.U_2;
import ly.img.android.pesdk.ui.panels.item.V_2;
import ly.img.android.pesdk.ui.panels.item.W_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The photo editor's text and text design layers, added from the main menu behind the licence
 * check (the features granted as a loaded licence grants them): the selected layer's options show,
 * and their rows, tapped where the lists show them, act on the selected layer.
 */
@RunWith(RobolectricTestRunner.class)
public class TextLayerOptionsTest {
    private static final int RED = 0xFFFF0000;
    private ActivityController<PhotoEditorActivity> controller;
    private StateHandler editor;
    private ViewGroup root;
    private FontSpec serif;

    @Test
    public void anAddedTextShowsItsOptionsWhichColourAlignAndDeleteIt() throws Exception {
        start();
        TextLayerSettings hello = addText("HELLO");
        TextOptionToolPanel options = (TextOptionToolPanel) currentPanel();

        // The colour option opens the text colours; the red row colours the text.
        tapItem(list(options, R.id.optionListView), 3);
        tapItem(list(currentPanel(), R.id.colorList), RED);
        assertEquals(RED, hello.getStickerConfig().color);
        back();
        assertSame(options, currentPanel());

        tapItem(list(options, R.id.optionListView), 5);
        assertSame(Paint.Align.CENTER, hello.getStickerConfig().align);

        tapItem(list(options, R.id.quickOptionListView), 9);
        assertFalse(layers().getLayerSettingsList().contains(hello));
        assertEquals("imgly_tool_mainmenu", menu().getCurrentTool().getId());
    }

    @Test
    public void aSecondTextIsTheOneTheOptionsActOnUntilAStageTapSelectsTheFirst() throws Exception {
        start();
        TextLayerSettings first = addText("HELLO");
        TextOptionToolPanel options = (TextOptionToolPanel) currentPanel();

        // The options' Add opens the text tool for a new text; back adds it and selects it.
        tapItem(list(options, R.id.quickOptionListView), 0);
        ((TextToolPanel) currentPanel()).editText.setText("WORLD");
        back();
        TextLayerSettings second = (TextLayerSettings) layers().getActiveLayer();
        assertEquals("WORLD", second.getStickerConfig().text);
        assertSame(options, currentPanel());

        tapItem(list(options, R.id.optionListView), 5);
        assertSame(Paint.Align.CENTER, second.getStickerConfig().align);
        assertSame(Paint.Align.LEFT, first.getStickerConfig().align);

        // Both texts stand at the image's centre. A drag on the stage (beside the second text, which
        // the selected layer takes too) moves the second down; a tap at the centre then selects the
        // first, and the options act on it.
        View stage = controller.get().getEditorPreview();
        stageTouch(stage, 60, 55, 60, 65, 60, 75);
        assertTrue(second.getNormalizedYValue() > 0.55);
        stageTouch(stage, 60, 40, 60, 40);
        assertSame(first, layers().getActiveLayer());
        assertSame(options, currentPanel());
        tapItem(list(options, R.id.quickOptionListView), 9);
        assertFalse(layers().getLayerSettingsList().contains(first));
        assertTrue(layers().getLayerSettingsList().contains(second));
    }

    /**
     * A drag from the selected text's width handle widens its box, and the text stays in place. The
     * handles sit at the middle of its sides: here, where a text measures next to nothing, at its centre.
     */
    @Test
    public void aDragOnTheSelectedTextsWidthHandleWidensItsBox() throws Exception {
        start();
        TextLayerSettings hello = addText("HELLO");
        double width = hello.getStickerWidth();
        stageTouch(controller.get().getEditorPreview(), 60, 40, 70, 40, 80, 40, 80, 40);
        assertTrue(hello.getStickerWidth() > width + 0.1);
        assertEquals(0.5, hello.getNormalizedXValue(), 1e-3);
    }

    /** A touch on the stage through the image's places (x, y pairs), where the editor shows them. */
    private void stageTouch(View stage, float... places) {
        PooledMatrix imageToView = editor.getStateModel(EditorShowState.class).getTransformMatrix();
        imageToView.mapPoints(places);
        imageToView.recycle2();
        for (int i = 0; i < places.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == places.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            touch(stage, action, places[i], places[i + 1]);
        }
        idle();
    }

    /** The text's colour and font options, by rows tapped where the lists show them. */
    @Test
    public void theTextsColourAndFontRowsSetItsColourAndFont() throws Exception {
        start();
        TextLayerSettings hello = addText("HELLO");
        TextOptionToolPanel options = (TextOptionToolPanel) currentPanel();

        tapItem(list(options, R.id.optionListView), 3);
        tapItem(list(currentPanel(), R.id.colorList), RED);
        assertEquals(RED, hello.getStickerConfig().color);
        back();

        tapItem(list(options, R.id.optionListView), 2);
        tapItem(list(currentPanel(), R.id.pesdk_text_tool_panel_font_selector), "imgly_font_serif");
        assertSame(serif, hello.getStickerConfig().font);
    }

    @Test
    public void aTextDesignInTheFirstListedDesignWhoseOptionsChangeItsColourAndLayout() throws Exception {
        start();
        tapItem(list(currentPanel(), R.id.imgly_panel_menu_list_tools_2), "imgly_tool_text_design");
        ObviLixToolPanel tool = (ObviLixToolPanel) currentPanel();
        tool.textInput.setText("WORD");
        back();
        AbsLayerSettings layer = layers().getActiveLayer();
        assertTrue(layer instanceof ObviLixLayerSettings);
        ObviLixLayerSettings design = (ObviLixLayerSettings) layer;
        TextLayout blocks = design.getStickerConfigValue();
        assertTrue(blocks instanceof BanderoleTextLayer);
        assertEquals("imgly_text_design_blocks", blocks.getId());
        assertSame(editor.getStateModel(AssetConfig.class).getAsset(TextLayout.class, "imgly_text_design_blocks"), blocks);
        ObviLixOptionToolPanel options = (ObviLixOptionToolPanel) currentPanel();
        ObviLixStickerLayer stage = (ObviLixStickerLayer) design.getLayer();
        assertFalse(stage.forceRefresh);

        // Layout: the layout row opens the designs; the second listed design becomes the layer's,
        // and the layer, hearing the change, lays the text out again in it.
        tapItem(list(options, R.id.optionListView), 7);
        tapItem(list(currentPanel(), R.id.optionList), "imgly_text_design_rotated");
        assertTrue(design.getStickerConfigValue() instanceof SueEllenLayout);
        assertEquals("imgly_text_design_rotated", design.getStickerConfigValue().getId());
        assertTrue(stage.forceRefresh);
        back();

        // Colour: the colour row opens the design colours; the black row colours the design.
        tapItem(list(options, R.id.optionListView), 6);
        int black = ((ColorItem3) editor.getStateModel(UiConfigObviLix.class).getColorListValue().get(2)).getColor().getColor();
        tapItem(list(currentPanel(), R.id.colorList), black);
        assertEquals(black, design.getColor());
    }

    /**
     * A text design, then a text added over it; the design selected again (as a
     * stage tap on it selects it: a design has no size to tap without GL here) comes over the text
     * by its options' "bring to front".
     */
    @Test
    public void aTextDesignsBringToFrontPutsItOverALaterText() throws Exception {
        start();
        tapItem(list(currentPanel(), R.id.imgly_panel_menu_list_tools_2), "imgly_tool_text_design");
        ((ObviLixToolPanel) currentPanel()).textInput.setText("WORD");
        back();
        AbsLayerSettings design = layers().getActiveLayer();
        back();
        TextLayerSettings hello = addText("HELLO");
        List<AbsLayerSettings> all = layers().getLayerSettingsList();
        assertTrue(all.indexOf(design) < all.indexOf(hello));

        layers().selectLayer(design);
        AbstractToolPanel options = currentPanel();
        assertTrue(options instanceof ObviLixOptionToolPanel);
        tapItem(list(options, R.id.quickOptionListView), 1);
        all = layers().getLayerSettingsList();
        assertSame(design, all.get(all.size() - 1));
        assertTrue(all.contains(hello));
    }

    /** The options' undo and redo take back the selected text's last change, also on a text added from the options. */
    @Test
    public void theQuickOptionsUndoAndRedoTheSelectedTextsFlip() throws Exception {
        start();
        UiConfigText config = editor.getStateModel(UiConfigText.class);
        for (int id : new int[]{6, 11, 12}) {
            config.getQuickOptionList().add(new W_2(id));
        }
        TextLayerSettings hello = addText("HELLO");
        RecyclerView quick = list(currentPanel(), R.id.quickOptionListView);
        tapItem(quick, 6);
        assertTrue(hello.getHorizontalMirrored());
        tapItem(quick, 11);
        assertFalse(hello.getHorizontalMirrored());
        tapItem(quick, 12);
        assertTrue(hello.getHorizontalMirrored());

        tapItem(quick, 0);
        ((TextToolPanel) currentPanel()).editText.setText("WORLD");
        back();
        TextLayerSettings world = (TextLayerSettings) layers().getActiveLayer();
        tapItem(quick, 6);
        tapItem(quick, 11);
        assertFalse(world.getHorizontalMirrored());
        assertTrue(layers().getLayerSettingsList().contains(world));
    }

    /** The options' Add left with no text: no text is selected, and the options close instead of acting on the first. */
    @Test
    public void anAddLeftWithoutTextClosesTheOptions() throws Exception {
        start();
        TextLayerSettings hello = addText("HELLO");
        tapItem(list(currentPanel(), R.id.quickOptionListView), 0);
        assertTrue(currentPanel() instanceof TextToolPanel);
        back();
        assertNull(layers().getActiveLayer());
        assertEquals("imgly_tool_mainmenu", menu().getCurrentTool().getId());
        assertTrue(layers().getLayerSettingsList().contains(hello));
    }

    /** Taps the main menu's text tool, types the text and leaves the tool with back, which adds it. */
    private TextLayerSettings addText(String text) throws Exception {
        tapItem(list(currentPanel(), R.id.imgly_panel_menu_list_tools_2), "imgly_tool_text");
        TextToolPanel tool = (TextToolPanel) currentPanel();
        tool.editText.setText(text);
        back();
        List<AbsLayerSettings> all = layers().getLayerSettingsList();
        TextLayerSettings added = (TextLayerSettings) all.get(all.size() - 1);
        assertEquals(text, added.getStickerConfig().text);
        assertSame(added, layers().getActiveLayer());
        assertTrue(currentPanel() instanceof TextOptionToolPanel);
        return added;
    }

    /** Starts the editor on a 120x80 image with text options, colours and a font, as an app configures them. */
    private void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        SettingsMode.PESDK.licensedFeatures = ToolFeature.values();
        File image = new File(app.getCacheDir(), "text-options.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SettingsList settings = new SettingsList(SettingsMode.PESDK);
        settings.getModel(LoadSettings.class).setSource(Uri.fromFile(image));
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settings);
        controller = Robolectric.buildActivity(PhotoEditorActivity.class, new Intent(app, PhotoEditorActivity.class).putExtra("SETTINGS_LIST", bundle));
        editor = controller.get().getStateHandler();
        UiConfigText text = editor.getStateModel(UiConfigText.class);
        text.getOptionList().add(new V_2(2));
        text.getOptionList().add(new U_2(3));
        text.getOptionList().add(new T_2(Paint.Align.LEFT));
        text.getQuickOptionList().add(new W_2(0));
        text.getQuickOptionList().add(new W_2(9));
        text.K().add(new ColorItem3("Red", new ColorSource(RED)));
        serif = new FontSpec("imgly_font_serif", null);
        editor.getStateModel(AssetConfig.class).getOrCreateAssetMap(FontSpec.class).put(serif);
        text.getFontList().add(new FontItem("imgly_font_serif", "Serif", null));
        controller.setup();
        root = controller.get().findViewById(R.id.imgly_view_editor_activity_root_view);
    }

    private LayerListSettings layers() {
        return editor.getStateModel(LayerListSettings.class);
    }

    private UiStateMenu menu() {
        return editor.getStateModel(UiStateMenu.class);
    }

    /** The current tool's panel, once its layout shows in the screen's root view. */
    private AbstractToolPanel currentPanel() throws InterruptedException {
        idle();
        AbstractToolPanel panel = menu().getCurrentToolEntry().panel;
        for (int i = 0; i < 250 && (panel.toolView == null || ((ViewGroup) panel.toolView).getChildCount() == 0); i++) {
            Thread.sleep(20);
            idle();
        }
        assertSame(root, panel.toolView.getParent());
        return panel;
    }

    private static RecyclerView list(AbstractToolPanel panel, int id) {
        RecyclerView list = panel.toolView.findViewById(id);
        assertNotNull(list);
        return list;
    }

    /** Back, as the system's back key gives it: the tool closes (accepting what it holds). */
    private void back() {
        controller.get().onBackPressed();
        idle();
    }

    /** Lets the main thread run its posted work and the screen lay itself out. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /**
     * Taps the row that the list shows for the item (an option id, a colour, or an item key), as a
     * finger does: a touch down and up on the laid-out row, where it shows on the screen.
     */
    private static void tapItem(RecyclerView list, Object what) {
        ItemListAdapter adapter = (ItemListAdapter) list.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.getItemCount() && position < 0; i++) {
            Object item = adapter.getItemAt(i);
            if (what instanceof Integer && item instanceof OptionItem && ((OptionItem) item).getOptionId() == (Integer) what
                    || what instanceof Integer && item instanceof ColorItem3 && ((ColorItem3) item).getColor().getColor() == (Integer) what
                    || what instanceof String && item instanceof AbstractItem && what.equals(((AbstractItem) item).key)) {
                position = i;
            }
        }
        assertTrue("no row for " + what, position >= 0);
        list.scrollToPosition(position);
        idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " of " + what + " not laid out", row);
        assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @After
    public void tearDown() {
        SettingsMode.PESDK.licensedFeatures = new ToolFeature[0];
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
