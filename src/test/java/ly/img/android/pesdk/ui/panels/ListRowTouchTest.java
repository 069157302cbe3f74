package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.filter.AdjustableFilter;
import app.filter.ColorLutFilter;
import app.filter.FilterBase;
import app.scene.assets.BlendMode2;
import app.settings.StateHandler;
import app.sticker.config.OverlayConfig;
import app.video.texture.GlTexture2;
import config.FrameConfig;
import editor.FocusType;
import license.AppContext;
import license.SettingsMode;
import license.ToolFeature;
import ly.img.android.pesdk.backend.decoder.AudioSource;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.operator.rox.GlDrawRecorder;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.model.state.UiConfigAudio;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.AudioItem;
import ly.img.android.pesdk.ui.panels.item.FolderItem;
import ly.img.android.pesdk.ui.panels.item.CollectionItem;
import ly.img.android.pesdk.ui.panels.item.FocusItem;
import ly.img.android.pesdk.ui.panels.item.FrameItem;
import ly.img.android.pesdk.ui.panels.item.ImageFilterItem;
import ly.img.android.pesdk.ui.panels.item.ImageSourceItem;
import ly.img.android.pesdk.ui.panels.item.OverlayItem;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;
import ly.img.flutter.video_editor_sdk.FlutterVESDKActivity;
import video.export.RenderThreads;

/**
 * The photo editor's lists, started as an app starts the editor (behind the licence check, the
 * tools' features granted here) on a phone-sized screen: touches at the on-screen centre of the rows
 * that the lists show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = GlDrawRecorder.class)
public class ListRowTouchTest {
    private ActivityController<? extends Activity> controller;

    /** Render threads that earlier tests left are woken first (see RenderThreads). */
    @Before
    public void wakeLeftoverRenderThreads() {
        RenderThreads.wakeLeftovers();
    }

    /** The main menu shows each tool's name and icon in a row of visible size; the Filter row opens the filter tool. */
    @Test
    public void theMainMenuShowsToolsByNameAndIconAndTheFilterRowOpensTheFilterTool() throws Exception {
        StateHandler editor = startPhotoEditor(ToolFeature.values(), null);
        RecyclerView tools = shownView(currentPanel(editor)).findViewById(R.id.imgly_panel_menu_list_tools_2);
        List<?> toolList = editor.getStateModel(UiConfigMainMenu.class).getToolList();
        assertEquals(10, toolList.size());
        for (Object tool : toolList) {
            View row = row(tools, ((AbstractItem) tool).getName());
            ImageView icon = (ImageView) DefaultViewHolder.findFirst(row, ImageView.class);
            assertTrue(icon.getWidth() > 0 && icon.getHeight() > 0 && icon.isShown());
            waitFor(() -> icon.getDrawable() != null);
        }

        tap(row(tools, name(editor, "imgly_tool_filter")));
        assertEquals("imgly_tool_filter", editor.getStateModel(UiStateMenu.class).getCurrentTool().getId());
        assertTrue(shownPanel(editor) instanceof FilterToolPanel);
    }

    /** The initial tool that the app sets opens first, in place of the main menu. */
    @Test
    public void theInitialToolThatTheAppSetsOpensFirst() throws Exception {
        StateHandler editor = startPhotoEditor(ToolFeature.values(), settings -> settings.getModel(UiConfigMainMenu.class).setInitialToolValue("imgly_tool_filter"));
        assertEquals("imgly_tool_filter", editor.getStateModel(UiStateMenu.class).getCurrentTool().getId());
        assertTrue(shownPanel(editor) instanceof FilterToolPanel);
    }

    /** A tapped frame row sets the frame, an overlay row the overlay, a sticker row adds the sticker. */
    @Test
    public void aTappedFrameOverlayOrStickerRowSetsItsItem() throws Exception {
        StateHandler editor = startPhotoEditor(new ToolFeature[]{ToolFeature.FRAME, ToolFeature.OVERLAY, ToolFeature.STICKER}, settings -> {
            AssetConfig assets = settings.getModel(AssetConfig.class);
            ImageSource art = ImageSource.create(R.drawable.imgly_icon_tool_frame);
            assets.getOrCreateAssetMap(FrameConfig.class).put(new FrameConfig("test_frame"));
            settings.getModel(UiConfigFrame.class).getFrameListValue().add(new FrameItem("test_frame", "Gold frame", null));
            assets.getOrCreateAssetMap(OverlayConfig.class).put(new OverlayConfig("paper", art, BlendMode2.MULTIPLY));
            settings.getModel(UiConfigOverlay.class).presetItems.add(new OverlayItem("imgly_overlay_none", "None", null));
            settings.getModel(UiConfigOverlay.class).presetItems.add(new OverlayItem("paper", "Paper", null));
            assets.getOrCreateAssetMap(ImageStickerAsset.class).put(new ImageStickerAsset("dot", art, ImageStickerAsset.DEFAULT_TYPE));
            ArrayList<Object> stickers = new ArrayList<>();
            stickers.add(new ImageSourceItem("dot", "Dot", null));
            settings.getModel(UiConfigSticker.class).getCategoryList().add(new CollectionItem("shapes", "Shapes", null, stickers));
        });
        RecyclerView tools = shownView(currentPanel(editor)).findViewById(R.id.imgly_panel_menu_list_tools_2);

        tap(row(tools, name(editor, "imgly_tool_frame")));
        FrameOptionToolPanel frames = (FrameOptionToolPanel) shownPanel(editor);
        tap(row(frames.frameListView, "Gold frame"));
        assertEquals("test_frame", editor.getStateModel(FrameSettings.class).getFrameConfig().getId());
        back(editor);

        tap(row(tools, name(editor, "imgly_tool_overlay")));
        OverlayToolPanel overlays = (OverlayToolPanel) shownPanel(editor);
        tap(row(overlays.overlayListView, "Paper"));
        assertEquals("paper", editor.getStateModel(OverlaySettings.class).getOverlayAsset().getId());
        back(editor);

        tap(row(tools, name(editor, "imgly_tool_sticker_selection")));
        StickerToolPanel stickers = (StickerToolPanel) shownPanel(editor);
        tap(row(stickers.stickerGridView, "Dot"));
        List<?> layers = editor.getStateModel(LayerListSettings.class).getLayerSettingsList();
        assertEquals("dot", ((ImageStickerLayerSettings) layers.get(layers.size() - 1)).getStickerConfig().getId());
    }

    /** The Radial row and a drag on the slider set the focus's mode and intensity, and the export blurs by them. */
    @Test
    public void aTappedRadialRowAndASliderDragSetTheFocusAndTheExportCarriesIt() throws Exception {
        StateHandler editor = startPhotoEditor(new ToolFeature[]{ToolFeature.FILTER, ToolFeature.FOCUS}, null);
        RecyclerView tools = shownView(currentPanel(editor)).findViewById(R.id.imgly_panel_menu_list_tools_2);
        tap(row(tools, name(editor, "imgly_tool_focus")));
        FocusToolPanel focus = (FocusToolPanel) shownPanel(editor);
        String radial = null;
        for (Object item : focus.focusConfig.getOptionList()) {
            if (((FocusItem) item).getFocusType() == FocusType.RADIAL) radial = ((FocusItem) item).getName();
        }
        tap(row(focus.focusList, radial));
        FocusSettings settings = editor.getStateModel(FocusSettings.class);
        assertEquals(FocusType.RADIAL, settings.getFocusMode());

        settle(800);
        SeekSlider slider = focus.seekSlider;
        assertTrue(slider.isShown() && slider.getAlpha() == 1f && slider.getHeight() > 0);
        int[] at = new int[2];
        slider.getLocationInWindow(at);
        float y = at[1] + slider.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        touch(start, start, MotionEvent.ACTION_DOWN, at[0] + slider.getWidth() * 0.5f, y);
        touch(start, start + 50, MotionEvent.ACTION_MOVE, at[0] + slider.getWidth() * 0.7f, y);
        touch(start, start + 100, MotionEvent.ACTION_MOVE, at[0] + slider.getWidth() * 0.8f, y);
        touch(start, start + 150, MotionEvent.ACTION_UP, at[0] + slider.getWidth() * 0.8f, y);
        assertEquals(0.8f, settings.getIntensity(), 0.01f);

        // The export's radial blur: 1 + intensity times a 20th of the 64x48 image's shorter side.
        GlDrawRecorder.reset();
        export((PhotoEditorActivity) controller.get());
        float radius = -1;
        for (GlDrawRecorder.Draw draw : GlDrawRecorder.draws) {
            if (draw.shaders != null && draw.shaders.contains("distance(p, u_startPosition) - u_size")) {
                radius = draw.uniforms.get("u_blurRadius")[0];
            }
        }
        assertEquals(1 + 2.4f * 0.8f, radius, 0.05f);
    }

    /** My 60x40 PNG, a filter's row tapped and the filter tool left with back, then Save: the PNG under my output name in the save folder comes back as RESULT_OK, and the editor finishes. */
    @Test
    public void aFilterPickedThenBackThenSaveWritesThePngUnderTheOutputName() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mine.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StateHandler editor = startPhotoEditor(new ToolFeature[]{ToolFeature.FILTER, ToolFeature.FOCUS}, settings -> {
            settings.getModel(LoadSettings.class).setSource(Uri.fromFile(png));
            settings.getModel(PhotoEditorSaveSettings.class).setOutputName("holiday");
            settings.getModel(AssetConfig.class).getOrCreateAssetMap(FilterBase.class)
                    .put(new ColorLutFilter("test_lut", ImageSource.create(Uri.fromFile(png)), 8, 8));
            settings.getModel(UiConfigFilter.class).filterItems.add(new ImageFilterItem("test_lut", "Warm", null));
        });
        RecyclerView tools = shownView(currentPanel(editor)).findViewById(R.id.imgly_panel_menu_list_tools_2);
        tap(row(tools, name(editor, "imgly_tool_filter")));
        tap(row(((FilterToolPanel) shownPanel(editor)).filterList, "Warm"));
        assertEquals("test_lut", editor.getStateModel(FilterSettings.class).getFilter().getId());
        pressBack(false);
        assertTrue(shownPanel(editor) instanceof MenuToolPanel);

        Activity activity = controller.get();
        save();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File saved = new File(activity.getFilesDir(), "holiday.png");
        assertEquals(Uri.fromFile(saved), shadowOf(activity).getResultIntent().getParcelableExtra("RESULT_URI"));
        assertEquals(60, BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    /** The app's filters (None and two duotones): a tap on Gold shows the intensity slider, a drag on it sets the intensity, a tap on None hides it again. */
    @Test
    public void aDuotonesRowShowsTheIntensitySliderADragSetsItAndNoneHidesIt() throws Exception {
        StateHandler editor = startPhotoEditor(new ToolFeature[]{ToolFeature.FILTER, ToolFeature.FOCUS}, ListRowTouchTest::duotones);
        RecyclerView tools = shownView(currentPanel(editor)).findViewById(R.id.imgly_panel_menu_list_tools_2);
        tap(row(tools, name(editor, "imgly_tool_filter")));
        FilterToolPanel panel = (FilterToolPanel) shownPanel(editor);
        FilterSettings settings = editor.getStateModel(FilterSettings.class);
        SeekSlider slider = panel.seekSlider;

        tap(row(panel.filterList, "Gold"));
        settle(800);
        assertEquals("my_gold", settings.getFilter().getId());
        assertTrue(slider.isShown() && slider.getAlpha() == 1f && slider.getTranslationY() == 0f && slider.getHeight() > 0);
        int[] at = new int[2];
        slider.getLocationInWindow(at);
        float y = at[1] + slider.getHeight() / 2f;
        assertTrue(y < controller.get().getWindow().getDecorView().getHeight());
        long start = SystemClock.uptimeMillis();
        touch(start, start, MotionEvent.ACTION_DOWN, at[0] + slider.getWidth() * 0.6f, y);
        touch(start, start + 50, MotionEvent.ACTION_MOVE, at[0] + slider.getWidth() * 0.3f, y);
        touch(start, start + 100, MotionEvent.ACTION_UP, at[0] + slider.getWidth() * 0.3f, y);
        assertEquals(0.3f, settings.getIntensity(), 0.01f);

        tap(row(panel.filterList, "None"));
        settle(800);
        assertEquals(FilterBase.NONE.getId(), settings.getFilter().getId());
        assertEquals(0f, slider.getAlpha(), 0f);
    }

    /** The filters as an app gives them: None, and the duotones Gold and Sea. */
    public static void duotones(SettingsList settings) {
        AssetConfig assets = settings.getModel(AssetConfig.class);
        assets.getOrCreateAssetMap(FilterBase.class).put(FilterBase.NONE);
        settings.getModel(UiConfigFilter.class).filterItems.add(new ImageFilterItem(FilterBase.NONE.getId(), "None", null));
        String[][] duotones = {{"my_gold", "Gold"}, {"my_sea", "Sea"}};
        int[][] colours = {{0xFF3A2000, 0xFFFFD870}, {0xFF002040, 0xFF80E0FF}};
        for (int i = 0; i < duotones.length; i++) {
            AdjustableFilter duotone = new AdjustableFilter(duotones[i][0]);
            duotone.darkColor = colours[i][0];
            duotone.lightColor = colours[i][1];
            assets.getOrCreateAssetMap(FilterBase.class).put(duotone);
            settings.getModel(UiConfigFilter.class).filterItems.add(new ImageFilterItem(duotones[i][0], duotones[i][1], null));
        }
    }

    /** Back, by the on-screen button or the hardware key: in a tool it leaves the tool; at the main menu it closes the editor with RESULT_CANCELED, and no file is written. */
    @Test
    public void backLeavesAToolThenClosesTheEditorWithNoResult() throws Exception {
        for (boolean key : new boolean[]{false, true}) {
            if (controller != null) controller.pause().stop().destroy();
            StateHandler editor = startPhotoEditor(new ToolFeature[]{ToolFeature.FILTER, ToolFeature.FOCUS}, null);
            Activity activity = controller.get();
            RecyclerView tools = shownView(currentPanel(editor)).findViewById(R.id.imgly_panel_menu_list_tools_2);
            tap(row(tools, name(editor, "imgly_tool_filter")));
            assertTrue(shownPanel(editor) instanceof FilterToolPanel);
            pressBack(key);
            assertTrue(shownPanel(editor) instanceof MenuToolPanel);
            assertFalse(activity.isFinishing());
            pressBack(key);
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
            assertNull(shadowOf(activity).getResultIntent());
            assertEquals(0, activity.getFilesDir().list().length);
        }
    }

    /** Back pressed at the main menu while the save's export runs is ignored: the export ends with RESULT_OK. */
    @Test
    public void backWhileTheExportRunsIsIgnored() throws Exception {
        startPhotoEditor(new ToolFeature[0], null);
        Activity activity = controller.get();
        tapSave();
        assertFalse(activity.isFinishing());
        pressBack(true);
        assertFalse(activity.isFinishing());
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, activity.getFilesDir().list().length);
    }

    /** The video editor's main menu rows open their tools: Composition, Audio (its gallery), and Trim where the list offers it. */
    @Test
    public void theVideoEditorsMenuRowsOpenTheirTools() throws Exception {
        StateHandler editor = startVideoEditor(ToolFeature.COMPOSITION, ToolFeature.AUDIO);
        RecyclerView tools = shownView(currentPanel(editor)).findViewById(R.id.imgly_panel_menu_list_tools_2);
        tap(row(tools, name(editor, "imgly_tool_composition")));
        assertTrue(shownPanel(editor) instanceof VideoCompositionToolPanel);
        back(editor);
        // With no audio overlay yet, the audio tool opens its gallery on the first category.
        tap(row(tools, name(editor, "imgly_tool_audio_overlay_options")));
        waitFor(() -> currentPanel(editor) instanceof AudioGalleryToolPanel);
        AudioGalleryToolPanel gallery = (AudioGalleryToolPanel) shownPanel(editor);
        row(gallery.audioListView, "Song");

        // Without the composition, the list offers Trim.
        controller.pause().stop().destroy();
        StateHandler trimEditor = startVideoEditor(ToolFeature.TRIM, ToolFeature.AUDIO);
        tools = shownView(currentPanel(trimEditor)).findViewById(R.id.imgly_panel_menu_list_tools_2);
        tap(row(tools, name(trimEditor, "imgly_tool_trim")));
        assertTrue(shownPanel(trimEditor) instanceof VideoTrimToolPanel);
    }

    /** Starts the video editor on a 2 s video, the given features granted, with one audio category of one track. */
    private StateHandler startVideoEditor(ToolFeature... features) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        SettingsMode.VESDK.licensedFeatures = features;
        File file = new File(app.getCacheDir(), "rows.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        Uri video = Uri.fromFile(file);
        // The device's extractor finds one 2 s video track in the file.
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 320, 240);
        format.setLong(MediaFormat.KEY_DURATION, 2_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, video, null), format, new byte[16]);
        SettingsList settings = new SettingsList(SettingsMode.VESDK);
        settings.getModel(LoadSettings.class).setSource(video);
        settings.getModel(AssetConfig.class).getOrCreateAssetMap(AudioTrackAsset.class)
                .put(new AudioTrackAsset("song", AudioSource.create(Uri.parse("file:///music/song.m4a"))));
        ArrayList<Object> songs = new ArrayList<>();
        songs.add(new AudioItem("song", "Song", null));
        settings.getModel(UiConfigAudio.class).getAudioTrackLists().add(new FolderItem("music", "Music", null, songs));
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settings);
        Intent intent = new Intent(app, FlutterVESDKActivity.class).putExtra("SETTINGS_LIST", bundle);
        ActivityController<FlutterVESDKActivity> started = Robolectric.buildActivity(FlutterVESDKActivity.class, intent);
        controller = started;
        return started.setup().get().getStateHandler();
    }

    private interface Setup {
        void apply(SettingsList settings);
    }

    /** Starts the photo editor on a 64x48 image, the given features granted, and waits for its first panel. */
    private StateHandler startPhotoEditor(ToolFeature[] features, Setup setup) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        SettingsMode.PESDK.licensedFeatures = features;
        File image = new File(app.getCacheDir(), "rows.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SettingsList settings = new SettingsList(SettingsMode.PESDK);
        settings.getModel(LoadSettings.class).setSource(Uri.fromFile(image));
        settings.getModel(PhotoEditorSaveSettings.class).setOutputFolder(app.getFilesDir().getPath());
        if (setup != null) setup.apply(settings);
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settings);
        Intent intent = new Intent(app, PhotoEditorActivity.class).putExtra("SETTINGS_LIST", bundle);
        ActivityController<PhotoEditorActivity> started = Robolectric.buildActivity(PhotoEditorActivity.class, intent);
        controller = started;
        started.setup();
        return started.get().getStateHandler();
    }

    private static AbstractToolPanel currentPanel(StateHandler editor) {
        return editor.getStateModel(UiStateMenu.class).getCurrentToolEntry().panel;
    }

    /** The current tool's panel, once its layout shows and is laid out. */
    private AbstractToolPanel shownPanel(StateHandler editor) throws InterruptedException {
        AbstractToolPanel panel = currentPanel(editor);
        shownView(panel);
        return panel;
    }

    /** The main menu's name of the tool. */
    private static String name(StateHandler editor, String toolId) {
        for (Object item : editor.getStateModel(UiConfigMainMenu.class).getToolList()) {
            if (toolId.equals(((AbstractItem) item).key)) return ((AbstractItem) item).getName();
        }
        throw new AssertionError("no tool " + toolId);
    }

    /** Back closes the current tool, and the menu shows again. */
    private void back(StateHandler editor) throws InterruptedException {
        controller.get().onBackPressed();
        settle(400);
        assertTrue(shownPanel(editor) instanceof MenuToolPanel);
    }

    /** Waits for the panel's layout, inflated on AndroidX's inflater thread, to show in the root view and be laid out. */
    private View shownView(AbstractToolPanel panel) throws InterruptedException {
        waitFor(() -> panel.toolView != null && ((ViewGroup) panel.toolView).getChildCount() > 0);
        settle(400);
        View view = ((ViewGroup) panel.toolView).getChildAt(0);
        assertTrue(view.isShown() && view.getWidth() > 0);
        return view;
    }

    /** The row that the list shows with the label, in full on the screen; the list is swiped along (on, then back) until it shows. */
    private View row(RecyclerView list, String label) throws InterruptedException {
        for (int swipe = 0; swipe < 16; swipe++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView text = (TextView) DefaultViewHolder.findFirst(row, TextView.class);
                if (text != null && label.contentEquals(text.getText()) && row.getLeft() >= 0 && row.getRight() <= list.getWidth()
                        && row.getTop() >= 0 && row.getBottom() <= list.getHeight()) {
                    assertTrue(row.isShown() && text.isShown() && text.getWidth() > 0 && text.getHeight() > 0);
                    return row;
                }
            }
            int[] at = new int[2];
            list.getLocationInWindow(at);
            float y = at[1] + list.getHeight() / 2f;
            // A finger moving half the list's width to the left (the first eight times), then to the right.
            float direction = swipe < 8 ? -1 : 1;
            float x = at[0] + list.getWidth() * (swipe < 8 ? 0.8f : 0.2f);
            long start = SystemClock.uptimeMillis();
            touch(start, start, MotionEvent.ACTION_DOWN, x, y);
            for (int step = 1; step <= 5; step++) {
                touch(start, start + step * 100, MotionEvent.ACTION_MOVE, x + direction * step * list.getWidth() * 0.1f, y);
            }
            touch(start, start + 600, MotionEvent.ACTION_UP, x + direction * list.getWidth() * 0.5f, y);
            settle(500);
        }
        fail("no row shows " + label);
        return null;
    }

    /** A finger's tap at the view's centre on the screen. */
    private void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        touch(start, start, MotionEvent.ACTION_DOWN, x, y);
        touch(start, start + 60, MotionEvent.ACTION_UP, x, y);
        settle(100);
    }

    private void touch(long downTime, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        controller.get().getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }

    private static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs the export by a tap on Save until the editor hands back its result. */
    private void export(PhotoEditorActivity activity) throws Exception {
        // Robolectric's GL answers no texture size limit: the export is given a device's.
        GlTexture2.maxTextureSize = 4096;
        try {
            // In the focus tool, Save accepts it; at the main menu, Save saves.
            tap(activity.findViewById(R.id.imgly_view_editor_activity_save_button));
            save();
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        } finally {
            GlTexture2.maxTextureSize = 0;
            GlTexture2.maxUsableTextureSize = 0;
        }
    }

    /** A tap on Save, the system's permission answer granted, then the wait for the editor to finish. */
    private void save() throws InterruptedException {
        tapSave();
        for (int i = 0; i < 100 && !controller.get().isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!controller.get().isFinishing()) {
            fail(RenderThreads.describe());
        }
    }

    /** A tap on Save; the system's answer to the permission that saving asks for is granted (no settle, so the export has just started). */
    private void tapSave() {
        Activity activity = controller.get();
        tap(activity.findViewById(R.id.imgly_view_editor_activity_save_button));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }

    /** Back: a tap on the on-screen back button, or the hardware back key (then no settle). */
    private void pressBack(boolean key) {
        if (!key) {
            tap(controller.get().findViewById(R.id.imgly_view_editor_activity_back_button));
            return;
        }
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            controller.get().getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
    }

    @After
    public void tearDown() {
        SettingsMode.PESDK.licensedFeatures = new ToolFeature[0];
        SettingsMode.VESDK.licensedFeatures = new ToolFeature[0];
        GlDrawRecorder.reset();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
