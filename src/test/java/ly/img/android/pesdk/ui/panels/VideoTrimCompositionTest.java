package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.settings.StateHandler;
import editor.VideoClip;
import license.AppContext;
import license.SettingsMode;
import license.ToolFeature;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.TrimSettings;
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigComposition;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiConfigVideoLibrary;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.backend.decoder.VideoSource;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.CollectionItem2;
import ly.img.android.pesdk.ui.panels.item.VideoItem;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;
import ly.img.android.pesdk.ui.widgets.TrimSlider;
import ly.img.android.pesdk.ui.widgets.VideoComposerView;
import ly.img.flutter.video_editor_sdk.FlutterVESDKActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The video editor's trim and composition tools, started as the Flutter plugin starts the editor
 * (behind the licence check, the tools' features granted here) on a phone-sized screen on a 4 s
 * clip, used by touches on the views that they show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class VideoTrimCompositionTest {
    private static final long SECOND = 1_000_000_000L;
    private ActivityController<FlutterVESDKActivity> controller;
    private boolean library;
    private double firstClipSeconds = 4;
    private long maxLength = -1;

    /** The trim slider: the start thumb dragged to a quarter and the end thumb to three quarters trim to 1 s to 3 s; leaving the tool keeps both. */
    @Test
    public void dragsOfTheTrimThumbsSetTheTrimsStartAndEndAndLeavingKeepsThem() throws Exception {
        StateHandler editor = startVideoEditor(ToolFeature.TRIM, ToolFeature.FILTER);
        RecyclerView tools = shownView(currentPanel(editor)).findViewById(R.id.imgly_panel_menu_list_tools_2);
        tap(row(tools, toolName(editor, "imgly_tool_trim")));
        View panel = shownView(currentPanel(editor));
        assertTrue(currentPanel(editor) instanceof VideoTrimToolPanel);
        TrimSlider slider = panel.findViewById(R.id.pesdk_fragment_trim_trim_slider);
        TrimSettings trim = editor.getStateModel(TrimSettings.class);

        drag(slider, 0f, 0.25f);
        assertEquals(SECOND, trim.getTrimmedLength(), SECOND / 20);
        drag(slider, 1f, 0.75f);
        assertEquals(3 * SECOND, trim.getEffectiveDuration(), SECOND / 20);

        controller.get().onBackPressed();
        settle(400);
        assertEquals("imgly_tool_mainmenu", editor.getStateModel(UiStateMenu.class).getCurrentTool().getId());
        assertEquals(SECOND, trim.getTrimmedLength(), SECOND / 20);
        assertEquals(3 * SECOND, trim.getEffectiveDuration(), SECOND / 20);
    }

    /** A clip shorter than the trim's 0.5 s minimum, where the app sets a maximum length: the trim tool opens on the whole clip. */
    @Test
    public void aClipShorterThanTheMinimumLengthOpensInTheTrimToolWithAMaximumLengthSet() throws Exception {
        firstClipSeconds = 0.3;
        maxLength = 2 * SECOND;
        StateHandler editor = startVideoEditor(ToolFeature.TRIM, ToolFeature.FILTER);
        RecyclerView tools = shownView(currentPanel(editor)).findViewById(R.id.imgly_panel_menu_list_tools_2);
        tap(row(tools, toolName(editor, "imgly_tool_trim")));
        shownView(currentPanel(editor));
        assertTrue(currentPanel(editor) instanceof VideoTrimToolPanel);
        TrimSettings trim = editor.getStateModel(TrimSettings.class);
        assertEquals(0L, trim.getTrimmedLength());
        assertEquals(3 * SECOND / 10, trim.getEffectiveDuration());
    }

    /** A touch on the trim slider before the trim's start moves the play position to the start: the video seeks there, not before it. */
    @Test
    public void aTouchBeforeTheTrimsStartSeeksTheVideoToTheStart() throws Exception {
        StateHandler editor = startVideoEditor(ToolFeature.TRIM, ToolFeature.FILTER);
        RecyclerView tools = shownView(currentPanel(editor)).findViewById(R.id.imgly_panel_menu_list_tools_2);
        tap(row(tools, toolName(editor, "imgly_tool_trim")));
        TrimSlider slider = shownView(currentPanel(editor)).findViewById(R.id.pesdk_fragment_trim_trim_slider);
        TrimSettings trim = editor.getStateModel(TrimSettings.class);
        drag(slider, 0f, 0.25f);

        drag(slider, 0.05f, 0.05f);
        // The seek aims at the last nanosecond of the frame at the time played from.
        long seek = editor.getStateModel(VideoState.class).seekTime - slider.getSingleFrameDuration() + 1;
        assertEquals(trim.getTrimmedLength(), seek, SECOND / 20);
    }

    /**
     * The composition tool shows the clip's row and the add row; the add row's picker, answered with
     * a second clip, adds it; a tapped clip opens its trim tool, whose drag trims that clip and whose
     * delete removes it.
     */
    @Test
    public void theComposerAddsTrimsAndDeletesClips() throws Exception {
        StateHandler editor = startVideoEditor(ToolFeature.COMPOSITION, ToolFeature.TRIM, ToolFeature.FILTER);
        VideoCompositionSettings composition = editor.getStateModel(VideoCompositionSettings.class);
        VideoComposerView composer = composerWithTwoClips(editor);

        // The second clip's row opens the trim tool on it; a drag of the start thumb to a quarter of
        // its own 6 s trims it to start at 1.5 s.
        VideoClip secondClip = (VideoClip) composition.getParts().get(1);
        tap(composer.getChildAt(1));
        assertSame(secondClip, editor.getStateModel(VideoState.class).selectedVideo);
        View trimPanel = shownView(currentPanel(editor));
        assertTrue(currentPanel(editor) instanceof VideoCompositionTrimToolPanel);
        drag(trimPanel.findViewById(R.id.pesdk_trim), 0f, 0.25f);
        assertEquals(1.5 * SECOND, secondClip.getOffsetNano(), SECOND / 20.0);
        assertEquals(6 * SECOND, secondClip.getDurationNano());

        // Delete (option 3) removes the clip and goes back to the composition.
        String delete = null;
        for (Object item : editor.getStateModel(UiConfigComposition.class).getQuickOptionListTrimView()) {
            if (item instanceof OptionItem && ((OptionItem) item).getOptionId() == 3) delete = ((OptionItem) item).getName();
        }
        tap(row(trimPanel.findViewById(R.id.pesdk_horizontal_list_view), delete));
        settle(800);
        assertEquals(1, composition.getParts().size());
        assertTrue(composition.getParts().get(0) != secondClip);
        assertTrue(currentPanel(editor) instanceof VideoCompositionToolPanel);
        waitFor(() -> shownRows(composer) == 2);
    }

    /**
     * A long press on the second clip's row and a drag onto the first's place put the second clip
     * first: the composition's parts and the rows follow, the add row stays last.
     */
    @Test
    public void aClipRowDraggedOntoTheFirstRowPutsItsClipFirst() throws Exception {
        StateHandler editor = startVideoEditor(ToolFeature.COMPOSITION, ToolFeature.TRIM, ToolFeature.FILTER);
        VideoComposerView composer = composerWithTwoClips(editor);
        ArrayList<Object> parts = new ArrayList<>(editor.getStateModel(VideoCompositionSettings.class).getParts());

        View from = composer.getChildAt(1);
        View to = composer.getChildAt(0);
        int[] at = new int[2];
        from.getLocationInWindow(at);
        float x = at[0] + from.getWidth() / 2f;
        float y = at[1] + from.getHeight() / 2f;
        to.getLocationInWindow(at);
        float toX = at[0] + to.getWidth() / 4f;
        long start = SystemClock.uptimeMillis();
        touch(start, start, MotionEvent.ACTION_DOWN, x, y);
        settle(1000);
        for (int step = 1; step <= 4; step++) {
            touch(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + (toX - x) * step / 4, y);
            settle(50);
        }
        touch(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, y);
        settle(800);

        List<?> moved = editor.getStateModel(VideoCompositionSettings.class).getParts();
        assertEquals(List.of(parts.get(1), parts.get(0)), moved);
        waitFor(() -> shownRows(composer) == 3);
        assertEquals("Add", label(composer.getChildAt(2)));
        assertSame(parts.get(1), shownClip(composer, 0));
        assertSame(parts.get(0), shownClip(composer, 1));
    }

    /**
     * Opens the composition tool, whose rows show the clip and the add row, and adds a second clip
     * through the add row's picker.
     */
    private VideoComposerView composerWithTwoClips(StateHandler editor) throws Exception {
        VideoCompositionSettings composition = editor.getStateModel(VideoCompositionSettings.class);
        RecyclerView tools = shownView(currentPanel(editor)).findViewById(R.id.imgly_panel_menu_list_tools_2);
        tap(row(tools, toolName(editor, "imgly_tool_composition")));
        View panel = shownView(currentPanel(editor));
        assertTrue(currentPanel(editor) instanceof VideoCompositionToolPanel);
        VideoComposerView composer = (VideoComposerView) DefaultViewHolder.findFirst(panel, VideoComposerView.class);
        assertEquals(2, shownRows(composer));
        assertEquals("Add", label(composer.getChildAt(1)));

        // The add row starts the picker, which answers with a second clip.
        tap(composer.getChildAt(1));
        ShadowActivity screen = shadowOf(controller.get());
        ShadowActivity.IntentForResult picker = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals("video/*", picker.intent.getType());
        Uri second = clip("second.mp4", 6);
        screen.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(second));
        waitFor(() -> composition.getParts().size() == 2 && shownRows(composer) == 3);
        assertEquals(second, ((VideoClip) composition.getParts().get(1)).source.getUri());
        return composer;
    }

    /** A photo picked for the add row instead of a clip adds nothing and shows the invalid-selection message. */
    @Test
    public void aPhotoPickedForTheAddRowShowsTheInvalidSelectionMessage() throws Exception {
        StateHandler editor = startVideoEditor(ToolFeature.COMPOSITION, ToolFeature.TRIM, ToolFeature.FILTER);
        RecyclerView tools = shownView(currentPanel(editor)).findViewById(R.id.imgly_panel_menu_list_tools_2);
        tap(row(tools, toolName(editor, "imgly_tool_composition")));
        VideoComposerView composer = (VideoComposerView) DefaultViewHolder.findFirst(shownView(currentPanel(editor)), VideoComposerView.class);
        tap(composer.getChildAt(1));
        ShadowActivity screen = shadowOf(controller.get());
        ShadowActivity.IntentForResult picker = screen.getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[16]);
        }
        screen.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        String message = controller.get().getString(R.string.pesdk_mediaPicker_invalidSelection_message);
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, editor.getStateModel(VideoCompositionSettings.class).getParts().size());
    }

    /** Where the video library is granted and holds videos, the add row opens the library instead of the picker. */
    @Test
    public void theAddRowOpensTheVideoLibraryWhereItIsEnabled() throws Exception {
        library = true;
        StateHandler editor = startVideoEditor(ToolFeature.COMPOSITION, ToolFeature.VIDEO_LIBRARY, ToolFeature.FILTER);
        RecyclerView tools = shownView(currentPanel(editor)).findViewById(R.id.imgly_panel_menu_list_tools_2);
        tap(row(tools, toolName(editor, "imgly_tool_composition")));
        VideoComposerView composer = (VideoComposerView) DefaultViewHolder.findFirst(shownView(currentPanel(editor)), VideoComposerView.class);
        tap(composer.getChildAt(1));
        assertEquals("imgly_tool_video_library", editor.getStateModel(UiStateMenu.class).getCurrentTool().getId());
        assertTrue(shownPanel(editor) instanceof VideoLibraryToolPanel);
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivityForResult());
    }

    /** Starts the video editor on a 4 s clip, the given features granted, and waits for its menu. */
    private StateHandler startVideoEditor(ToolFeature... features) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        SettingsMode.VESDK.licensedFeatures = features;
        SettingsList settings = new SettingsList(SettingsMode.VESDK);
        settings.getModel(LoadSettings.class).setSource(clip("first.mp4", firstClipSeconds));
        settings.getModel(TrimSettings.class).setMaxLength(maxLength);
        if (library) {
            // The app's video library: one category with one video.
            ArrayList<Object> videos = new ArrayList<>();
            videos.add(new VideoItem("beach", VideoSource.create(clip("beach.mp4", 2)), null));
            settings.getModel(UiConfigVideoLibrary.class).getVideoList().add(new CollectionItem2("holiday", "Holiday", videos));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settings);
        Intent intent = new Intent(app, FlutterVESDKActivity.class).putExtra("SETTINGS_LIST", bundle);
        controller = Robolectric.buildActivity(FlutterVESDKActivity.class, intent);
        controller.setup();
        return controller.get().getStateHandler();
    }

    /** A video file whose one video track the device's extractor finds, of the given length. */
    private static Uri clip(String name, double seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        Uri uri = Uri.fromFile(file);
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 320, 240);
        format.setLong(MediaFormat.KEY_DURATION, Math.round(seconds * 1_000_000L));
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, uri, null), format, new byte[16]);
        return uri;
    }

    private static AbstractToolPanel currentPanel(StateHandler editor) {
        return editor.getStateModel(UiStateMenu.class).getCurrentToolEntry().panel;
    }

    private static String toolName(StateHandler editor, String toolId) {
        for (Object item : editor.getStateModel(UiConfigMainMenu.class).getToolList()) {
            if (toolId.equals(((AbstractItem) item).key)) return ((AbstractItem) item).getName();
        }
        throw new AssertionError("no tool " + toolId);
    }

    /** The rows that the composer shows on the screen, each of visible size. */
    private static int shownRows(VideoComposerView composer) {
        for (int i = 0; i < composer.getChildCount(); i++) {
            View row = composer.getChildAt(i);
            if (!row.isShown() || row.getWidth() == 0 || row.getHeight() == 0) return -1;
        }
        return composer.getChildCount();
    }

    /** The clip of the composer's shown row at the given place, as the row's adapter binds it. */
    private static Object shownClip(VideoComposerView composer, int place) {
        ItemListAdapter adapter = (ItemListAdapter) composer.getAdapter();
        return ((VideoComposerView.VideoItem) adapter.getItemAt(composer.getChildAdapterPosition(composer.getChildAt(place)))).getPart();
    }

    private static String label(View row) {
        return ((TextView) DefaultViewHolder.findFirst(row, TextView.class)).getText().toString();
    }

    /** Waits for the panel's layout, inflated on its inflater thread, to show and be laid out. */
    private View shownView(AbstractToolPanel panel) throws InterruptedException {
        waitFor(() -> panel.toolView != null && ((ViewGroup) panel.toolView).getChildCount() > 0);
        settle(400);
        View view = ((ViewGroup) panel.toolView).getChildAt(0);
        assertTrue(view.isShown() && view.getWidth() > 0);
        return view;
    }

    private AbstractToolPanel shownPanel(StateHandler editor) throws InterruptedException {
        AbstractToolPanel panel = currentPanel(editor);
        shownView(panel);
        return panel;
    }

    /** The list's row that shows the label, in full on the screen. */
    private static View row(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = (TextView) DefaultViewHolder.findFirst(row, TextView.class);
            if (text != null && label.contentEquals(text.getText()) && row.getLeft() >= 0 && row.getRight() <= list.getWidth()) {
                assertTrue(row.isShown() && row.getHeight() > 0);
                return row;
            }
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

    /** A finger's drag along the view's middle, from and to the given parts of its width. */
    private void drag(View view, float from, float to) {
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        float width = view.getWidth() - 1;
        long start = SystemClock.uptimeMillis();
        touch(start, start, MotionEvent.ACTION_DOWN, at[0] + width * from, y);
        touch(start, start + 50, MotionEvent.ACTION_MOVE, at[0] + width * (from + to) / 2f, y);
        touch(start, start + 100, MotionEvent.ACTION_MOVE, at[0] + width * to, y);
        touch(start, start + 150, MotionEvent.ACTION_UP, at[0] + width * to, y);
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

    @After
    public void tearDown() {
        SettingsMode.VESDK.licensedFeatures = new ToolFeature[0];
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
