/*
 * Starts the full photo editor on a blank 120x80 JPEG with every tool feature licensed, and opens
 * the brush tool by tapping its row in the main menu. It then draws two three-point strokes with
 * touch events and checks the painting's chunk list, before and after three quick option taps.
 * shownView polls for a panel's layout, stroke maps image coordinates to stage coordinates before
 * dispatching, and tapOption finds an option row by its id. The licensed features live on the enum
 * constant and so outlast a test, which is why tearDown clears them before destroying the
 * activity.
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

import app.matrix.PooledMatrix;
import app.settings.StateHandler;
import license.AppContext;
import license.SettingsMode;
import license.ToolFeature;
import ly.img.android.pesdk.backend.layer.BrushLayer;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.OptionItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Short brush strokes, drawn on the photo editor's stage. */
@RunWith(RobolectricTestRunner.class)
public class BrushStrokesTest {
    /**
     * Held in a field so tearDown can pause, stop and destroy the activity the test started.
     */
    private ActivityController<PhotoEditorActivity> controller;

    /** Two short strokes (three points each) on the image: the painting holds two chunks after the second. */
    @Test
    public void twoShortStrokesAreTwoChunks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // licensedFeatures is a field on the enum constant, shared by every test in the run;
        // tearDown resets it to an empty array.
        SettingsMode.PESDK.licensedFeatures = ToolFeature.values();
        File image = new File(app.getCacheDir(), "strokes.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // The 120-pixel width is what the wait on the brush layer's bounds looks for further
            // down.
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SettingsList settings = new SettingsList(SettingsMode.PESDK);
        settings.getModel(LoadSettings.class).setSource(Uri.fromFile(image));
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settings);
        Intent intent = new Intent(app, PhotoEditorActivity.class).putExtra("SETTINGS_LIST", bundle);
        // setup() runs the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup();
        StateHandler editor = controller.get().getStateHandler();

        // The brush's row in the main menu's tool list, tapped.
        UiStateMenu menu = editor.getStateModel(UiStateMenu.class);
        RecyclerView tools = shownView(menu.getCurrentToolEntry().panel).findViewById(R.id.imgly_panel_menu_list_tools_2);
        // Counts entries until the brush key; this index is used as the adapter position, so the
        // list is taken to show the tools in config order.
        int position = 0;
        for (Object item : editor.getStateModel(UiConfigMainMenu.class).getToolList()) {
            if ("imgly_tool_brush".equals(((AbstractItem) item).key)) break;
            position++;
        }
        // The rows have their width: the list scrolls to the brush's row first.
        tools.scrollToPosition(position);
        // idleFor advances the paused main looper by 100 ms so the scroll and relayout run before
        // the view holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // performClick returns true only when a click listener handled the click.
        assertTrue(tools.findViewHolderForAdapterPosition(position).itemView.performClick());
        assertTrue(menu.getCurrentToolEntry().panel instanceof BrushToolPanel);
        shownView(menu.getCurrentToolEntry().panel);

        BrushSettings brush = editor.getStateModel(BrushSettings.class);
        BrushLayer layer = (BrushLayer) brush.getLayer();
        // Waits up to 250 passes of 20 ms (five seconds) until the layer's bounds are 120 wide,
        // the image's width. The loop does not idle the main looper, so only other threads can
        // change the bounds meanwhile.
        for (int i = 0; i < 250 && layer.bounds.width() != 120; i++) {
            Thread.sleep(20);
        }
        View stage = controller.get().getEditorPreview();
        // Each call is one stroke of down, move and up along a horizontal line, at image heights
        // 20 and 60.
        stroke(editor, stage, 20, 20, 30, 20, 40, 20);
        stroke(editor, stage, 20, 60, 30, 60, 40, 60);

        assertEquals(2, brush.getPainting().chunkList.size());

        // The quick options' undo takes the last stroke back, redo brings it again, delete clears all.
        BrushToolPanel panel = (BrushToolPanel) menu.getCurrentToolEntry().panel;
        Object first = brush.getPainting().chunkList.get(0);
        tapOption(panel.quickOptionListView, 3);
        assertEquals(1, brush.getPainting().chunkList.size());
        // The remaining chunk is the same object as before, so the tap removed the second stroke,
        // not the first.
        assertSame(first, brush.getPainting().chunkList.get(0));
        tapOption(panel.quickOptionListView, 2);
        assertEquals(2, brush.getPainting().chunkList.size());
        tapOption(panel.quickOptionListView, 7);
        assertEquals(0, brush.getPainting().chunkList.size());
    }

    /** A tap on the list's row of the option with the given id, where the list shows it. */
    private static void tapOption(RecyclerView list, int optionId) {
        // Scans from position 0 for the first OptionItem whose id matches, skipping items of other
        // types.
        ItemListAdapter adapter = (ItemListAdapter) list.getAdapter();
        int position = 0;
        while (!(adapter.items.get(position) instanceof OptionItem) || ((OptionItem) adapter.items.get(position)).getOptionId() != optionId) {
            position++;
        }
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(list.findViewHolderForAdapterPosition(position).itemView.performClick());
        // Runs tasks the click posted so the painting's state has changed before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A stroke by touch events on the stage through the image's places (x, y pairs), where the editor shows them. */
    private static void stroke(StateHandler editor, View stage, float... places) {
        // The matrix maps image pixels to stage view pixels; mapPoints rewrites the array in
        // place. For example, a scale of 2 with no offset turns (20, 20) into (40, 40).
        PooledMatrix imageToView = editor.getStateModel(EditorShowState.class).getTransformMatrix();
        imageToView.mapPoints(places);
        imageToView.recycle2();
        for (int i = 0; i < places.length; i += 2) {
            // The first pair is a down, the last an up and any between are moves: with three
            // pairs, i = 0 is down, 2 is move and 4 is up. A single pair sends only a down.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == places.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, action, places[i], places[i + 1], 0);
            stage.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Waits for the panel's layout, inflated on AndroidX's inflater thread, to show. */
    private static View shownView(AbstractToolPanel panel) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart, running main looper tasks each time, until the tool
        // view has a child.
        for (int i = 0; i < 250 && (panel.toolView == null || ((ViewGroup) panel.toolView).getChildCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((ViewGroup) panel.toolView).getChildAt(0);
    }

    @After
    public void tearDown() {
        SettingsMode.PESDK.licensedFeatures = new ToolFeature[0];
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Runs tasks posted while the activity was torn down, so none leak into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
