/*
 * Starts the photo editor with every tool feature licensed, opens one tool from the main menu's
 * list, and drives its widgets with synthesized touch events and adapter clicks. openTool builds
 * the activity controller before setup. When a test has filled frames, openTool adds that frame's
 * asset and list entry before setup, so the frame panel is created with them. It then clicks the
 * tool's item and waits through shownView until the panel's layout is attached. The controller,
 * state handler and root view are fields that openTool fills and the tests and tearDown read.
 * tearDown removes the licensed features and destroys the activity.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.matrix.PooledMatrix;
import app.settings.StateHandler;
import license.AppContext;
import license.SettingsMode;
import license.ToolFeature;
import config.FrameConfig;
import ly.img.android.pesdk.backend.layer.BrushLayer;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import painting.PaintChunk;
import painting.PaintChunkList;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment;
import ly.img.android.pesdk.ui.model.state.UiConfigBrush;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.panels.item.FrameItem;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.RangeItem;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The photo editor's adjustments, brush and frame tools, each opened from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class AdjustmentBrushFrameToolPanelTest {
    private ActivityController<PhotoEditorActivity> controller;
    private StateHandler editor;
    private ViewGroup root;
    /**
     * An optional pair of a FrameConfig and a FrameItem. A test sets it before calling openTool,
     * which registers both while the activity is still uncreated.
     */
    private Object[] frames;

    /** A tap on brightness and a drag of the slider set the brightness; the quick options' undo takes it back. */
    @Test
    public void anAdjustmentTapAndASliderMoveSetTheValueAndUndoRevertsIt() throws Exception {
        AdjustmentToolPanel panel = (AdjustmentToolPanel) openTool("imgly_tool_adjustment");
        ColorAdjustmentSettings adjustments = editor.getStateModel(ColorAdjustmentSettings.class);
        // Contrast is set to 0.25 first. Selecting contrast then shows the slider taking the
        // stored value, and selecting brightness shows it switching to brightness's 0.
        adjustments.setContrast(0.25f);
        RangeItem brightness = null;
        RangeItem contrast = null;
        for (Object item : editor.getStateModel(UiConfigAdjustment.class).adjustmentItems) {
            // Items are matched by option id: 7 and 5, as the variables name them.
            if (((RangeItem) item).getOptionId() == 7) brightness = (RangeItem) item;
            if (((RangeItem) item).getOptionId() == 5) contrast = (RangeItem) item;
        }
        ItemListAdapter list = (ItemListAdapter) panel.adjustImageList.getAdapter();
        // Clicking through the adapter's listener, as a tap on the list would, moves the slider to
        // the selected item's current value.
        list.itemClickListener.onItemClick(contrast);
        assertEquals(0.25f, panel.seekSlider.getValue(), 0f);
        list.itemClickListener.onItemClick(brightness);
        assertEquals(0f, panel.seekSlider.getValue(), 0f);

        // A drag to three quarters of the slider's width: -1..1 there is 0.5.
        SeekSlider slider = panel.seekSlider;
        float y = slider.getHeight() / 2f;
        // The drag starts at the slider's centre, where -1..1 reads 0, brightness's current value.
        // All touches are in the slider's own coordinates at half its height.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, y);
        touch(slider, MotionEvent.ACTION_MOVE, slider.getWidth() * 0.75f, y);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() * 0.75f, y);
        assertEquals(0.5f, adjustments.getBrightness(), 0.02f);

        // The quick options' undo (the config's extra item 1).
        OptionItem undo = (OptionItem) editor.getStateModel(UiConfigAdjustment.class).extraItems.get(1);
        ((ItemListAdapter) panel.quickOptionList.getAdapter()).itemClickListener.onItemClick(undo);
        // Undo brings back 0, the brightness before the drag, and leaves the earlier contrast
        // setting out of this check.
        assertEquals(0f, adjustments.getBrightness(), 0f);
    }

    /**
     * A colour and a size chosen in the brush panel, then a stroke drawn by touch events on the
     * 120x80 image in the editor's stage, land in BrushSettings' painting at the touched places.
     */
    @Test
    public void aStrokeOnTheImageWhileTheBrushIsOpenLandsInThePaintingWithTheChosenColourAndSize() throws Exception {
        BrushToolPanel panel = (BrushToolPanel) openTool("imgly_tool_brush");
        BrushSettings brush = editor.getStateModel(BrushSettings.class);
        UiConfigBrush config = editor.getStateModel(UiConfigBrush.class);
        OptionItem colour = null;
        OptionItem size = null;
        for (Object item : config.getOptionList()) {
            // Options are matched by option id: 4 for colour and 5 for size, as the variables name
            // them.
            if (((OptionItem) item).getOptionId() == 4) colour = (OptionItem) item;
            if (((OptionItem) item).getOptionId() == 5) size = (OptionItem) item;
        }
        ItemListAdapter options = (ItemListAdapter) panel.optionListView.getAdapter();
        options.itemClickListener.onItemClick(colour);
        // The colour list's entry at index 8 is chosen. The painting's colour is later compared
        // with this entry's own colour, not with a fixed number.
        ColorItem red = (ColorItem) config.getColorList().get(8);
        ((ItemListAdapter) panel.colorListView.getAdapter()).itemClickListener.onItemClick(red);
        options.itemClickListener.onItemClick(size);
        // Idling lets the size option's slider be laid out before it is touched.
        shadowOf(Looper.getMainLooper()).idle();
        SeekSlider slider = panel.seekSlider;
        // A tap without a move, at 80% of the slider's width, sets the size; the check expects 0.1
        // within 0.005.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() * 0.8f, slider.getHeight() / 2f);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() * 0.8f, slider.getHeight() / 2f);
        assertEquals(0.1f, brush.getBrushSize(), 0.005f);

        // The stroke on the editor's stage, which hands the layers the image's rect once it has
        // its size.
        View stage = controller.get().getEditorPreview();
        BrushLayer layer = (BrushLayer) brush.getLayer();
        // Polls up to 250 times, 20 ms apart (about 5 s), until the brush layer's bounds are 120
        // wide, the image's width. Touches sent earlier would reach a layer that does not yet know
        // the image's rect.
        for (int i = 0; i < 250 && layer.bounds.width() != 120; i++) {
            Thread.sleep(20);
        }
        // The image's centre, halfway to its right edge and its bottom right corner, where the
        // editor shows them.
        float[] places = {60, 40, 90, 40, 120, 80};
        // The transform matrix maps the image-pixel pairs (60,40), (90,40) and (120,80) in place
        // to where the stage shows them. The pooled matrix is handed back with recycle2 once used.
        PooledMatrix imageToView = editor.getStateModel(EditorShowState.class).getTransformMatrix();
        imageToView.mapPoints(places);
        imageToView.recycle2();
        touch(stage, MotionEvent.ACTION_DOWN, places[0], places[1]);
        touch(stage, MotionEvent.ACTION_MOVE, places[2], places[3]);
        touch(stage, MotionEvent.ACTION_UP, places[4], places[5]);

        // A single DOWN, MOVE, UP sequence makes a single chunk. Its 6 values are three points,
        // each an x and a y.
        PaintChunkList chunks = brush.getPainting().chunkList;
        assertEquals(1, chunks.size());
        PaintChunk chunk = chunks.get(0);
        assertEquals(red.getColor().getColor(), chunk.spec.color);
        // The chunk's size is the brush size the slider set, compared within 1e-6.
        assertEquals(brush.getBrushSize(), chunk.spec.size, 1e-6);
        assertEquals(6, chunk.points.count);
        // Relative to the image: its centre, halfway to the right edge, the bottom right corner.
        float[] expected = {0.5f, 0.5f, 0.75f, 0.5f, 1f, 1f};
        // Worked against the 120x80 image: 60/120 = 0.5, 40/80 = 0.5, 90/120 = 0.75, and 120/120 =
        // 80/80 = 1. Each value must match within 0.01.
        for (int i = 0; i < 6; i++) {
            assertEquals(expected[i], chunk.points.values[i], 0.01f);
        }
    }

    /** A tap on a frame sets it in FrameSettings; the width option's slider then sets its scale. */
    @Test
    public void aTapOnAFrameSetsItAndTheWidthSliderSetsItsScale() throws Exception {
        // The config and the item share the id "test_frame". assertSame then shows FrameSettings
        // holds this very config object, the one openTool put in the asset map.
        FrameConfig frame = new FrameConfig("test_frame");
        FrameItem frameItem = new FrameItem("test_frame", "Test", null);
        frames = new Object[]{frame, frameItem};
        // frames is filled before this call, because openTool only adds it while the activity is
        // still uncreated.
        FrameOptionToolPanel panel = (FrameOptionToolPanel) openTool("imgly_tool_frame");
        FrameSettings frameSettings = editor.getStateModel(FrameSettings.class);

        ((ItemListAdapter) panel.frameListView.getAdapter()).itemClickListener.onItemClick(frameItem);
        assertSame(frame, frameSettings.getFrameConfig());

        OptionItem width = null;
        for (Object item : editor.getStateModel(UiConfigFrame.class).getOptionList()) {
            // The option with id 3 is taken as the width option, as the variable names it.
            if (((OptionItem) item).getOptionId() == 3) width = (OptionItem) item;
        }
        ((ItemListAdapter) panel.optionListView.getAdapter()).itemClickListener.onItemClick(width);
        // Advances the main looper's clock by 400 ms, so delayed tasks posted by the click run
        // before the visibility check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, panel.sliderView.getVisibility());
        SeekSlider slider = panel.sliderView;
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() * 0.25f, slider.getHeight() / 2f);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() * 0.25f, slider.getHeight() / 2f);
        // A tap at a quarter of the slider's width must give a frame scale of 0.25 within 0.02.
        assertEquals(0.25f, frameSettings.getFrameScale(), 0.02f);
    }

    /**
     * Starts the editor on a 120x80 image that the test writes, behind the licence check (the
     * loaded licence's features granted here), and opens the tool from the main menu's list.
     */
    private AbstractToolPanel openTool(String toolId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // Granting every ToolFeature value makes the main menu list the tools; with an empty list
        // it offers none. tearDown empties the list again.
        SettingsMode.PESDK.licensedFeatures = ToolFeature.values();
        File image = new File(app.getCacheDir(), "tools.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SettingsList settings = new SettingsList(SettingsMode.PESDK);
        settings.getModel(LoadSettings.class).setSource(Uri.fromFile(image));
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settings);
        Intent intent = new Intent(app, PhotoEditorActivity.class).putExtra("SETTINGS_LIST", bundle);
        // buildActivity without setup already gives an activity instance whose state handler can
        // be changed before onCreate runs.
        controller = Robolectric.buildActivity(PhotoEditorActivity.class, intent);
        editor = controller.get().getStateHandler();
        if (frames != null) {
            // The app's frame: its asset and its entry in the frame list.
            editor.getStateModel(AssetConfig.class).getOrCreateAssetMap(FrameConfig.class).put((FrameConfig) frames[0]);
            editor.getStateModel(UiConfigFrame.class).getFrameListValue().add((FrameItem) frames[1]);
        }
        // setup takes the activity through create, start, resume and becoming visible, with the
        // frame assets already in place.
        controller.setup();
        root = controller.get().findViewById(R.id.imgly_view_editor_activity_root_view);

        UiStateMenu menuState = editor.getStateModel(UiStateMenu.class);
        AbstractToolPanel menu = menuState.getCurrentToolEntry().panel;
        // The tools' RecyclerView is found inside the menu panel's shown layout, so the menu's
        // layout is waited for first.
        RecyclerView tools = shownView(menu).findViewById(R.id.imgly_panel_menu_list_tools_2);
        AbstractItem tool = null;
        for (Object item : editor.getStateModel(UiConfigMainMenu.class).getToolList()) {
            // The tool item is the one whose key equals toolId; if several match, the last one
            // wins.
            if (toolId.equals(((AbstractItem) item).key)) tool = (AbstractItem) item;
        }
        ((ItemListAdapter) tools.getAdapter()).itemClickListener.onItemClick(tool);
        // After the click, the current tool entry's panel is the opened tool's panel, and its
        // layout is waited for before the tests touch its widgets.
        AbstractToolPanel panel = menuState.getCurrentToolEntry().panel;
        shownView(panel);
        return panel;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. Coordinates are in the view's own space because
        // the event is dispatched straight to that view.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to MotionEvent's pool once dispatched.
        event.recycle();
    }

    /** Waits for the panel's layout, inflated on AndroidX's inflater thread, to show in the root view. */
    private View shownView(AbstractToolPanel panel) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart (about 5 s), until the panel's toolView exists and
        // has a child. Each idle runs what the inflation posted to the main thread.
        for (int i = 0; i < 250 && (panel.toolView == null || ((ViewGroup) panel.toolView).getChildCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The panel's view must hang directly under the editor's root view. The first child
        // returned is the tool's own inflated layout.
        assertSame(root, panel.toolView.getParent());
        return ((ViewGroup) panel.toolView).getChildAt(0);
    }

    @After
    public void tearDown() {
        SettingsMode.PESDK.licensedFeatures = new ToolFeature[0];
        if (controller != null) {
            // Taking the activity through pause, stop and destroy keeps it from outliving the
            // test.
            controller.pause().stop().destroy();
        }
        // Runs whatever the teardown posted to the main looper before the next test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
