/*
 * Drives each editor's Save button from start to finish under Robolectric and checks what comes
 * back. The camera test reads the camera's result after the editor's result is forwarded to it.
 * The PNG test and the video export test read the editor's own result or the content resolver's
 * recorded insert. The shared save helper taps the button through the decor view and grants any
 * permission the editor requested. It then pumps the main looper until the activity finishes.
 * startVideoEditor pairs a small placeholder file with a fake extractor track, then starts the
 * video editor with the given output type and folder. Leftover render threads are woken before
 * each test, and tearDown empties the PESDK licensed features.
 */
package ly.img.android.pesdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import license.AppContext;
import license.SettingsMode;
import license.ToolFeature;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;
import ly.img.flutter.video_editor_sdk.FlutterVESDKActivity;
import output.ResultCode;
import video.export.RenderThreads;
import video.export.VideoCompositionExporterTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/** The editors' save, from their starts: the photo camera's, the photo editor's and the video editor's. */
@RunWith(RobolectricTestRunner.class)
public class EditorSaveTest {
    /**
     * MIME types under which the video test registers its fake encoders: AAC for audio and AVC for
     * video.
     */
    private static final String AUDIO = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final String VIDEO = MediaFormat.MIMETYPE_VIDEO_AVC;

    /** Render threads that earlier tests left are woken first (see RenderThreads). */
    @Before
    public void wakeLeftoverRenderThreads() {
        RenderThreads.wakeLeftovers();
    }

    @After
    public void tearDown() {
        // The feature list lives on the enum constant, so it outlasts the test instance. Resetting
        // it to an empty array keeps a licence granted in one test from enabling tools in the
        // next.
        SettingsMode.PESDK.licensedFeatures = new ToolFeature[0];
    }

    /** Camera on a phone's screen, a tap on the shutter, the editor with the picture, Save tapped: the camera's caller gets a JPEG of the picture's size. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aCameraPictureSavedInTheEditorReachesTheCamerasCallerAsAJpeg() throws Exception {
        // The camera is started and tapped with CameraPreviewActivityTest's helpers, so it is
        // driven the same way as in its own tests.
        CameraPreviewActivity camera = CameraPreviewActivityTest.startLicensed();

        CameraPreviewActivityTest.tap(camera, camera.findViewById(R.id.pesdk_shutter_button_take_picture));
        // The looper is polled up to 50 times, 100 ms apart (about 5 s in all), until the camera
        // has started the editor for a result. The sleep gives the capture time to post work, and
        // each idle runs what was posted.
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            started = shadowOf(camera).getNextStartedActivityForResult();
        }
        assertNotNull(started);
        // Robolectric records started activities instead of launching them, so the editor is built
        // by hand from the captured intent.
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, started.intent).setup().get();
        // The picture the camera handed to the editor is read from LoadSettings' source path, so
        // its size can be compared with the saved JPEG.
        BufferedImage picture = ImageIO.read(new File(editor.getStateHandler().getStateModel(LoadSettings.class).getSource().getPath()));

        save(editor);
        // The editor's result code and intent are delivered to the camera as its activity result.
        // The assertions that follow read the camera's result, not the editor's, so they cover the
        // camera forwarding the result to its own caller.
        shadowOf(camera).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Uri result = shadowOf(camera).getResultIntent().getParcelableExtra("RESULT_URI");
        assertTrue(result.getPath().endsWith(".jpg"));
        BufferedImage saved = ImageIO.read(new File(result.getPath()));
        assertNotNull(saved);
        // With no edits made, the saved JPEG must keep the captured picture's width and height.
        assertEquals(picture.getWidth(), saved.getWidth());
        assertEquals(picture.getHeight(), saved.getHeight());
    }

    /** A plain photo editor settings list with a PNG source: Save gives RESULT_OK with the exported PNG. */
    @Test
    public void aPlainSettingsListWithAPngSavesThePng() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        File image = new File(app.getCacheDir(), "mine.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A blank 40x30 ARGB bitmap is written as a PNG at full quality. Its 40 and 30 come
            // back as the saved image's width and height below.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SettingsList settings = new SettingsList(SettingsMode.PESDK);
        settings.getModel(LoadSettings.class).setSource(Uri.fromFile(image));
        Bundle bundle = new Bundle();
        // The settings list goes in as a Parcelable under "BUNDLE" inside a Bundle, which goes
        // under the "SETTINGS_LIST" extra. Every editor start in these tests uses this same
        // nesting.
        bundle.putParcelable("BUNDLE", settings);
        Intent intent = new Intent(app, PhotoEditorActivity.class).putExtra("SETTINGS_LIST", bundle);
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();

        save(editor);

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Uri result = shadowOf(editor).getResultIntent().getParcelableExtra("RESULT_URI");
        // No export format is set on this settings list, and the result still comes back as a .png
        // of the source's size.
        assertTrue(result.getPath().endsWith(".png"));
        BufferedImage saved = ImageIO.read(new File(result.getPath()));
        assertEquals(40, saved.getWidth());
        assertEquals(30, saved.getHeight());
    }

    /** The video editor's Save on a 4 s clip exports an .mp4 in the save folder; a gallery output's entry is a video/mp4. */
    @Test
    @Config(shadows = VideoCompositionExporterTest.ShadowEncoderInput.class)
    public void theVideoEditorsExportIsAnMp4() throws Exception {
        // The device's encoders, as VideoCompositionExporterTest gives them.
        ShadowMediaCodec.addEncoder(AUDIO, new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        ShadowMediaCodec.addEncoder(VIDEO, new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        // Declares an AVC encoder in the shadow codec list: High profile, level 4, a 1920x1080
        // format and surface colour input. With it, a codec-list lookup for an AVC encoder finds
        // one.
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
        // First pass: TEMP output into the app's files directory. The file named by RESULT_URI
        // must sit directly in that folder and end in .mp4.
        FlutterVESDKActivity editor = startVideoEditor(ResultCode.TEMP, RuntimeEnvironment.getApplication().getFilesDir().getPath());
        save(editor);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Uri result = shadowOf(editor).getResultIntent().getParcelableExtra("RESULT_URI");
        File output = new File(result.getPath());
        assertEquals(editor.getFilesDir(), output.getParentFile());
        assertTrue(output.getName().endsWith(".mp4"));

        // Second pass: GALLERY_URI with the relative folder "Movies". This output goes through the
        // content resolver, so the check is made on the insert the shadow resolver recorded, not
        // on a file.
        FlutterVESDKActivity galleryEditor = startVideoEditor(ResultCode.GALLERY_URI, "Movies");
        save(galleryEditor);
        ShadowContentResolver resolver = shadowOf(galleryEditor.getContentResolver());
        // The last recorded insert is the one made by the second save.
        ShadowContentResolver.InsertStatement entry = resolver.getInsertStatements().get(resolver.getInsertStatements().size() - 1);
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, entry.getUri());
        assertEquals("video/mp4", entry.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }

    /**
     * Both passes share this setup, which differs only in output type and folder.
     */
    private static FlutterVESDKActivity startVideoEditor(ResultCode outputType, String folder) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        File file = new File(app.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds only 16 zero bytes. The shadow extractor supplies the track's format,
            // so the contents are never parsed as video.
            out.write(new byte[16]);
        }
        Uri video = Uri.fromFile(file);
        // The device's extractor finds one 4 s video track in the file.
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 64, 48);
        // KEY_DURATION is in microseconds, so 4,000,000 µs is the 4 s clip. At 10 frames a second
        // that is 40 frames.
        format.setLong(MediaFormat.KEY_DURATION, 4_000_000L);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 10);
        // The track is keyed by a DataSource built from the same URI that becomes LoadSettings'
        // source, so an extractor opened on that URI reports this format. The sample data is
        // empty.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, video, null), format, new byte[0]);
        SettingsList settings = new SettingsList(SettingsMode.VESDK);
        settings.getModel(LoadSettings.class).setSource(video);
        settings.getModel(VideoEditorSaveSettings.class).setOutputFolder(folder);
        settings.getModel(VideoEditorSaveSettings.class).setOutputType(outputType);
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settings);
        Intent intent = new Intent(app, FlutterVESDKActivity.class).putExtra("SETTINGS_LIST", bundle);
        return Robolectric.buildActivity(FlutterVESDKActivity.class, intent).setup().get();
    }

    /** A tap on the editor's Save (at the on-screen centre of the button), the system's permission answer granted, until the editor finishes. */
    private static void save(EditorActivity editor) throws Exception {
        View button = editor.findViewById(R.id.imgly_view_editor_activity_save_button);
        // Idling first lets layout run, so the button has its size and position before the check
        // and the tap.
        ShadowLooper.idleMainLooper();
        // A button that isn't shown or has zero width would make the tap at its centre miss, so
        // the test fails here with a clear cause.
        assertTrue(button.isShown() && button.getWidth() > 0);
        int[] at = new int[2];
        // Window coordinates are used because the events go to the decor view, whose origin is the
        // window's.
        button.getLocationInWindow(at);
        long start = SystemClock.uptimeMillis();
        // DOWN then UP with the same time and position make a plain click, not a drag or a long
        // press.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(start, start, action, at[0] + button.getWidth() / 2f, at[1] + button.getHeight() / 2f, 0);
            editor.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
        // Robolectric records a permission request instead of showing a dialog. When one was made,
        // the permissions are granted on the application and the editor's callback is called
        // directly. The callback's result array is all zeros, and each zero equals
        // PackageManager.PERMISSION_GRANTED.
        ShadowActivity.PermissionsRequest asked = shadowOf(editor).getLastRequestedPermission();
        if (asked != null) {
            shadowOf(editor.getApplication()).grantPermissions(asked.requestedPermissions);
            editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
        // Waits up to 300 rounds of 100 ms (about 30 s) for the editor to finish. The sleeps give
        // the export's background work time to run, and each idle runs what that work posted to
        // the main thread.
        for (int i = 0; i < 300 && !editor.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        if (!editor.isFinishing()) {
            // On timeout the failure message is RenderThreads' description, which shows where the
            // export stalled.
            fail(RenderThreads.describe());
        }
    }
}
