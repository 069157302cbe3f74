/*
 * Exercises ActionAdapter, which takes one object plus a number and is then called through
 * whichever callback or function interface a library expects. The interfaces tested are a
 * CallbackToFutureAdapter resolver, a Task-returning function of a client, cursor decoders, a
 * codec score, a session configured callback, Player listener events, a LiveData observer and
 * several single-value callbacks. Each test builds the wrapped object, calls the adapter through
 * the interface under test, and checks the effect on that object or the value handed on. await
 * polls a Task while idling the main looper.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.MatrixCursor;
import android.os.Looper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;

import app.tasks.Recorder;

import audio.AudioSource;

import batch.WriteBatch;

import camera.StreamState;
import camera.SurfaceRequest;

import camera2.CameraControl;
import camera2.CaptureSession;
import camera2.CaptureSessionImpl;
import camera2.PreCaptureTask;
import camera2.ScreenFlashTask;
import camera2.SessionRepository;
import camera2.TorchTask;

import client.ClientCore;
import client.Target;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import fetch.EntryDecoder;
import fetch.FetchRequest;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import player.ListenerBridge;
import player.PlayerImpl;

import requests.ListenRequest;
import requests.ReadRequest;
import requests.WriteRequest;

import storage.BlobDecoder;

import surfaces.DeferredSurface;

@RunWith(RobolectricTestRunner.class)
public class ActionAdapterTest {
    @Test
    public void completersOfTheCapturePipelineDriveTheCameraAndCompleteTheirFutures() throws Exception {
        CameraControl camera = new CameraControl();
        PreCaptureTask precapture = new PreCaptureTask(camera);
        AudioSource audio = new AudioSource(MoreExecutors.directExecutor());
        // getFuture hands each adapter its completer right away. The three futures in this list
        // must each complete with null within a second.
        List<ListenableFuture<Object>> futures = List.of(
                CallbackToFutureAdapter.getFuture(new ActionAdapter(new TorchTask(camera), 7)),
                CallbackToFutureAdapter.getFuture(new ActionAdapter(precapture, 3)),
                CallbackToFutureAdapter.getFuture(new ActionAdapter(audio, 0)));
        CameraControl flashOnly = new CameraControl();
        // This one runs on its own camera with FlashConfig(false). Its future is not kept; the
        // only check is that this camera's torch stays off.
        CallbackToFutureAdapter.getFuture(new ActionAdapter(new ScreenFlashTask(flashOnly, new ScreenFlashTask.FlashConfig(false)), 6));
        // Unlike the three above, the fetch future completes with the supplier's value, "fetched".
        ListenableFuture<Object> fetch = CallbackToFutureAdapter.getFuture(new ActionAdapter(new FetchRequest(() -> "fetched"), 13));

        for (ListenableFuture<Object> future : futures) {
            assertNull(future.get(1, TimeUnit.SECONDS));
        }
        assertTrue(camera.torchOn);
        assertTrue(precapture.result.precaptureTriggered);
        // Exactly one precapture reached the camera.
        assertEquals(1, camera.precaptures);
        assertTrue(audio.released);
        assertFalse(flashOnly.torchOn);
        assertEquals("fetched", fetch.get(1, TimeUnit.SECONDS));
    }

    @Test
    public void documentStoreRequestsWriteReadAndCommitOnTheClientQueue() throws Exception {
        ClientCore client = new ClientCore();
        Target target = new Target("notes");
        // Each write returns a Task that is awaited before the next starts, so the read below sees
        // "a", "b" then "c" in that order.
        await((Task<?>) new ActionAdapter(new WriteRequest(target, List.of("a", "b")), 0).apply(client));
        await((Task<?>) new ActionAdapter(new WriteBatch().set(target, "c"), 3).apply(client));

        assertEquals(List.of("a", "b", "c"), await((Task<?>) new ActionAdapter(new ReadRequest(List.of(target)), 1).apply(client)));
        // After terminate, apply for the listen request throws IllegalStateException at once
        // rather than returning a failed Task.
        client.terminate();
        assertThrows(IllegalStateException.class, () -> new ActionAdapter(new ListenRequest(List.of(target)), 2).apply(client));
        // Draining the main looper here keeps anything the client posted from running during a
        // later test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storedRowsAreDecodedFromTheirColumnsInEachOrder() {
        byte[] blob = "doc".getBytes(StandardCharsets.UTF_8);
        // Both cursors hold the same row with the columns in opposite order. BlobDecoder reads the
        // blob-first cursor and EntryDecoder the value-first one, and each must give the entry 7 →
        // "doc".
        MatrixCursor blobFirst = new MatrixCursor(new String[] {"blob", "value"});
        blobFirst.addRow(new Object[] {blob, 7});
        blobFirst.moveToFirst();
        MatrixCursor indexFirst = new MatrixCursor(new String[] {"value", "blob"});
        indexFirst.addRow(new Object[] {7, blob});
        indexFirst.moveToFirst();

        assertEquals(Map.entry(7, "doc"), new ActionAdapter(new BlobDecoder(), 4).apply(blobFirst));
        assertEquals(Map.entry(7, "doc"), new ActionAdapter(new EntryDecoder(), 5).apply(indexFirst));
        blobFirst.close();
        indexFirst.close();
    }

    @Test
    public void aDecoderScoresOnlyForItsOwnMimeType() {
        // This codec info is for video/avc. A Format with the same sample MIME type scores 1; a
        // video/hevc Format scores 0.
        MediaCodecInfo avc = MediaCodecInfo.newInstance("c2.avc", "video/avc", "video/avc", null, false, false, false, false, false);

        assertEquals(1, new ActionAdapter(new Format.Builder().setSampleMimeType("video/avc").build(), 0).score(avc));
        assertEquals(0, new ActionAdapter(new Format.Builder().setSampleMimeType("video/hevc").build(), 0).score(avc));
    }

    @Test
    public void aConfiguredSessionReleasesTheOlderOnesAndIsTold() {
        SessionRepository repository = new SessionRepository();
        List<CaptureSession> told = new ArrayList<>();
        DeferredSurface surface = new DeferredSurface();
        // The older session owns a deferred surface and is already configured. The new session is
        // still in creatingSessions.
        CaptureSessionImpl older = new CaptureSessionImpl(repository, told::add, new ArrayList<>(List.of(surface)));
        repository.configuredSessions.add(older);
        CaptureSessionImpl session = new CaptureSessionImpl(repository, told::add, null);
        repository.creatingSessions.add(session);

        new ActionAdapter(session, 0).onConfigured(session);

        // Configuring the new session closes the older one's deferred surface, sets its list to
        // null and closes it. The new session stays open, is reported to the callback once, and
        // leaves creatingSessions, so the repository then holds the older session followed by the
        // new one.
        assertTrue(surface.closed);
        assertNull(older.deferredSurfaces);
        assertTrue(older.closeTracker.closed);
        assertFalse(session.closeTracker.closed);
        assertEquals(List.of(session), told);
        assertEquals(List.of(older, session), repository.getSessions());
        assertTrue(repository.creatingSessions.isEmpty());
    }

    @Test
    public void playerEventsReachTheListener() {
        List<Object> events = new ArrayList<>();
        Player.Listener listener = new Player.Listener() {
            @Override
            public void onTracksChanged(Tracks tracks) {
                events.add(tracks);
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                events.add(videoSize);
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                events.add(mediaMetadata);
            }
        };
        PlayerImpl player = new PlayerImpl();
        player.metadata = new MediaMetadata.Builder().setTitle("clip").build();
        VideoSize size = new VideoSize(640, 480);

        // Each adapter sends one event, in the order they are invoked: the Tracks with 23, the
        // VideoSize with 0, and the player's metadata through the ListenerBridge with 22.
        new ActionAdapter(Tracks.EMPTY, 23).invoke(listener);
        new ActionAdapter(size, 0).invoke(listener);
        new ActionAdapter(new ListenerBridge(player), 22).invoke(listener);

        assertEquals(List.of(Tracks.EMPTY, size, player.metadata), events);
    }

    @Test
    public void singleCallbacksHandTheirValueOn() {
        List<Object> got = new ArrayList<>();
        // The function sits inside a Compose MutableState. The adapter wrapping that state is
        // registered as a LiveData observer, so setValue hands "changed" to the function held in
        // the state.
        MutableState<Function1<Object, Unit>> callback = SnapshotStateKt.mutableStateOf(value -> {
            got.add(value);
            return Unit.INSTANCE;
        }, SnapshotStateKt.structuralEqualityPolicy());
        MutableLiveData<String> data = new MutableLiveData<>();
        data.observeForever(new ActionAdapter(callback, 0));
        data.setValue("changed");
        Exception error = new IllegalStateException("failed");
        // The error, the handler's result and the surface request reach got in the order they are
        // called. The recorder instead stores the stream state it is given.
        new ActionAdapter(error, 0).accept((sessions.ErrorListener) got::add);
        Recorder recorder = new Recorder();
        new ActionAdapter(recorder, 0).onNewValue(StreamState.ACTIVE);
        new ActionAdapter((camera2.ResultHandler) got::add, 0).onResult("result");
        SurfaceRequest request = new SurfaceRequest();
        new ActionAdapter((camera.SurfaceProvider) got::add, 0).onSurfaceRequested(request);

        assertEquals(List.of("changed", error, "result", request), got);
        assertSame(StreamState.ACTIVE, recorder.streamState);
        // Runs any main-looper work these callbacks posted before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object await(Task<?> task) throws InterruptedException {
        // Polls for up to 5 s of wall-clock time. If the task is still incomplete after that,
        // getResult is called anyway and throws there.
        long end = System.currentTimeMillis() + 5000;
        while (!task.isComplete() && System.currentTimeMillis() < end) {
            // Continuations of the document store's tasks run on the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // getResult rethrows a task failure as a RuntimeExecutionException, so a failed write or
        // read fails the test at this point.
        return task.getResult();
    }
}
