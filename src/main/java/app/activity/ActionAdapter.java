/*
 * Adapts many unrelated callback interfaces onto one object that holds a target and a kind number.
 * attach, apply and invoke switch on kind to pick a behaviour and cast target to the type that
 * behaviour needs. The other methods ignore kind and always cast target to one fixed type. A
 * caller must therefore pair each kind with the matching target class and call only the method
 * that behaviour belongs to, or the cast fails with ClassCastException. Both fields are final, so
 * every behaviour acts on the target or on the argument, never on the adapter itself.
 */
package app.activity;

import android.database.Cursor;
import android.os.SystemClock;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.lifecycle.J_2;

import androidx.compose.runtime.State;

import audio.AudioSource;

import batch.WriteBatch;

import callables.IndexedCallable;

import kotlin.jvm.functions.Function1;

import camera.PreviewDefaults;
import camera.PreviewUseCase;
import camera.StreamState;
import camera.SurfaceProvider;
import camera.SurfaceRequest;
import camera.ValueObserver;

import camera2.CameraSessionController;
import camera2.CaptureSession;
import camera2.CaptureSessionImpl;
import camera2.PostCaptureTask;
import camera2.PreCaptureTask;
import camera2.PrecaptureController;
import camera2.ResultHandler;
import camera2.ResultWaiter;
import camera2.ScreenFlashTask;
import camera2.SessionRepository;
import camera2.TorchTask;

import capture.MultiArgRunnable;
import capture.RequestCompleteListener;

import client.ClientCore;
import client.Target;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import codec.Scorer;

import com.google.android.gms.tasks.TaskCompletionSource;

import common.ListenerEvent;
import common.ValueConsumer;

import component.TaskRunnable;

import conversions.ResultContinuation;

import fetch.EntryDecoder;
import fetch.FetchRequest;

import futures.CompleterResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import logging.Logger;

import mapping.Mapper;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.video.VideoSize;

import player.ListenerBridge;
import player.PlayerImpl;

import processing.DeferredTask;
import processing.SettableFutureHolder;
import processing.SurfaceOutput;

import requests.ListenRequest;
import requests.ReadRequest;
import requests.WriteRequest;

import result.ResultCallback;

import sessions.ErrorListener;

import storage.BlobDecoder;

import com.google.android.exoplayer2.text.CueGroup;

import surfaces.DeferredSurface;

import app.tasks.Recorder;

public final class ActionAdapter implements ResultCallback, CompleterResolver, J_2, SurfaceProvider, ValueObserver, ListenerEvent, ValueConsumer, Scorer, Mapper {
    // Selects which of the bundled behaviours this instance performs.
    public final int kind;
    /**
     * Each behaviour casts this object to its own type; it is set once by the constructor and
     * never replaced.
     */
    public final Object target;

    public ActionAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Serves as a future-adapter attach step. Each branch stores the completer on the target for
     * later, passes it to work that will complete it, or sets it at once, and returns a label
     * describing the future for debugging.
     */
    @Override
    public Object attach(Completer completer) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                {
                    CameraSessionController controller = (CameraSessionController) target;
                    // Fails with NullPointerException on a null controller before anything is
                    // queued. The kind 2 runnable receives the completer, so the future resolves
                    // when that runnable runs on the controller's executor.
                    controller.getClass();
                    TaskRunnable runnable = new TaskRunnable(2, controller, completer);
                    controller.executor.execute(runnable);
                    return "updateSessionConfigAsync";
                }
            case 3:
                {
                    PreCaptureTask task = (PreCaptureTask) target;
                    // The completer goes to the precapture control, and the flag is set right
                    // after the trigger call, before the precapture itself has finished.
                    task.control.precaptureControl.triggerPrecapture(completer);
                    task.result.precaptureTriggered = true;
                    return "AePreCapture";
                }
            case 4:
                {
                    ((PostCaptureTask) target).control.postCaptureControl.complete();
                    // The future completes as soon as post-capture completion is signalled, with
                    // nothing else awaited.
                    completer.set(null);
                    return "invokePostCaptureFuture";
                }
            case 5:
                ((ResultWaiter) target).completer = completer;
                return "waitFor3AResult";
            case 6:
                {
                    ScreenFlashTask task = (ScreenFlashTask) target;
                    // Both branches complete the future at once. When the torch is required it is
                    // switched on first, but nothing beyond the enableTorch call is awaited.
                    if (!task.flashConfig.isTorchRequired()) {
                        completer.set(null);
                    } else {
                        Logger.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: enable torch");
                        task.control.enableTorch(true);
                        completer.set(null);
                    }
                    return "EnableTorchInternal";
                }
            case 7:
                ((TorchTask) target).control.torchControl.setTorch(completer, true);
                return "TorchOn";
            case 8:
                {
                    PrecaptureController controller = (PrecaptureController) target;
                    controller.getClass();
                    // Same pattern as kind 1, but it queues the kind 9 runnable on the precapture
                    // controller's executor.
                    TaskRunnable runnable = new TaskRunnable(9, controller, completer);
                    controller.executor.execute(runnable);
                    return "triggerAePrecapture";
                }
            case 10:
                {
                    RequestCompleteListener listener = (RequestCompleteListener) target;
                    listener.completer = completer;
                    // The label embeds the listener's own toString.
                    return "RequestCompleteListener[" + listener + "]";
                }
            case 13:
                {
                    FetchRequest request = (FetchRequest) target;
                    request.getClass();
                    // Runs the fetch as a kind 27 runnable on the executor from
                    // com.bumptech.glide.e_2.D(). The label carries the attach time in uptime
                    // milliseconds.
                    com.bumptech.glide.e_2.D().execute(new TaskRunnable(27, request, completer));
                    return request + " [fetch@" + SystemClock.uptimeMillis() + "]";
                }
            case 14:
                {
                    SettableFutureHolder holder = (SettableFutureHolder) target;
                    holder.completer = completer;
                    // Stores the completer for the holder to set later; the label includes the
                    // holder's hash code.
                    return "SettableFuture hashCode: " + holder.hashCode();
                }
            case 15:
                ((SurfaceOutput) target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            // Any kind not listed above, such as 0, 2, 9 or anything above 15, is treated as an
            // audio source release and runs on that source's executor.
            default:
                {
                    AudioSource source = (AudioSource) target;
                    source.executor.execute(new DeferredTask(13, source, completer));
                    return "AudioSource-release";
                }
        }
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        // Ignores kind and forwards the request unchanged to the provider held as target.
        SurfaceProvider provider = (SurfaceProvider) target;
        PreviewDefaults defaults = PreviewUseCase.DEFAULTS;
        provider.onSurfaceRequested(request);
    }

    @Override
    public void accept(Object listener) {
        // target must be an Exception. Any other Throwable, such as an Error, fails the cast
        // before the listener is called.
        Throwable error = (Throwable) target;
        ((ErrorListener) listener).onError((Exception) error);
    }

    /**
     * Kinds 0 to 2 check that the client is not terminated before scheduling work, and each
     * returns a task. Kind 3 commits a batch. Kind 4 and any other kind decode one cursor row.
     */
    @Override
    public Object apply(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    WriteRequest request = (WriteRequest) target;
                    ClientCore client = (ClientCore) value;
                    Target queryTarget = request.query.target;
                    List items = request.items;
                    // This check runs before the task source is created, so a terminated client
                    // throws instead of returning a task.
                    client.verifyNotTerminated();
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    MultiArgRunnable runnable = new MultiArgRunnable(client, queryTarget, items, source, 10);
                    client.queue.enqueue(runnable);
                    // The queued runnable receives source, and the returned task completes through
                    // it.
                    return source.getTask();
                }
            case 1:
                {
                    ReadRequest request = (ReadRequest) target;
                    ClientCore client = (ClientCore) value;
                    request.getClass();
                    client.verifyNotTerminated();
                    IndexedCallable callable = new IndexedCallable(5, client, request.keys);
                    // The submitted lookup's task is passed through a kind 2 ResultContinuation
                    // before it is returned.
                    return client.queue.executor.submit(callable).continueWith(new ResultContinuation(2));
                }
            case 2:
                {
                    ListenRequest request = (ListenRequest) target;
                    ClientCore client = (ClientCore) value;
                    request.getClass();
                    client.verifyNotTerminated();
                    IndexedCallable callable = new IndexedCallable(6, client, request.targets);
                    // Unlike kind 1, the submitted task is returned as it is, with no
                    // continuation.
                    return client.queue.executor.submit(callable);
                }
            case 3:
                {
                    WriteBatch batch = (WriteBatch) target;
                    // The cast succeeds only when the batch's operations list is an ArrayList.
                    return ((ClientCore) value).commit((ArrayList) batch.operations);
                }
            case 4:
                {
                    BlobDecoder decoder = (BlobDecoder) target;
                    Cursor cursor = (Cursor) value;
                    decoder.getClass();
                    // Reads the blob from column 0 and the integer from column 1.
                    return decoder.decode(cursor.getBlob(0), cursor.getInt(1));
                }
            default:
                {
                    EntryDecoder decoder = (EntryDecoder) target;
                    Cursor cursor = (Cursor) value;
                    decoder.getClass();
                    // Column order is the reverse of kind 4: the integer is in column 0 and the
                    // blob in column 1. The query feeding each kind must use that kind's layout.
                    int index = cursor.getInt(0);
                    return decoder.decode(cursor.getBlob(1), index);
                }
        }
    }

    @Override
    public int score(Object candidate) {
        Format format = (Format) target;
        MediaCodecInfo info = (MediaCodecInfo) candidate;
        info.getClass();
        String sampleMimeType = format.sampleMimeType;
        String mimeType = info.mimeType;
        // The || short-circuits, so isFormatFunctionallySupported runs only for codecs whose mime
        // type matched.
        return (!mimeType.equals(sampleMimeType) && !mimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format)) ? 0 : 1) == 0 || !info.isFormatFunctionallySupported(format) ? 0 : 1;
    }

    public void onConfigured(CaptureSession session) {
        // target is the session being configured and is the one tracked in the repository. The
        // session argument is only forwarded to the callback at the end.
        CaptureSession self = (CaptureSessionImpl) target;
        // This fails before any repository change when the callback is missing.
        Objects.requireNonNull(self.stateCallback);
        SessionRepository repository = self.repository;
        // Moves the session from the creating set to the configured set while holding the
        // repository lock, so both sets change together for any code holding the same lock.
        synchronized (repository.lock) {
            ((Set) repository.configuredSessions).add(self);
            ((Set) repository.creatingSessions).remove(self);
        }
        // Sessions opened before this one are released in order.
        for (CaptureSession other : (ArrayList<CaptureSession>) repository.getSessions()) {
            // The loop releases only the sessions listed before self. If self is missing from the
            // list, every listed session is released.
            if (other == self) {
                break;
            }
            CaptureSessionImpl impl = (CaptureSessionImpl) other;
            synchronized (impl.lock) {
                List surfaces = impl.deferredSurfaces;
                // The list is set to null after closing, so a session reached again in a later
                // call has no surfaces to close twice. Its closeTracker is still notified on every
                // pass.
                if (surfaces != null) {
                    for (DeferredSurface surface : (List<DeferredSurface>) surfaces) {
                        surface.close();
                    }
                    impl.deferredSurfaces = null;
                }
            }
            impl.closeTracker.onClosed();
        }
        // Only runs after all earlier sessions are released.
        self.stateCallback.onConfigured(session);
    }

    /**
     * Keeps only the latest stream state, overwriting any earlier value.
     */
    @Override
    public void onNewValue(StreamState state) {
        ((Recorder) target).streamState = state;
    }

    /**
     * Each kind forwards a value held in target to a player listener. Kind 22 reads the player's
     * metadata when the event is dispatched, not when the adapter was built.
     */
    @Override
    public void invoke(Object listener) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 20:
                {
                    MediaMetadata metadata = (MediaMetadata) target;
                    Player.Listener playerListener = (Player.Listener) listener;
                    int flags = PlayerImpl.eventFlags;
                    playerListener.onMediaMetadataChanged(metadata);
                    return;
                }
            case 21:
                {
                    AudioAttributes attributes = (AudioAttributes) target;
                    Player.Listener playerListener = (Player.Listener) listener;
                    int flags = PlayerImpl.eventFlags;
                    playerListener.onAudioAttributesChanged(attributes);
                    return;
                }
            case 22:
                {
                    ListenerBridge bridge = (ListenerBridge) target;
                    ((Player.Listener) listener).onMediaMetadataChanged(bridge.player.metadata);
                    return;
                }
            case 23:
                {
                    Tracks tracks = (Tracks) target;
                    ((Player.Listener) listener).onTracksChanged(tracks);
                    return;
                }
            case 24:
                {
                    CueGroup cues = (CueGroup) target;
                    ((Player.Listener) listener).onCues(cues);
                    return;
                }
            case 25:
                {
                    DeviceInfo deviceInfo = (DeviceInfo) target;
                    ((Player.Listener) listener).onDeviceInfoChanged(deviceInfo);
                    return;
                }
            // Any kind not listed, including any value below 20, is treated as a video size
            // change.
            default:
                {
                    VideoSize videoSize = (VideoSize) target;
                    ((Player.Listener) listener).onVideoSizeChanged(videoSize);
                    return;
                }
        }
    }

    /**
     * Behaves exactly like l.
     */
    @Override
    public void z(Object value) {
        l(value);
    }

    /**
     * Reads the state's current function on every call. Replacing the function stored in the state
     * therefore affects the next value without building a new adapter.
     */
    @Override
    public void l(Object value) {
        ((Function1) ((State) target).getValue()).invoke(value);
    }

    /**
     * Ignores kind and hands the result directly to the handler held as target.
     */
    @Override
    public void onResult(Object result) {
        ((ResultHandler) target).handle(result);
    }
}
