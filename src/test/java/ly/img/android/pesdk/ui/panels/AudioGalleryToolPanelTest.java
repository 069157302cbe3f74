/*
 * Checks that the audio gallery panel lists the tracks of the first configured folder, and that
 * picking one makes it the overlay. The panel is built on a hand-made state handler rather than
 * through a full editor start. The test registers one track asset and a one-item folder, then
 * inflates the panel's layout through a context that exposes the handler. It then calls preAttach,
 * onAttached, the item click listener and onBeforeDetach in that order. The chosen track shows
 * first on the audio UI state and, after the accepting detach, on the audio overlay settings.
 */
package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import app.editor.actions.EditorActivity2;
import app.settings.StateHandler;
import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.decoder.AudioSource;
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigAudio;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateAudio;
import ly.img.android.pesdk.ui.panels.item.AudioItem;
import ly.img.android.pesdk.ui.panels.item.FolderItem;
import tools.ToolInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Robolectric runs the test on the JVM against a simulated Android framework, so the panel
 * inflates real layouts without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioGalleryToolPanelTest {

    /** The editor activity that the panel's session belongs to (its fragments live there). */
    public static final class EditorHost extends EditorActivity2 {
    }

    @Test
    public void galleryListsTheConfiguredTracksAndTheChosenOneBecomesTheAudioOverlay() throws InterruptedException {
        AppContext.init(RuntimeEnvironment.getApplication());
        // The editor's base tool, as the editor's start registers it.
        UiState.toolRegistry.put(new ToolInfo("imgly_tool_mainmenu", MenuToolPanel.class));
        // get() only creates the activity instance without running its lifecycle; it serves as the
        // handler's host.
        EditorHost host = Robolectric.buildActivity(EditorHost.class).get();
        StateHandler handler = new StateHandler(host, SettingsMode.VESDK, new SettingsList(SettingsMode.VESDK));
        AudioTrackAsset song = new AudioTrackAsset("song", AudioSource.create(Uri.parse("file:///music/song.m4a")));
        // The asset id "song" matches the AudioItem key below; the assertSame after the click
        // depends on that match.
        handler.getStateModel(AssetConfig.class).getOrCreateAssetMap(AudioTrackAsset.class).put(song);
        AudioItem songItem = new AudioItem("song", "Song", null);
        FolderItem folder = new FolderItem("music", "Music", null, new ArrayList<>(Arrays.asList(songItem)));
        handler.getStateModel(UiConfigAudio.class).getAudioTrackLists().add(folder);

        AudioGalleryToolPanel panel = new AudioGalleryToolPanel(handler);
        // Views inflated with this context can reach the handler through the StateHandlerOwner
        // interface.
        Context editor = new OwnerContext(handler);
        // LayoutInflater.from on a ContextWrapper yields an inflater bound to the wrapped
        // application, so cloneInContext rebinds it and the inflated views get the owner context.
        View view = LayoutInflater.from(editor).cloneInContext(editor).inflate(panel.getLayoutResource(), null);
        panel.preAttach(editor, view);
        panel.onAttached(editor, view);
        // The first category opens: its tracks are listed.
        assertEquals(1, panel.audioListAdapter.getItemCount());

        panel.audioListAdapter.itemClickListener.onItemClick(songItem);
        assertSame(song, handler.getStateModel(UiStateAudio.class).audioTrack);

        // Accepting closes the panel; the chosen track becomes the overlay on the main thread.
        panel.onBeforeDetach(view, false);
        AudioOverlaySettings overlay = handler.getStateModel(AudioOverlaySettings.class);
        // The main looper does not run posted tasks by itself here. Each pass sleeps 20 ms and
        // then runs what is queued, stopping once the overlay is set or after 100 passes (about
        // two seconds).
        for (int i = 0; i < 100 && overlay.getAudioOverlay() == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(song, overlay.getAudioOverlay());
    }

    /**
     * Wraps the application context and hands out the one handler it was given.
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
