package video.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.os.Bundle;
import android.view.Surface;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.editor.actions.EditorSaveCallback;
import composition.SettingsParcelable;
import editor.VideoClip;
import kotlin.jvm.internal.Ref;
import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.decoder.AudioSource;
import ly.img.android.pesdk.backend.decoder.VideoSource;
import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings;
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.flutter.video_editor_sdk.FlutterVESDKActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/**
 * A composition of two clips, exported from the video editor, is encoded with the sound of both
 * clips: the muxer starts once the video and the audio track are in, and the audio track holds
 * the first clip's sound and then the second's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoCompositionExporterTest.ShadowEncoderInput.class)
public class VideoCompositionExporterTest {
    private static final String AUDIO = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final String VIDEO = MediaFormat.MIMETYPE_VIDEO_AVC;

    /**
     * A 1 s clip: a video track at 10 frames a second and a stereo sound track whose first 0.2 s
     * of samples are all level.
     */
    private static Uri clip(Application app, String name, short level) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        Uri uri = Uri.fromFile(file);
        DataSource source = DataSource.toDataSource(app, uri, null);
        MediaFormat picture = MediaFormat.createVideoFormat(VIDEO, 64, 48);
        picture.setLong(MediaFormat.KEY_DURATION, 1_000_000L);
        picture.setInteger(MediaFormat.KEY_FRAME_RATE, 10);
        ShadowMediaExtractor.addTrack(source, picture, new byte[0]);
        ByteBuffer sound = ByteBuffer.allocate(35280).order(AudioSource.PCM_BYTE_ORDER);
        for (int i = 0; i < 17640; i++) {
            sound.putShort(level);
        }
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat(AUDIO, 44100, 2), sound.array());
        return uri;
    }

    /** The device's encoder gives an input surface (Robolectric's codec gives none). */
    @Implements(MediaCodec.class)
    public static class ShadowEncoderInput extends ShadowMediaCodec {
        @Implementation
        protected Surface createInputSurface() {
            return new Surface(new SurfaceTexture(0));
        }
    }

    /** The picture encoder's output format comes late: the sound's first samples are out before the picture's track. */
    @Implements(MediaCodec.class)
    public static class ShadowLateVideoFormat extends ShadowEncoderInput {
        @Implementation
        protected MediaFormat getOutputFormat() {
            MediaFormat format = super.getOutputFormat();
            if (VIDEO.equals(format.getString(MediaFormat.KEY_MIME))) {
                try {
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return format;
        }
    }

    /** The device's EGL, counting the contexts made and not yet destroyed. */
    @Implements(EGL14.class)
    public static class ShadowCountedContexts extends ShadowEGL14 {
        static int live;

        @Implementation
        protected static EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attributes, int offset) {
            live++;
            return ShadowEGL14.eglCreateContext(display, config, share, attributes, offset);
        }

        @Implementation
        protected static boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
            live--;
            return true;
        }
    }

    /** Render threads that earlier tests left are woken first (see RenderThreads). */
    @Before
    public void wakeLeftoverRenderThreads() {
        RenderThreads.wakeLeftovers();
    }

    @Test(timeout = 120_000)
    public void aCompositionExportsWithItsSound() throws Exception {
        exportsBothClipsSounds();
    }

    /** Sound that is encoded before the muxer has started waits for it, and the export ends. */
    @Test(timeout = 120_000)
    @Config(shadows = ShadowLateVideoFormat.class)
    public void soundBeforeThePicturesTrackIsWrittenOnceTheMuxerStarts() throws Exception {
        exportsBothClipsSounds();
    }

    /** An export over a longer file of the same name replaces it: nothing of the old file stays behind the new one. */
    @Test(timeout = 120_000)
    public void anExportOverALongerFileLeavesNoneOfIt() throws Exception {
        exportsBothClipsSounds("export");
    }

    /** The encoder surface of an export on a thread with no context destroys the context made for it. */
    @Test
    @Config(shadows = ShadowCountedContexts.class)
    public void aHeadlessExportsContextIsDestroyedOnRelease() {
        int before = ShadowCountedContexts.live;
        new ListItem(new Surface(new SurfaceTexture(0))).release();
        assertEquals(before, ShadowCountedContexts.live);
    }

    private void exportsBothClipsSounds() throws Exception {
        exportsBothClipsSounds(null);
    }

    private void exportsBothClipsSounds(String outputName) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // The device's codecs: the clips' sound is decoded, the export's sound and pictures encoded.
        ShadowMediaCodec.addDecoder(AUDIO, new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        ShadowMediaCodec.addEncoder(AUDIO, new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        ShadowMediaCodec.addEncoder(VIDEO, new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
        level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel4;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(VIDEO, 1920, 1080)).setIsEncoder(true)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{level})
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build())
                .build());

        Uri first = clip(app, "first.mp4", (short) 300);
        Uri second = clip(app, "second.mp4", (short) 700);
        SettingsList settings = new SettingsList(SettingsMode.VESDK);
        settings.getModel(LoadSettings.class).setSource(first);
        settings.getModel(VideoEditorSaveSettings.class).setOutputFolder(app.getFilesDir().getPath());
        if (outputName != null) {
            settings.getModel(VideoEditorSaveSettings.class).setOutputName(outputName);
            ByteBuffer old = ByteBuffer.allocate(1 << 20).order(AudioSource.PCM_BYTE_ORDER);
            while (old.hasRemaining()) {
                old.putShort((short) 900);
            }
            Files.write(new File(app.getFilesDir(), outputName + ".mp4").toPath(), old.array());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settings);
        Intent intent = new Intent(app, FlutterVESDKActivity.class).putExtra("SETTINGS_LIST", bundle);
        PhotoEditorActivity activity = Robolectric.buildActivity(FlutterVESDKActivity.class, intent).setup().get();

        // The second clip joins the composition as addVideoPart adds it behind the licence's
        // composition check.
        VideoCompositionSettings composition = activity.getStateHandler().getStateModel(VideoCompositionSettings.class);
        VideoClip clip = new VideoClip(new SettingsParcelable(VideoSource.create(second), 0L, -1L));
        clip.setSettings(composition);
        composition.getPartsLock().writeLock().lock();
        try {
            composition.getParts().add(clip);
        } finally {
            composition.getPartsLock().writeLock().unlock();
        }
        VideoCompositionSettings.resetTrimForFirstPart(composition);

        EditorSaveState saveState = activity.getStateHandler().getStateModel(EditorSaveState.class);
        Ref.BooleanRef export = new Ref.BooleanRef();
        export.element = true;
        new EditorSaveCallback(activity, saveState, export).onStart();
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        if (!activity.isFinishing()) {
            fail(RenderThreads.describe());
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The export went through both clips' frames.
        assertTrue(activity.getStateHandler().getStateModel(VideoState.class).presentationTime >= 1_000_000_000L);
        // The muxer wrote the encoded sound (the encoder passes it on): the first clip's, then the second's.
        ByteBuffer written = ByteBuffer.wrap(Files.readAllBytes(new File(saveState.getOutputUri().getPath()).toPath()))
                .order(AudioSource.PCM_BYTE_ORDER);
        List<Short> levels = new ArrayList<>();
        while (written.remaining() >= 2) {
            short sample = written.getShort();
            if (sample != 0 && (levels.isEmpty() || levels.get(levels.size() - 1) != sample)) {
                levels.add(sample);
            }
        }
        assertEquals(List.of((short) 300, (short) 700), levels);
    }
}
