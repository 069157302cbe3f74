/*
 * Adapts one object to many unrelated callback interfaces: the constructor stores a target object
 * and an integer tag, and each interface method casts the target to the type it needs. Methods
 * that handle more than one case switch on the tag to pick a body, so the tag and the target's
 * type must be chosen together, or the body's first cast throws ClassCastException. The bodies
 * cover camera frame and image-reader handling, media sample and track handling, Play services
 * task continuations, datatransport store and upload jobs, a gzip HTTP upload, and editor panel
 * item clicks. The two final fields are the only shared state, and the state each body changes
 * lives on its target.
 */
package app.dispatch;

import com.google.android.exoplayer2.source.TrackGroup;

import D.B0_2;
import D.p0_2;

import F.k0_2;
import F.l0_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.media.Image;
import android.util.Log;

import com.bluechilli.flutteruploader.UploadWorker;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;


import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings;
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.ui.panels.AudioOverlayOptionsToolPanel;
import ly.img.android.pesdk.ui.panels.LegacyObviLixToolPanel;
import ly.img.android.pesdk.ui.panels.VideoCompositionToolPanel;
import ly.img.android.pesdk.ui.panels.VideoCompositionTrimToolPanel;
import ly.img.android.pesdk.ui.widgets.VideoComposerView;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;

import t9.d0_2;

import w.V_2;
import w.Y_2;
import w.r1_2;

/** Runs the callback body selected by {@code tag} against {@code target}. */
public final class SwitchingCallback implements b3.l_2, g3.g_2, com.google.android.exoplayer2.util.Consumer, D.K_2, androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, androidx.activity.result.ActivityResultCallback, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, R6.h_2, SuccessContinuation,
        com.google.firebase.inject.Deferred.DeferredHandler, Continuation, ly.img.android.pesdk.ui.adapter.ItemClickListener, androidx.camera.core.impl.utils.futures.AsyncFunction, k0_2 {
    /**
     * Picks the body within a method. A value that no case names falls to that method's default
     * body, so a wrong tag fails only later, at the default body's cast. Methods that switch
     * compare it against different sets of numbers, for example 4 in accept and 24 to 28 in
     * then(Task).
     */
    public final int tag;
    /**
     * Receiver for every body, cast on each call to the type the chosen body expects. It is final
     * and set once, so one instance serves one target for its whole life.
     */
    public final Object target;

    /**
     * Takes the target first and the tag second. The order is the reverse of the field
     * declarations.
     */
    public SwitchingCallback(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Resolver for an androidx future. Completion does not happen here: the completer is handed to
     * work that runs on the worker's executor.
     */
    @Override
    public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        UploadWorker worker = (UploadWorker) target;
        // Posts a task holding both the worker and the completer to worker.y0, so the future
        // completes on that executor's thread rather than the caller's.
        worker.y0.execute(new q2.m_2(19, worker, completer));
        // The adapter keeps the returned object only as a debug label for the future, so this
        // string does not affect completion.
        return worker.b.a.toString();
    }

    /**
     * Handles one camera frame. What is posted depends on the ordinal of analyzer.a, and nothing
     * at all happens while analyzer.e is null.
     */
    @Override
    public void a(B0_2 frame) {
        X4.Q_2 analyzer = (X4.Q_2) target;
        app.util3.N_2.m(analyzer, "this$0");
        // A null analyzer.e skips the whole frame, including the coroutine launch and the
        // timestamp update at the end.
        if (analyzer.e != null) {
            // Ordinal 0 posts a JPEG, 1 posts planes only, and 2 posts NV21 bytes plus planes. Any
            // other ordinal posts nothing, but the coroutine and the timestamp below still run.
            int ordinal = analyzer.a.ordinal();
            Executor executor = analyzer.d;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        // Ordinal 2 gets two extra keys on top of the base map from analyzer.d:
                        // nv21Image and planes.
                        byte[] bytes = app.coroutine2.H_2.K0(frame);
                        ArrayList planes = X4.Q_2.c(frame);
                        LinkedHashMap map = analyzer.d(frame);
                        map.put("nv21Image", bytes);
                        map.put("planes", planes);
                        map.put("cropRect", X4.Q_2.b(frame));
                        // The third argument passed to X4.O_2 equals the ordinal that chose this
                        // branch, here 2.
                        executor.execute(new X4.O_2(analyzer, map, 2));
                    }
                } else {
                    // Ordinal 1 adds planes and cropRect but no image bytes.
                    ArrayList planes = X4.Q_2.c(frame);
                    LinkedHashMap map = analyzer.d(frame);
                    map.put("planes", planes);
                    map.put("cropRect", X4.Q_2.b(frame));
                    executor.execute(new X4.O_2(analyzer, map, 1));
                }
            } else {
                // Converts the whole frame, with the rectangle running from (0,0) to (frame.X,
                // frame.Y). It also passes the constant 80 and the value of frame.e.e().
                byte[] bytes = app.coroutine2.H_2.J0(frame, new Rect(0, 0, frame.X, frame.Y), 80, frame.e.e());
                app.util3.N_2.l(bytes, "yuvImageToJpegByteArray(...)");
                // Every branch starts from a fresh map built by analyzer.d(frame) and then adds
                // its own keys, so the branches do not share a map.
                LinkedHashMap map = analyzer.d(frame);
                map.put("jpegImage", bytes);
                map.put("cropRect", X4.Q_2.b(frame));
                executor.execute(new X4.O_2(analyzer, map, 0));
            }
            // Starts a new coroutine for each handled frame, after the map has been posted. It
            // does not wait for the posted task.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(app.coroutine2.Q_2.b), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new X4.P_2(analyzer, frame, null));
            // Records the wall-clock time of the last handled frame. Skipped frames leave the old
            // value in place.
            analyzer.g = System.currentTimeMillis();
        }
    }

    /**
     * Receives one sample. Tag 4 records it on a consumer object, and any other tag appends it to
     * a Guava list builder.
     */
    @Override
    public void accept(Object o) {
        int kind = tag;
        Object receiver = target;
        switch (kind) {
            case 4:
                {
                    // The consumer keeps every sample in its list d but passes on only those at or
                    // after its threshold k.
                    B3.h_2 consumer = (B3.h_2) receiver;
                    B3.a_2 sample = (B3.a_2) o;
                    // Calling getClass on a null reference throws NullPointerException, so this
                    // and the similar calls below fail fast on a null receiver.
                    consumer.getClass();
                    long time = sample.b;
                    consumer.b.getClass();
                    // The entry's bytes come from sample fields c and a, and its time comes from
                    // sample.b.
                    byte[] bytes = d2.a_2.w(sample.c, sample.a);
                    B3.g_2 entry = new B3.g_2(time, bytes);
                    // The entry is stored whether or not it is passed on below, so samples before
                    // the threshold are kept rather than dropped.
                    consumer.d.add(entry);
                    long threshold = consumer.k;
                    // TIME_UNSET means there is no threshold. Example: with k = 5000000, a sample
                    // at 4000000 is only stored, while one at 5000000 is also passed to
                    // consumer.a.
                    if (threshold == com.google.android.exoplayer2.C.TIME_UNSET || sample.b >= threshold) {
                        consumer.a(entry);
                    }
                    return;
                }
            // The builder collects samples in arrival order, and any duplicates are kept.
            default:
                ((com.google.common.collect.ImmutableList.Builder) receiver).add((B3.a_2) o);
                return;
        }
    }

    /**
     * Async transform for androidx camera futures. Tag 0 may wait on the pipeline's control, and
     * any other tag delegates to a Kotlin function.
     */
    @Override
    public com.google.common.util.concurrent.ListenableFuture apply(Object o) {
        int kind = tag;
        Object receiver = target;
        switch (kind) {
            case 0:
                {
                    V_2 pipeline = (V_2) receiver;
                    // Only Boolean.TRUE starts a wait. False or null take the else branch and
                    // yield an already-completed null future.
                    Boolean enabled = (Boolean) o;
                    pipeline.getClass();
                    com.google.common.util.concurrent.ListenableFuture future;
                    if (Boolean.TRUE.equals(enabled)) {
                        // pipeline.g is in nanoseconds. toMillis truncates, so 1500000000 becomes
                        // 1500 and 1999999 becomes 1.
                        long timeoutNanos = pipeline.g;
                        w.T_2 check = new w.T_2(0);
                        long toMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
                        Y_2 waiter = new Y_2(check);
                        w.p_2 control = pipeline.d;
                        // Registers the waiter with the control before wiring up its removal, so
                        // the waiter is known to the control as soon as it exists.
                        control.q(waiter);
                        // Runnable that gets the control and the waiter. It is run once the
                        // waiter's future finishes.
                        d.q_2 removal = new d.q_2(8, control, waiter);
                        com.google.common.util.concurrent.ListenableFuture waiterFuture = waiter.b;
                        // The removal runs on the control's executor c, whether the waiter's
                        // future succeeds, fails or is cancelled.
                        waiterFuture.addListener(removal, control.c);
                        // Wraps the waiter's future with the millisecond value and pipeline.c
                        // inside a new adapter future, and the caller receives that wrapper.
                        future = androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new I.f_2(toMillis, waiterFuture, pipeline.c));
                    } else {
                        future = com.google.common.util.concurrent.Futures.immediateFuture(null);
                    }
                    return future;
                }
            default:
                {
                    // The function's result is cast to ListenableFuture, so a function that
                    // returns another type throws ClassCastException here.
                    kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) receiver;
                    app.util3.N_2.m(function, "$tmp0");
                    return (com.google.common.util.concurrent.ListenableFuture) function.invoke(o);
                }
        }
    }

    /**
     * Called when an image reader has images available. Tag 0 forwards the latest image, tag 1
     * counts and then delegates, and any other tag feeds an image writer.
     */
    @Override
    public void b(l0_2 reader) {
        switch (tag) {
            case 0:
                {
                    r1_2 zslControl = (r1_2) target;
                    zslControl.getClass();
                    try {
                        // acquireLatestImage can throw IllegalStateException, for example once the
                        // reader is closed. A null result means there is no image, and then
                        // nothing is forwarded.
                        D.l0_2 latest = reader.acquireLatestImage();
                        if (latest != null) {
                            zslControl.b.r(latest);
                        }
                    } catch (IllegalStateException e) {
                        // The exception is logged and swallowed, so the reader's callback returns
                        // normally.
                        M5.o_2.n("ZslControlImpl",
                                "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                    }
                    return;
                }
            case 1:
                {
                    p0_2 counter = (p0_2) target;
                    // Only the increment is guarded by counter.a. The call to f(reader) runs
                    // outside the lock.
                    synchronized (counter.a) {
                        counter.c++;
                    }
                    counter.f(reader);
                    return;
                }
            default:
                {
                    U.b_2 processor = (U.b_2) target;
                    Object lock;
                    // The whole hand-off runs under processor.a, so a concurrent change of
                    // processor.d cannot slip in between the check and the queueing.
                    lock = processor.a;
                    synchronized (lock) {
                        // Once processor.d is true, no more images are taken from the reader.
                        if (!processor.d) {
                            // A null proxy or a null underlying image means nothing is queued.
                            D.l0_2 imageProxy = reader.u();
                            if (imageProxy != null) {
                                Image image = imageProxy.p0();
                                if (image != null) {
                                    // The stored timestamp overrides the image's own only when
                                    // flag g is set and h is not -1. The -1 value leaves the
                                    // image's timestamp untouched.
                                    if (processor.g) {
                                        long timestamp = processor.h;
                                        if (timestamp != -1L) {
                                            image.setTimestamp(timestamp);
                                        }
                                    }
                                    // The image goes to processor.b with the timestamp chosen
                                    // above already applied.
                                    processor.b.queueInputImage(image);
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Builds the per-track entries for one track group of one renderer.
     */
    @Override
    public com.google.common.collect.ImmutableList d(int rendererIndex, TrackGroup group, int[] supports) {
        // The same selector parameters object is shared by every entry built below.
        com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters parameters = (com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters) target;
        com.google.common.collect.Ordering defaults = b3.o_2.i;
        com.google.common.collect.ImmutableList.Builder builder = com.google.common.collect.ImmutableList.builder();
        // Builds one entry per track in the group, so supports must hold at least group.length values.
        for (int index = 0; index < group.length; index++) {
            builder.add(new b3.f_2(rendererIndex, group, index, parameters, supports[index]));
        }
        // Entries appear in the order of the tracks' index within the group.
        return builder.build();
    }

    /**
     * Runs once a deferred Firebase component becomes available. Tag 22 stores the component, and
     * any other tag registers a rollouts subscriber.
     */
    @Override
    public void handle(com.google.firebase.inject.Provider provider) {
        int kind = tag;
        Object receiver = target;
        switch (kind) {
            case 22:
                {
                    V8.b_2 holder = (V8.b_2) receiver;
                    holder.getClass();
                    // Level 3 is Log.DEBUG, so the message is written only when debug logging is
                    // enabled for this tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                    }
                    V8.a_2 component = (V8.a_2) provider.get();
                    // Publishes the component through holder.b's set, so readers of holder.b see
                    // it from now on.
                    holder.b.set(component);
                    return;
                }
            default:
                {
                    V8.c_2 subscriber = (V8.c_2) receiver;
                    // Looks up the instance for the name "firebase" and takes its field i, which
                    // then serves as the rollouts object.
                    N9.u_2 rollouts = ((ea.j_2) (ha.a_2) provider.get()).b("firebase").i;
                    ((Set) rollouts.d).add(subscriber);
                    // The subscriber is added to set d before the task is requested, so it is
                    // already registered when the task's success listener runs.
                    Task task = ((fa.e_2) rollouts.a).b();
                    // The listener runs on executor rollouts.c and only on success, so a failed
                    // task sends nothing to the subscriber.
                    task.addOnSuccessListener((Executor) rollouts.c, new ga.b_2(rollouts, task, subscriber, 0));
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                    }
                    return;
                }
        }
    }

    /**
     * Maps a time in microseconds to a sample position.
     */
    @Override
    public long g(long timeUs) {
        // Negative times clamp to 0, and times past the end clamp to totalSamples - 1 (999 for
        // 1000 samples). At 44100 the product stays within long range up to about 2.09e14
        // microseconds.
        com.google.android.exoplayer2.extractor.FlacStreamMetadata seeker = (com.google.android.exoplayer2.extractor.FlacStreamMetadata) target;
        // Converts microseconds to units counted at seeker.sampleRate per second, clamped to [0,
        // totalSamples - 1].
        // For example, timeUs 2500000 with sampleRate 44100 gives 110250. Multiplying before dividing
        // keeps sub-second precision.
        return com.google.android.exoplayer2.util.Util.constrainValue(timeUs * seeker.sampleRate / 1000000L, 0L, seeker.totalSamples - 1L);
    }

    /**
     * Synchronization-guard work for the event store. Tags 12 to 14 run store jobs, and any other
     * tag schedules uploads.
     */
    @Override
    public Object execute() {
        int kind = tag;
        Object receiver = target;
        switch (kind) {
            case 12:
                {
                    R6.j_2 store = (R6.j_2) (com.google.android.datatransport.runtime.scheduling.persistence.EventStore) receiver;
                    // The cutoff is the current clock time minus the store's configured d.d. For
                    // example, a time of 10000 and a d.d of 3000 give 7000.
                    long cutoff = ((com.google.android.datatransport.runtime.time.Clock) store.b).getTime() - store.d.d;
                    // Unboxes the Integer returned by store.d. A null result would throw
                    // NullPointerException during unboxing.
                    return ((Integer) store.d(new w.k_2(store, cutoff, 2))).intValue();
                }
            case 13:
                {
                    // The store is taken from field i of the Q6.g_2 target, not from the target
                    // itself.
                    R6.j_2 store = (R6.j_2) ((Q6.g_2) receiver).i;
                    store.getClass();
                    // The result of store.d is not used, so this case always returns null.
                    store.d(new R6.g_2(store, 0));
                    return null;
                }
            case 14:
                {
                    R6.j_2 store = (R6.j_2) (com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore) receiver;
                    store.getClass();
                    com.google.android.datatransport.runtime.firebase.transport.ClientMetrics metricsDefault = com.google.android.datatransport.runtime.firebase.transport.ClientMetrics.getDefaultInstance();
                    com.google.android.datatransport.runtime.firebase.transport.ClientMetrics.Builder metricsBuilder = com.google.android.datatransport.runtime.firebase.transport.ClientMetrics.newBuilder();
                    HashMap map = new HashMap<>();
                    // Reads all dropped-event rows in one explicit transaction, so the rows and
                    // the metrics built from them come from one consistent read.
                    SQLiteDatabase database = store.a();
                    database.beginTransaction();
                    com.google.android.datatransport.runtime.firebase.transport.ClientMetrics metrics;
                    try {
                        // The N.d_2 function fills the map and the metrics builder from each row,
                        // and its return value becomes the metrics.
                        metrics = (com.google.android.datatransport.runtime.firebase.transport.ClientMetrics) R6.j_2.l(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                new String[0]), new N.d_2(store, map, metricsBuilder));
                        // Reached only when the query and the mapping finish without throwing.
                        // Otherwise endTransaction rolls back.
                        database.setTransactionSuccessful();
                    } finally {
                        // Runs in finally so the transaction always ends, even when the query
                        // throws.
                        database.endTransaction();
                    }
                    return metrics;
                }
            default:
                {
                    Q6.h_2 uploader = (Q6.h_2) receiver;
                    R6.j_2 store = (R6.j_2) uploader.b;
                    store.getClass();
                    // Each context returned by store.d is scheduled in turn, with arguments 1 and
                    // false. An empty result schedules nothing.
                    for (com.google.android.datatransport.runtime.TransportContext context : (Iterable<com.google.android.datatransport.runtime.TransportContext>) store.d(new J2.h_2(27))) {
                        ((com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler) uploader.c).schedule(context, 1, false);
                    }
                    return null;
                }
        }
    }

    /**
     * Forwards an activity result to a Kotlin function.
     */
    @Override
    public void onActivityResult(Object o) {
        kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
        Object staticFlag = com.facebook.login.LoginFragment.Companion;
        app.util3.N_2.m(function, "$tmp0");
        // The result is passed through unchanged. A non-ActivityResult value fails at the cast
        // above instead.
        function.invoke(result);
    }

    /**
     * Dispatches a click in one of the editor panels. Tags 0 to 3 handle option items themselves,
     * and tag 4 and the default delegate to static helpers.
     */
    @Override
    public void onItemClick(ly.img.android.pesdk.ui.adapter.AdapterItem item) {
        // Counter used only on the failure path of the removal in case 3, to restore read holds.
        int restoreIndex = 0;
        int kind = tag;
        int optionId = -1;
        ly.img.android.pesdk.ui.panels.item.OptionItem option = null;
        Object receiver = target;
        switch (kind) {
            case 0:
                {
                    AudioOverlayOptionsToolPanel panel = (AudioOverlayOptionsToolPanel) receiver;
                    app.util3.N_2.m(panel, "this$0");
                    ly.img.android.pesdk.ui.panels.item.OptionItem audioOption;
                    // Any item that is not an OptionItem becomes null here, so it leaves optionId
                    // at -1.
                    if (item instanceof ly.img.android.pesdk.ui.panels.item.OptionItem) {
                        audioOption = (ly.img.android.pesdk.ui.panels.item.OptionItem) item;
                    } else {
                        audioOption = null;
                    }
                    if (audioOption != null) {
                        optionId = audioOption.optionId;
                    }
                    // A non-C_2 item leaves optionId at -1, which does nothing. Option 0 toggles
                    // playback. Option 1 clears the overlay, zeroes its start time, sets its level
                    // to 0 and then leaves the panel (the menu pops it).
                    if (optionId != 0) {
                        if (optionId == 1) {
                            AudioOverlaySettings settings = panel.getAudioOverlaySettings();
                            settings.getClass();
                            settings.setAudioOverlay(null);
                            Long zero = 0L;
                            settings.setStartInNanoseconds(zero);
                            settings.setAudioLevelValue(0.0F);
                            panel.getMenuState().popTool();
                        }
                    } else {
                        // Toggles playback: it stops when playing and starts otherwise.
                        VideoState videoState = panel.getVideoState();
                        if (videoState.isPlaying()) {
                            videoState.stopPlayback();
                        } else {
                            videoState.startPlayback();
                        }
                    }
                    return;
                }
            case 1:
                {
                    LegacyObviLixToolPanel panel = (LegacyObviLixToolPanel) receiver;
                    // This cast is not guarded, so clicking an item of another type throws
                    // ClassCastException.
                    ly.img.android.pesdk.ui.panels.item.ColorItem3 designItem = (ly.img.android.pesdk.ui.panels.item.ColorItem3) item;
                    panel.getClass();
                    // Stores the colour's int value and nothing else. Nothing is redrawn here.
                    panel.selectedColor = designItem.getColor().getColor();
                    return;
                }
            // Option 0 toggles playback, 1 undoes, 2 redoes, and any other id, including -1 for
            // non-option items, does nothing.
            case 2:
                {
                    VideoCompositionToolPanel panel = (VideoCompositionToolPanel) receiver;
                    app.util3.N_2.m(panel, "this$0");
                    if (item instanceof ly.img.android.pesdk.ui.panels.item.OptionItem) {
                        option = (ly.img.android.pesdk.ui.panels.item.OptionItem) item;
                    }
                    if (option != null) {
                        optionId = option.optionId;
                    }
                    // Undo and redo act on the panel's local state only. The video state is
                    // touched only for option 0.
                    if (optionId != 0) {
                        if (optionId != 1) {
                            if (optionId == 2) {
                                panel.redoLocalState();
                            }
                        } else {
                            panel.undoLocalState();
                        }
                    } else {
                        VideoState videoState = panel.videoState;
                        if (videoState.isPlaying()) {
                            videoState.stopPlayback();
                        } else {
                            videoState.startPlayback();
                        }
                    }
                    return;
                }
            // Option 2 toggles playback, 3 removes the selected clip and accepts, and any other id
            // does nothing.
            case 3:
                {
                    VideoCompositionTrimToolPanel panel = (VideoCompositionTrimToolPanel) receiver;
                    app.util3.N_2.m(panel, "this$0");
                    if (item instanceof ly.img.android.pesdk.ui.panels.item.OptionItem) {
                        option = (ly.img.android.pesdk.ui.panels.item.OptionItem) item;
                    }
                    if (option != null) {
                        optionId = option.optionId;
                    }
                    // Read once and used by both option 2 and option 3.
                    VideoState videoState = panel.videoState;
                    if (optionId != 2) {
                        if (optionId == 3) {
                            // With no selected clip, nothing is removed, but ACCEPT_CLICKED is
                            // still dispatched below.
                            editor.VideoClip part = videoState.selectedVideo;
                            VideoCompositionSettings settings = panel.videoCompositionSettings;
                            if (part != null) {
                                // Release held read locks, take the write lock, then restore the read holds.
                                ReentrantReadWriteLock lock = settings.getPartsLock();
                                // ReentrantReadWriteLock does not let a thread upgrade a read hold
                                // to the write lock, so a thread that took the write lock while
                                // still holding reads would wait forever.
                                ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
                                int readHoldCount;
                                // When this thread already holds the write lock, taking it again
                                // is reentrant, so no read holds need to be released.
                                if (lock.getWriteHoldCount() == 0) {
                                    readHoldCount = lock.getReadHoldCount();
                                } else {
                                    // Zero makes both release and restore loops do nothing.
                                    readHoldCount = 0;
                                }
                                // Example: with 2 read holds, the thread unlocks twice, takes the
                                // write lock, removes the clip, relocks twice and then unlocks the
                                // write lock.
                                for (int index = 0; index < readHoldCount; index++) {
                                    readLock.unlock();
                                }
                                ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
                                // Other readers and writers are blocked until the write lock is
                                // released below.
                                writeLock.lock();
                                int relockIndex;
                                try {
                                    // Removes by equality from the parts list, while the write
                                    // lock is held.
                                    settings.getParts().remove(part);
                                    relockIndex = 0;
                                } catch (Throwable e) {
                                    // On failure, the read holds are restored before the write
                                    // lock is released, so the caller's lock state is the same as
                                    // before and the error still propagates.
                                    for (; restoreIndex < readHoldCount; restoreIndex++) {
                                        readLock.lock();
                                    }
                                    writeLock.unlock();
                                    throw e;
                                }
                                // On success, the read holds are taken back while the write lock
                                // is still held, which ReentrantReadWriteLock allows as a
                                // downgrade.
                                for (; relockIndex < readHoldCount; relockIndex++) {
                                    readLock.lock();
                                }
                                writeLock.unlock();
                                // The events are sent only after the write lock is released, so
                                // listeners that read the parts are not blocked by this thread.
                                settings.dispatchEvent("VideoCompositionSettings.VIDEO_REMOVED", false);
                                settings.dispatchEvent("VideoCompositionSettings.VIDEO_LIST_CHANGED", false);
                                // Runs after the list change has been announced and applies to
                                // whichever part is now first.
                                VideoCompositionSettings.resetTrimForFirstPart(settings);
                            } else {
                                // Only a null check on the settings. Nothing is removed when no
                                // clip is selected.
                                settings.getClass();
                            }
                            // Sent for option 3 whether or not a clip was removed.
                            panel.uiStateMenu.dispatchEvent("UiStateMenu.ACCEPT_CLICKED", false);
                        }
                    } else if (videoState.isPlaying()) {
                        videoState.stopPlayback();
                    } else {
                        videoState.startPlayback();
                    }
                    return;
                }
            // Passes the panel and the item to a static helper on the view.
            case 4:
                VideoComposerView.p0((VideoComposerView) receiver, item);
                return;
            // The default serves any other tag and expects a SpriteDurationToolPanel target.
            default:
                SpriteDurationToolPanel.t((SpriteDurationToolPanel) receiver, item);
                return;
        }
    }

    /**
     * Success continuation. Tag 20 turns a token string into a background call, and any other tag
     * stores a new token and notifies listeners.
     */
    @Override
    public Task then(Object o) {
        switch (tag) {
            case 20:
                {
                    J8.b_2 client = (J8.b_2) target;
                    String token = (String) o;
                    client.getClass();
                    // Wraps the incoming string together with the value 1 as the request for the
                    // call.
                    A.b_2 request = new A.b_2(token, 1);
                    a6.C_2 call = new a6.C_2(1, client, request);
                    // The call runs on executor client.c, and the returned Task completes with its
                    // result or exception.
                    return Tasks.call(client.c, call);
                }
            // Order matters here: post the hand-off, store the token, reschedule the refresh, then
            // notify both listener lists.
            default:
                {
                    K8.e_2 owner = (K8.e_2) target;
                    H8.b_2 token = (H8.b_2) o;
                    // The token is posted to executor owner.i, so that work may run after the
                    // listeners below.
                    owner.i.execute(new P5.j_2(9, owner, token));
                    // Stores the token as the current one before any listener is told.
                    owner.m = token;
                    K8.m_2 scheduler = owner.f;
                    scheduler.getClass();
                    K8.b_2 concreteToken;
                    if (token instanceof K8.b_2) {
                        concreteToken = (K8.b_2) token;
                    } else {
                        concreteToken = K8.b_2.b(((K8.b_2) token).a);
                    }
                    // The refresh time is the issue time plus half the validity plus 300000.
                    // Example: b = 1000000 and c = 3600000 give 3100000.
                    scheduler.e = concreteToken.b + (long) (concreteToken.c * 0.5) + 300000L;
                    long refreshAt = scheduler.e;
                    long issuedAt = concreteToken.b;
                    long validity = concreteToken.c;
                    // When the sum passes expiry, the refresh time moves to 60000 before expiry.
                    // Example: b = 1000000 and c = 400000 give 1500000, which is past 1400000, so
                    // it becomes 1340000.
                    if (refreshAt > issuedAt + validity) {
                        scheduler.e = issuedAt + validity - 60000L;
                    }
                    // The refresh is scheduled only when scheduler.b() is true. The delay is the
                    // refresh time minus the current value of scheduler.b.g().
                    if (scheduler.b()) {
                        scheduler.a.b(scheduler.e - scheduler.b.g());
                    }
                    // The listeners in d each get a fresh map holding the raw token string under
                    // the key "token".
                    for (Wb.c_2 listener : (ArrayList<Wb.c_2>) owner.d) {
                        listener.getClass();
                        HashMap map = new HashMap<>();
                        map.put("token", ((K8.b_2) token).a);
                        listener.a.a(map);
                    }
                    // One result object is built and shared by every listener in c.
                    K8.c_2 result = K8.c_2.a(token);
                    for (M8.a_2 tokenListener : (ArrayList<M8.a_2>) owner.c) {
                        tokenListener.a(result);
                    }
                    // Returns an already-completed task with the same token, so continuations
                    // chained after this one get it at once.
                    return Tasks.forResult(token);
                }
        }
    }

    /**
     * Tag 11 sends a request over HTTP and maps its outcome to a response object, and any other
     * tag groups cursor rows into the target map.
     */
    @Override
    public Object applyResult(Object o) {
        // The catch at the end rethrows anything without wrapping it, so checked exceptions from
        // the request code reach the caller unchanged.
        try {
            int kind = tag;
            Object receiver = target;
            switch (kind) {
                case 11:
                    {
                        J6.d_2 backend = (J6.d_2) receiver;
                        J6.b_2 request = (J6.b_2) o;
                        backend.getClass();
                        URL url = request.a;
                        String logTag = E2.b_2.a0("CctTransportBackend");
                        if (Log.isLoggable(logTag, 4)) {
                            Log.i(logTag, String.format("Making request to: %s", url));
                        }
                        // A new connection is opened for each call, and nothing is reused between
                        // requests.
                        HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                        connection.setConnectTimeout(30000);
                        connection.setReadTimeout(backend.g);
                        connection.setDoOutput(true);
                        // Redirects are not followed. Instead, a 301, 302 or 307 is returned below
                        // with its Location.
                        connection.setInstanceFollowRedirects(false);
                        connection.setRequestMethod("POST");
                        // The User-Agent is built from fixed text and does not vary by device.
                        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"));
                        connection.setRequestProperty("Content-Encoding", "gzip");
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("Accept-Encoding", "gzip");
                        // The API key header is sent only when the request carries a key.
                        String apiKey = request.c;
                        if (apiKey != null) {
                            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                        }
                        IOException connectError;
                        // The labelled blocks sort failures: a failed connect or an unknown host
                        // leads to a 500 result, and an encoding failure or other IOException
                        // leads to a 400 result.
                        connectFailed: {
                            Exception encodeError;
                            encodeFailed: {
                                OutputStream outputStream;
                                Throwable writeError;
                                writeFailed: {
                                    OutputStream stream;
                                    try {
                                        // The connection is made here, so connect and DNS errors
                                        // are raised by this call.
                                        outputStream = connection.getOutputStream();
                                        try {
                                            stream = new GZIPOutputStream(outputStream);
                                        } catch (Throwable caught) {
                                            writeError = caught;
                                            break writeFailed;
                                        }
                                    } catch (ConnectException | UnknownHostException caught) {
                                        connectError = caught;
                                        break connectFailed;
                                    } catch (o9.b_2 | IOException caught) {
                                        encodeError = caught;
                                        break encodeFailed;
                                    }
                                    // The body is encoded through a gzip stream. If encoding
                                    // fails, the stream is closed, any close error is added as
                                    // suppressed, and the original error goes on to the
                                    // writeFailed handling.
                                    try {
                                        backend.a.w(request.b, new BufferedWriter(new OutputStreamWriter(stream)));
                                    } catch (Throwable failure) {
                                        try {
                                            stream.close();
                                        } catch (Throwable closeError) {
                                            try {
                                                failure.addSuppressed(closeError);
                                            } catch (Throwable suppressError) {
                                                writeError = suppressError;
                                                break writeFailed;
                                            }
                                        }
                                        try {
                                            throw failure;
                                        } catch (Throwable rethrown) {
                                            writeError = rethrown;
                                            break writeFailed;
                                        }
                                    }
                                    // Closing the gzip stream finishes the compressed data, so
                                    // this must come before the response is read.
                                    try {
                                        stream.close();
                                    } catch (Throwable caught) {
                                        writeError = caught;
                                        break writeFailed;
                                    }
                                    // Exceptions from this point on, including from
                                    // getResponseCode, are not mapped to 400 or 500. They leave
                                    // through the outer catch.
                                    if (outputStream != null) {
                                        try {
                                            outputStream.close();
                                        } catch (ConnectException | UnknownHostException caught) {
                                            connectError = caught;
                                            break connectFailed;
                                        } catch (o9.b_2 | IOException caught) {
                                            encodeError = caught;
                                            break encodeFailed;
                                        }
                                    }
                                    int responseCode = connection.getResponseCode();
                                    Integer boxedCode = responseCode;
                                    String statusTag = E2.b_2.a0("CctTransportBackend");
                                    if (Log.isLoggable(statusTag, 4)) {
                                        Log.i(statusTag, String.format("Status Code: %d", boxedCode));
                                    }
                                    E2.b_2.I(connection.getHeaderField("Content-Type"), "CctTransportBackend",
                                            "Content-Type: %s");
                                    E2.b_2.I(connection.getHeaderField("Content-Encoding"), "CctTransportBackend",
                                            "Content-Encoding: %s");
                                    // A 301, 302 or 307 skips this block and returns the Location
                                    // URL. Any other code except 200 returns that code with no URL
                                    // and a wait of 0.
                                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                                        if (responseCode != 200) {
                                            return new J6.c_2(responseCode, null, 0L);
                                        }
                                        J6.c_2 response;
                                        // try-with-resources closes the raw stream even when
                                        // parsing fails.
                                        try (InputStream inputStream = connection.getInputStream()) {
                                            InputStream responseStream;
                                            // The response is decompressed only when the server
                                            // says it is gzip, and plain bodies are read as they
                                            // are.
                                            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                                                responseStream = new GZIPInputStream(inputStream);
                                            } else {
                                                responseStream = inputStream;
                                            }
                                            try {
                                                // Only the next-request wait is taken from the
                                                // parsed JSON, and the other fields are ignored.
                                                long nextRequestMillis = com.google.android.datatransport.cct.internal.LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis();
                                                response = new J6.c_2(responseCode, null, nextRequestMillis);
                                            } catch (Throwable readError) {
                                                if (responseStream != null) {
                                                    try {
                                                        responseStream.close();
                                                    } catch (Throwable closeError) {
                                                        readError.addSuppressed(closeError);
                                                    }
                                                }
                                                throw readError;
                                            }
                                            if (responseStream != null) {
                                                responseStream.close();
                                            }
                                        }
                                        return response;
                                    }
                                    // A missing Location header makes the URL constructor throw,
                                    // and that error then leaves through the outer catch.
                                    String headerField = connection.getHeaderField("Location");
                                    return new J6.c_2(responseCode, new URL(headerField), 0L);
                                }
                                // Closes the raw stream with any close error added as suppressed,
                                // then rethrows so the catches below classify the original error.
                                try {
                                    if (outputStream != null) {
                                        try {
                                            outputStream.close();
                                        } catch (Throwable closeError) {
                                            writeError.addSuppressed(closeError);
                                        }
                                    }
                                    throw writeError;
                                } catch (ConnectException | UnknownHostException caught) {
                                    connectError = caught;
                                    break connectFailed;
                                } catch (o9.b_2 | IOException caught) {
                                    encodeError = caught;
                                }
                            }
                            // Encoding and write failures become a 400 result rather than an
                            // exception.
                            E2.b_2.L("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
                            return new J6.c_2(400, null, 0L);
                        }
                        // Connect and DNS failures become a 500 result rather than an exception.
                        E2.b_2.L("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
                        return new J6.c_2(500, null, 0L);
                    }
                // Groups rows by event id. Column 0 is the id, and columns 1 and 2 make up each
                // entry.
                default:
                    {
                        Map map = (Map) receiver;
                        Cursor cursor = (Cursor) o;
                        com.google.android.datatransport.Encoding encoding = R6.j_2.f;
                        // Example: rows (7,a,x), (7,b,y) and (9,a,z) give id 7 two entries and id
                        // 9 one entry.
                        while (cursor.moveToNext()) {
                            long eventId = cursor.getLong(0);
                            // The long id is boxed to Long both for get and for put, so lookups
                            // match the stored keys.
                            Set entries = (Set) map.get(eventId);
                            if (entries == null) {
                                entries = new HashSet<>();
                                map.put(eventId, entries);
                            }
                            // The entries form a set, so duplicate entries for one id are stored
                            // once, as far as R6.i_2 equality decides.
                            entries.add(new R6.i_2(cursor.getString(1), cursor.getString(2)));
                        }
                        // The result lives in the target map, and the return value is always null.
                        return null;
                    }
            }
        } catch (Throwable undeclared) {
            // rethrow never returns, and the throw here only marks this path as ending.
            throw rethrow(undeclared);
        }
    }

    /**
     * Task continuation. Tags 24 to 28 and the default each use the finished task differently.
     */
    @Override
    public Object then(Task task) throws Exception {
        int kind = tag;
        boolean enqueued = false;
        d0_2 noSnapshot = null;
        Object receiver = target;
        switch (kind) {
            case 24:
                {
                    ((com.google.firebase.components.ComponentContainer) receiver).getClass();
                    // The result is true only when the report was enqueued. A file that cannot be
                    // deleted is logged but still counts as enqueued.
                    if (task.isSuccessful()) {
                        Y8.a_2 result = (Y8.a_2) task.getResult();
                        V8.d_2 logger = V8.d_2.a;
                        logger.c("Crashlytics report successfully enqueued to DataTransport: " + result.b);
                        File reportFile = result.c;
                        // The report file is deleted only after the report was enqueued, so a
                        // failed enqueue keeps the file.
                        if (reportFile.delete()) {
                            logger.c("Deleted report file: " + reportFile.getPath());
                        } else {
                            logger.h("Crashlytics could not delete report file: " + reportFile.getPath(), null);
                        }
                        enqueued = true;
                    } else {
                        // A failed task is logged at warn level with its exception and returns
                        // false, with no exception thrown.
                        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                                task.getException());
                    }
                    return enqueued;
                }
            // Releases a waiting thread whatever the outcome of the task.
            case 25:
                {
                    CountDownLatch latch = (CountDownLatch) receiver;
                    ExecutorService executor = Y8.A_2.a;
                    // countDown has no effect once the count is already zero.
                    latch.countDown();
                    return null;
                }
            // Ignores the incoming task and chains to the Callable's Task. An exception from
            // call() fails the continuation.
            case 26:
                return (Task) ((Callable) receiver).call();
            // Runs the Runnable and returns an already-completed task with a null result.
            case 27:
                ((Runnable) receiver).run();
                return Tasks.forResult(null);
            case 28:
                {
                    t9.p_2 query = (t9.p_2) receiver;
                    query.getClass();
                    // getResult throws when the task failed, so a failed query task fails this
                    // continuation too.
                    z9.g_2 result = (z9.g_2) task.getResult();
                    // The flag is true only when there is a result and its c() returns true, and
                    // it is false for a null result.
                    boolean resultFlag = result != null && ((z9.m_2) result).c();
                    return new t9.r_2(query.b, query.a, result, true, resultFlag);
                }
            // Wraps a non-null result together with this Firestore instance, and a null result
            // yields null.
            default:
                {
                    FirebaseFirestore firestore = (FirebaseFirestore) receiver;
                    firestore.getClass();
                    w9.B_2 result = (w9.B_2) task.getResult();
                    return result != null ? new d0_2(result, firestore) : noSnapshot;
                }
        }
    }

    /** Throws the given throwable without declaring it as checked. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so this cast checks nothing at runtime and the original throwable
        // is thrown unchanged, even when it is a checked exception.
        throw (T) thrown;
    }
}
