package ly.img.android.pesdk.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import java.util.List;

import app.matrix.PooledMatrix;
import app.settings.StateHandler;
import app.sticker.config.FontSpec;
import license.AppContext;
import license.SettingsMode;
import license.ToolFeature;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.ui.panels.TextToolPanel;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.FontItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Touches on the photo editor's stage (its preview view), from the editor's start behind the
 * licence check: the selected text's handles and the layers under the finger.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorStageTouchTest {
    private ActivityController<PhotoEditorActivity> controller;
    private StateHandler editor;
    private ViewGroup root;

    /**
     * A text's width handles sit at the middle of its sides (here, where a text measures next to
     * nothing, at its centre): a drag from one outwards widens its box, and the text stays put.
     */
    @Test
    public void aDragOnTheSelectedTextsWidthHandleWidensItsBox() throws Exception {
        start();
        TextLayerSettings hello = addText("HELLO");
        double width = hello.getStickerWidth();
        View stage = controller.get().getEditorPreview();
        stageTouch(stage, 60, 40, 70, 40, 80, 40, 80, 40);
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

    /** Taps the main menu's text tool, types the text and leaves the tool with back, which adds it. */
    private TextLayerSettings addText(String text) throws Exception {
        tapItem(list(currentPanel(), R.id.imgly_panel_menu_list_tools_2), "imgly_tool_text");
        ((TextToolPanel) currentPanel()).editText.setText(text);
        back();
        List<AbsLayerSettings> all = layers().getLayerSettingsList();
        TextLayerSettings added = (TextLayerSettings) all.get(all.size() - 1);
        assertEquals(text, added.getStickerConfig().text);
        assertSame(added, layers().getActiveLayer());
        return added;
    }

    /** Starts the editor on a 120x80 image with a font, as an app configures one. */
    private void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        SettingsMode.PESDK.licensedFeatures = ToolFeature.values();
        File image = new File(app.getCacheDir(), "stage-touch.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SettingsList settings = new SettingsList(SettingsMode.PESDK);
        settings.getModel(LoadSettings.class).setSource(Uri.fromFile(image));
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settings);
        controller = Robolectric.buildActivity(PhotoEditorActivity.class, new Intent(app, PhotoEditorActivity.class).putExtra("SETTINGS_LIST", bundle));
        editor = controller.get().getStateHandler();
        editor.getStateModel(AssetConfig.class).getOrCreateAssetMap(FontSpec.class).put(new FontSpec("imgly_font_serif", null));
        editor.getStateModel(UiConfigText.class).getFontList().add(new FontItem("imgly_font_serif", "Serif", null));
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

    /** Taps the row that the list shows for the item key: a touch down and up on the laid-out row. */
    private static void tapItem(RecyclerView list, String key) {
        ItemListAdapter adapter = (ItemListAdapter) list.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.getItemCount() && position < 0; i++) {
            Object item = adapter.getItemAt(i);
            if (item instanceof AbstractItem && key.equals(((AbstractItem) item).key)) {
                position = i;
            }
        }
        assertTrue("no row for " + key, position >= 0);
        list.scrollToPosition(position);
        idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " of " + key + " not laid out", row);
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
