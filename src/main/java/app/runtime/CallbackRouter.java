/*
 * Serves many unrelated callback and helper roles from one class. kind records which constructor
 * built an instance, and first and second hold the two objects that role works on, so most methods
 * cast them to the types their role expects and fail with ClassCastException on an instance of
 * another role. Fragment lifecycle events go to the parent manager before this manager's own
 * holders, and fragment resume and pause start and stop a performance Trace with frame-count
 * deltas. Media source and DRM events are renumbered by resolveMediaPeriodId and posted to a
 * handler, while renderer events go through the Handler in first to an audio listener for kind 8
 * or a video listener otherwise. Other roles encode event messages, read program tables, search
 * program streams for timestamps, bind SQL arguments, report work operation and upload states, and
 * wrap HLS playlist parsers.
 */
package app.runtime;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.animation.Animation;

import androidx.core.graphics.Insets;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.work.Data;
import androidx.work.Operation;
import androidx.work.WorkInfo;
import androidx.work.impl.utils.futures.SettableFuture;

import com.facebook.internal.CallbackManagerImpl;
import com.google.android.exoplayer2.AbstractConcatenatedTimeline;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.SectionReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import app.upload.TaskCache;


import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Implements nine interfaces at once, but which ones an instance can really serve depends on what
 * first and second hold. For example, getSql and bindTo need a String and an Object[] (kind 23
 * from the String constructor), while the MediaSourceEventListener methods need an I2.f0_2 in
 * first and an I2.h0_2 in second.
 */
public final class CallbackRouter implements MediaSourceEventListener, DrmSessionEventListener,
        HlsPlaylistParserFactory, ParsingLoadable.Parser, g3.i_2, SectionPayloadReader,
        SupportSQLiteQuery, Operation, Observer {

    /**
     * Role tag set by each constructor. The renderer methods branch on 8 versus anything else and
     * toString branches on 0 and 22; other methods ignore it and rely only on the objects in first
     * and second.
     */
    public int kind;

    /**
     * First object of the role, such as the fragment manager, the Handler, the encoder's
     * ByteArrayOutputStream, the SQL string or a WeakReference to a TaskCache; clear() sets it to
     * null.
     */
    public Object first;

    /**
     * Second object of the role, such as the holder list, the renderer listener, the
     * DataOutputStream over first, the bind arguments or the Gson instance; clear() sets it to
     * null.
     */
    public Object second;

    /**
     * Sets only kind and leaves first and second null, so any method that casts and dereferences
     * them throws NullPointerException until they are assigned.
     */
    public CallbackRouter(int kind, M3.D_2 unused) {
        this.kind = kind;
    }

    /**
     * Forwards to the parent fragment's manager first, always with onlyRecursive true, so
     * ancestors reach only holders whose b is true. It then walks this manager's own holders,
     * skipping those whose b is false when onlyRecursive is set. The CopyOnWriteArrayList iterator
     * works over a snapshot, so holders added or removed during dispatch do not disturb the loop.
     */
    public final void dispatchOnFragmentStarted(q2.C_2 fragment, boolean onlyRecursive) {
        app.util3.N_2.m(fragment, "f");
        // first must be the q2.U_2 given to the fragment-manager constructor; its x is read as the
        // parent fragment and is null at the top level, where forwarding stops.
        q2.C_2 parent = ((q2.U_2) this.first).x;
        if (parent != null) {
            // Climbs one level per call, because the router reached through parent.v().n repeats
            // this same step. Every ancestor manager therefore sees the event before this
            // manager's holders do.
            parent.v().n.dispatchOnFragmentStarted(fragment, true);
        }
        for (q2.I_2 holder : (CopyOnWriteArrayList<q2.I_2>) this.second) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            holder.a.getClass();
        }
    }

    /**
     * Same parent-first, then filtered-holders order as dispatchOnFragmentStarted, for the stopped
     * event.
     */
    public final void dispatchOnFragmentStopped(q2.C_2 fragment, boolean onlyRecursive) {
        app.util3.N_2.m(fragment, "f");
        q2.C_2 parent = ((q2.U_2) this.first).x;
        if (parent != null) {
            parent.v().n.dispatchOnFragmentStopped(fragment, true);
        }
        for (q2.I_2 holder : (CopyOnWriteArrayList<q2.I_2>) this.second) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            holder.a.getClass();
        }
    }

    /**
     * Events whose period id maps to nothing are dropped. Otherwise the remapped window index and
     * rewritten id are posted through second.i and delivered to second.h on that handler's thread.
     */
    @Override
    public final void onDrmKeysRestored(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((I2.h0_2) this.second).i.post(() -> ((I2.h0_2) this.second).h
                    .onDrmKeysRestored((Integer) pairResolveMediaPeriodId.first, (MediaSource.MediaPeriodId) pairResolveMediaPeriodId.second));
        }
    }

    public final void dispatchOnFragmentCreated(q2.C_2 fragment, boolean onlyRecursive) {
        app.util3.N_2.m(fragment, "f");
        q2.C_2 parent = ((q2.U_2) this.first).x;
        if (parent != null) {
            parent.v().n.dispatchOnFragmentCreated(fragment, true);
        }
        for (q2.I_2 holder : (CopyOnWriteArrayList<q2.I_2>) this.second) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            holder.a.getClass();
        }
    }

    /**
     * The posted lambda reads this.second again when it runs. loadInfo and loadData pass through
     * unchanged; only the window index and period id are remapped.
     */
    @Override
    public final void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadInfo, MediaLoadData loadData) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((I2.h0_2) this.second).i.post(() -> ((I2.h0_2) this.second).h
                    .onLoadStarted((Integer) pairResolveMediaPeriodId.first, (MediaSource.MediaPeriodId) pairResolveMediaPeriodId.second, loadInfo, loadData));
        }
    }

    /**
     * Same remap-then-post path as onLoadStarted, for a cancelled load.
     */
    @Override
    public final void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadInfo, MediaLoadData loadData) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((I2.h0_2) this.second).i.post(() -> ((I2.h0_2) this.second).h
                    .onLoadCanceled((Integer) pairResolveMediaPeriodId.first, (MediaSource.MediaPeriodId) pairResolveMediaPeriodId.second, loadInfo, loadData));
        }
    }

    /**
     * Besides the usual parent-first forwarding, each kept holder's a must be a Q9.e_2 monitor,
     * and it undoes what dispatchOnFragmentResumed set up. The monitor removes the fragment's
     * Trace, subtracts the stored start snapshot from a fresh one, hands the difference to
     * ba.h_2.a with the trace, and stops the trace.
     */
    public final void dispatchOnFragmentPaused(q2.C_2 fragment, boolean onlyRecursive) {
        app.util3.N_2.m(fragment, "f");
        q2.C_2 parent = ((q2.U_2) this.first).x;
        if (parent != null) {
            parent.v().n.dispatchOnFragmentPaused(fragment, true);
        }
        for (q2.I_2 holder : (CopyOnWriteArrayList<q2.I_2>) this.second) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            Q9.e_2 monitor = (Q9.e_2) holder.a;
            monitor.getClass();
            Object[] args = {fragment.getClass().getSimpleName()};
            U9.a_2 logger = Q9.e_2.f;
            logger.b("FragmentMonitor %s.onFragmentPaused ", args);
            WeakHashMap traces = monitor.a;
            // A fragment paused without a recorded resume, or paused twice, has no stored trace;
            // it is logged and skipped.
            if (!traces.containsKey(fragment)) {
                logger.g("FragmentMonitor: missed a fragment trace from %s", fragment.getClass().getSimpleName());
                continue;
            }
            Trace trace = (Trace) traces.get(fragment);
            // The trace is removed before the sub-recording checks, so a later pause of the same
            // fragment finds no trace even if the steps below fail.
            traces.remove(fragment);
            Q9.f_2 recorder = monitor.e;
            boolean recording = recorder.d;
            U9.a_2 recorderLogger = Q9.f_2.e;
            ba.d_2 result;
            // recorder.d false sends result to a ba.d_2 built with no value, and the b() check
            // further down then decides whether the trace gets its counts.
            if (!recording) {
                recorderLogger.a("Cannot stop sub-recording because FrameMetricsAggregator is not recording");
                result = new ba.d_2();
            } else {
                Map subRecordings = recorder.c;
                // The start snapshot stored by dispatchOnFragmentResumed is removed here, so the
                // next pause of this fragment cannot reuse it.
                if (!subRecordings.containsKey(fragment)) {
                    recorderLogger.b("Sub-recording associated with key %s was not started or does not exist",
                            fragment.getClass().getSimpleName());
                    result = new ba.d_2();
                } else {
                    V9.d_2 startMetrics = (V9.d_2) subRecordings.remove(fragment);
                    ba.d_2 snapshot = recorder.a();
                    if (!snapshot.b()) {
                        recorderLogger.b("stopFragment(%s): snapshot() failed", fragment.getClass().getSimpleName());
                        result = new ba.d_2();
                    } else {
                        V9.d_2 endMetrics = (V9.d_2) snapshot.a();
                        endMetrics.getClass();
                        int startTotal = startMetrics.a;
                        // Each count is the end value minus the start value. A start of (100, 5,
                        // 1) and an end of (160, 9, 2) give a delta of 60 total, 4 slow and 1
                        // frozen frames.
                        int totalFrames = endMetrics.a - startTotal;
                        int slowFrames = endMetrics.b - startMetrics.b;
                        int frozenFrames = endMetrics.c - startMetrics.c;
                        V9.d_2 delta = new V9.d_2(totalFrames, slowFrames, frozenFrames);
                        result = new ba.d_2(delta);
                    }
                }
            }
            if (!result.b()) {
                logger.g("onFragmentPaused: recorder failed to trace %s", fragment.getClass().getSimpleName());
                continue;
            }
            ba.h_2.a(trace, (V9.d_2) result.a());
            trace.stop();
        }
    }

    /**
     * Same parent-first, then filtered-holders order as the other fragment dispatchers, for the
     * pre-attach event.
     */
    public final void dispatchOnFragmentPreAttached(q2.C_2 fragment, boolean onlyRecursive) {
        app.util3.N_2.m(fragment, "f");
        Object manager = this.first;
        Context context = ((q2.U_2) manager).v.X;
        q2.C_2 parent = ((q2.U_2) manager).x;
        if (parent != null) {
            parent.v().n.dispatchOnFragmentPreAttached(fragment, true);
        }
        for (q2.I_2 holder : (CopyOnWriteArrayList<q2.I_2>) this.second) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            holder.a.getClass();
        }
    }

    /**
     * Same forwarding pattern, for the activity-created event.
     */
    public final void dispatchOnFragmentActivityCreated(q2.C_2 fragment, boolean onlyRecursive) {
        app.util3.N_2.m(fragment, "f");
        q2.C_2 parent = ((q2.U_2) this.first).x;
        if (parent != null) {
            parent.v().n.dispatchOnFragmentActivityCreated(fragment, true);
        }
        for (q2.I_2 holder : (CopyOnWriteArrayList<q2.I_2>) this.second) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            holder.a.getClass();
        }
    }

    /**
     * Passes loadData unchanged once the window index and period id are remapped; a period id
     * unknown to first's list drops the event.
     */
    @Override
    public final void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData loadData) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((I2.h0_2) this.second).i.post(() -> ((I2.h0_2) this.second).h
                    .onDownstreamFormatChanged((Integer) pairResolveMediaPeriodId.first, (MediaSource.MediaPeriodId) pairResolveMediaPeriodId.second, loadData));
        }
    }

    /**
     * Each kept holder's a must be a Q9.e_2 monitor. It opens a Trace, tags it with the parent
     * fragment and hosting activity class names, stores it under the fragment, and then tries to
     * record a frame snapshot that dispatchOnFragmentPaused later subtracts from.
     */
    public final void dispatchOnFragmentResumed(q2.C_2 fragment, boolean onlyRecursive) {
        app.util3.N_2.m(fragment, "f");
        q2.C_2 parent = ((q2.U_2) this.first).x;
        if (parent != null) {
            parent.v().n.dispatchOnFragmentResumed(fragment, true);
        }
        for (q2.I_2 holder : (CopyOnWriteArrayList<q2.I_2>) this.second) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            Q9.e_2 monitor = (Q9.e_2) holder.a;
            monitor.getClass();
            Object[] args = {fragment.getClass().getSimpleName()};
            Q9.e_2.f.b("FragmentMonitor %s.onFragmentResumed", args);
            Object ignored = Trace.B0;
            // A fragment class named Home gives the trace name _st_Home. Classes that share a
            // simple name share a trace name.
            String traceName = "_st_".concat(fragment.getClass().getSimpleName());
            Q9.c_2 appStateMonitor = monitor.d;
            aa.f_2 transport = monitor.c;
            A7.C_2 clock = monitor.b;
            Trace trace = new Trace(traceName, transport, clock, appStateMonitor);
            trace.start();
            q2.C_2 parentFragment = fragment.L0;
            // A fragment whose L0 is null gets the literal attribute value No parent.
            trace.putAttribute("Parent_fragment",
                    parentFragment == null ? "No parent" : parentFragment.getClass().getSimpleName());
            // Hosting_activity is set only when o() returns non-null.
            if (fragment.o() != null) {
                trace.putAttribute("Hosting_activity", fragment.o().getClass().getSimpleName());
            }
            // monitor.a is a WeakHashMap keyed by the fragment, so the entry does not keep a
            // discarded fragment reachable. The trace is stored even when the frame recording
            // below is skipped.
            monitor.a.put(fragment, trace);
            Q9.f_2 recorder = monitor.e;
            boolean recording = recorder.d;
            U9.a_2 recorderLogger = Q9.f_2.e;
            // Each early continue below leaves the trace started and stored, but records no start
            // snapshot for this fragment.
            if (!recording) {
                recorderLogger.a("Cannot start sub-recording because FrameMetricsAggregator is not recording");
                continue;
            }
            Map subRecordings = recorder.c;
            // A second resume without a pause in between keeps the older start snapshot instead of
            // replacing it.
            if (subRecordings.containsKey(fragment)) {
                recorderLogger.b("Cannot start sub-recording because one is already ongoing with the key %s",
                        fragment.getClass().getSimpleName());
                continue;
            }
            ba.d_2 snapshot = recorder.a();
            if (!snapshot.b()) {
                recorderLogger.b("startFragment(%s): snapshot() failed", fragment.getClass().getSimpleName());
                continue;
            }
            // The start snapshot is stored only when snapshot() succeeds, keyed by the fragment,
            // for dispatchOnFragmentPaused to remove.
            subRecordings.put(fragment, (V9.d_2) snapshot.a());
        }
    }

    /**
     * Same forwarding pattern; the bundle is handed to ancestors unchanged along with the
     * fragment.
     */
    public final void dispatchOnFragmentSaveInstanceState(q2.C_2 fragment, Bundle bundle, boolean onlyRecursive) {
        app.util3.N_2.m(fragment, "f");
        q2.C_2 parent = ((q2.U_2) this.first).x;
        if (parent != null) {
            parent.v().n.dispatchOnFragmentSaveInstanceState(fragment, bundle, true);
        }
        for (q2.I_2 holder : (CopyOnWriteArrayList<q2.I_2>) this.second) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            holder.a.getClass();
        }
    }

    /**
     * Same forwarding pattern, for the pre-create event.
     */
    public final void dispatchOnFragmentPreCreated(q2.C_2 fragment, boolean onlyRecursive) {
        app.util3.N_2.m(fragment, "f");
        q2.C_2 parent = ((q2.U_2) this.first).x;
        if (parent != null) {
            parent.v().n.dispatchOnFragmentPreCreated(fragment, true);
        }
        for (q2.I_2 holder : (CopyOnWriteArrayList<q2.I_2>) this.second) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            holder.a.getClass();
        }
    }

    /**
     * Same forwarding pattern, for the view-destroyed event.
     */
    public final void dispatchOnFragmentViewDestroyed(q2.C_2 fragment, boolean onlyRecursive) {
        app.util3.N_2.m(fragment, "f");
        q2.C_2 parent = ((q2.U_2) this.first).x;
        if (parent != null) {
            parent.v().n.dispatchOnFragmentViewDestroyed(fragment, true);
        }
        for (q2.I_2 holder : (CopyOnWriteArrayList<q2.I_2>) this.second) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            holder.a.getClass();
        }
    }

    /**
     * Both the fragment and the view go to app.util3.N_2.m before forwarding, under the names f
     * and v, and the view travels to ancestors together with the fragment.
     */
    public final void dispatchOnFragmentViewCreated(q2.C_2 fragment, View view, boolean onlyRecursive) {
        app.util3.N_2.m(fragment, "f");
        app.util3.N_2.m(view, "v");
        q2.C_2 parent = ((q2.U_2) this.first).x;
        if (parent != null) {
            parent.v().n.dispatchOnFragmentViewCreated(fragment, view, true);
        }
        for (q2.I_2 holder : (CopyOnWriteArrayList<q2.I_2>) this.second) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            holder.a.getClass();
        }
    }

    /**
     * Same forwarding pattern, for the destroyed event.
     */
    public final void dispatchOnFragmentDestroyed(q2.C_2 fragment, boolean onlyRecursive) {
        app.util3.N_2.m(fragment, "f");
        q2.C_2 parent = ((q2.U_2) this.first).x;
        if (parent != null) {
            parent.v().n.dispatchOnFragmentDestroyed(fragment, true);
        }
        for (q2.I_2 holder : (CopyOnWriteArrayList<q2.I_2>) this.second) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            holder.a.getClass();
        }
    }

    /**
     * Hands the counters to the handler's thread; with no handler the event is dropped. Kind 8 goes
     * to the audio listener and all other kinds to the video listener, as in the other post methods.
     */
    public final void postEnabled(DecoderCounters counters) {
        // Both branches post the same lambda. The audio-or-video choice happens later, in
        // notifyEnabled, which switches on kind again.
        switch (this.kind) {
            case 8: {
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    // notifyEnabled then runs on the handler's looper after this call returns, not
                    // inside it.
                    handler.post(() -> notifyEnabled(counters));
                }
                return;
            }
            default: {
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(() -> notifyEnabled(counters));
                }
                return;
            }
        }
    }

    /**
     * Serialises a message into one reused buffer: the scheme id, a zero byte, the value (null written
     * as empty), a zero byte, duration and id as 8-byte big-endian longs, then the raw message data.
     * With scheme "ab", no value and 3 bytes of data, the result is 2+1+0+1+8+8+3 = 23 bytes. The buffer is reset
     * on entry, so calls must not overlap.
     */
    public final byte[] encode(EventMessage message) {
        ((ByteArrayOutputStream) this.first).reset();
        try {
            DataOutputStream output = (DataOutputStream) this.second;
            // writeBytes keeps only the low byte of each char, so the scheme and the value come
            // out as one byte per character.
            output.writeBytes(message.schemeIdUri);
            output.writeByte(0);
            String value = message.value;
            String text = value == null ? "" : value;
            output.writeBytes(text);
            output.writeByte(0);
            // writeLong writes 8 bytes, high byte first, so a duration of 1000 becomes 00 00 00 00
            // 00 00 03 E8.
            output.writeLong(message.durationMs);
            output.writeLong(message.id);
            output.write(message.messageData);
            output.flush();
            // toByteArray returns a new array, so the returned bytes are not altered by the next
            // call's reset.
            return ((ByteArrayOutputStream) this.first).toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Maps a child window index and period id into the outer numbering. A null id passes through
     * as null. A non-null id whose window sequence number matches no entry of holder.c returns null, and every
     * caller then drops its event.
     */
    public final Pair resolveMediaPeriodId(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        MediaSource.MediaPeriodId resolvedId;
        if (mediaPeriodId != null) {
            I2.f0_2 holder = (I2.f0_2) this.first;
            int index = 0;
            // Linear scan of holder.c comparing window sequence numbers. The first match wins, so
            // later entries with the same number are never used.
            while (true) {
                if (index >= holder.c.size()) {
                    resolvedId = null;
                    break;
                }
                if (((MediaSource.MediaPeriodId) holder.c.get(index)).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    Object uid = holder.b;
                    // The matched id is rewritten with a Pair of holder.b and its own period uid.
                    resolvedId = mediaPeriodId.copyWithPeriodUid(AbstractConcatenatedTimeline.getConcatenatedUid(uid, mediaPeriodId.periodUid));
                    break;
                }
                index++;
            }
            if (resolvedId == null) {
                return null;
            }
        } else {
            resolvedId = null;
        }
        // Shifts the window index by holder.d, so window 2 with d = 5 becomes 7. A null id still
        // yields a Pair, so events without a period are forwarded with only the index shifted.
        return Pair.create(Integer.valueOf(windowIndex + ((I2.f0_2) this.first).d), resolvedId);
    }

    /**
     * As in postEnabled, both branches are the same, and notifyInputFormatChanged makes the
     * audio-or-video choice when it runs. A null handler drops the event.
     */
    public final void postInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {
        switch (this.kind) {
            case 8: {
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(() -> notifyInputFormatChanged(format, evaluation));
                }
                return;
            }
            default: {
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(() -> notifyInputFormatChanged(format, evaluation));
                }
                return;
            }
        }
    }

    /**
     * Kind 8 reports to the audio listener and other kinds to the video listener.
     */
    public final void notifyDecoderInitialized(long initializedMs, long durationMs, String decoderName) {
        switch (this.kind) {
            // The listener takes the decoder name first and then the two times, the reverse of
            // this method's parameter order.
            case 8: {
                ((AudioRendererEventListener) this.second).onAudioDecoderInitialized(decoderName, initializedMs, durationMs);
                return;
            }
            default: {
                ((VideoRendererEventListener) this.second).onVideoDecoderInitialized(decoderName, initializedMs, durationMs);
                return;
            }
        }
    }

    /**
     * Runs on whichever thread calls it; the post methods reach it through the handler in first.
     * second must be an AudioRendererEventListener for kind 8 and a VideoRendererEventListener
     * otherwise, or the cast fails.
     */
    public final void notifyEnabled(DecoderCounters counters) {
        switch (this.kind) {
            case 8: {
                ((AudioRendererEventListener) this.second).onAudioEnabled(counters);
                return;
            }
            default: {
                ((VideoRendererEventListener) this.second).onVideoEnabled(counters);
                return;
            }
        }
    }

    /**
     * Same split as notifyEnabled: kind 8 reports to the audio listener and every other kind to
     * the video listener.
     */
    public final void notifyInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {
        switch (this.kind) {
            case 8: {
                ((AudioRendererEventListener) this.second).onAudioInputFormatChanged(format, evaluation);
                return;
            }
            default: {
                ((VideoRendererEventListener) this.second).onVideoInputFormatChanged(format, evaluation);
                return;
            }
        }
    }

    /**
     * Wraps data in a kotlin Pair whose counter is one higher than the current counter. Each
     * publish therefore sets a value unequal to the previous one, and the state flow emits it even
     * when data equals the last data. From the starting counter Integer.MIN_VALUE, the first
     * publish uses MIN_VALUE + 1.
     */
    public final void publish(Object data) {
        app.util3.N_2.m(data, "data");
        Object flow = this.first;
        MutableStateFlow state = (MutableStateFlow) flow;
        kotlin.Pair pair = new kotlin.Pair<>(((Number) ((kotlin.Pair) ((MutableStateFlow) flow).getValue()).getFirst())
                .intValue() + 1, data);
        state.setValue(pair);
    }

    /**
     * Every state goes to first; only SUCCESS and FAILURE states also reach second, and FAILURE
     * passes its throwable.
     */
    public final void setState(Operation.State state) {
        ((MutableLiveData) this.first).postValue(state);
        // postValue hands the state to the main thread for observers later, while the future below
        // completes at once on the calling thread. Any state other than SUCCESS or FAILURE leaves
        // the future pending.
        if (state instanceof Operation.State.SUCCESS) {
            ((SettableFuture) this.second).set((Operation.State.SUCCESS) state);
        } else if (state instanceof Operation.State.FAILURE) {
            Operation.State.FAILURE failure = (Operation.State.FAILURE) state;
            ((SettableFuture) this.second).setException(failure.getThrowable());
        }
    }

    /**
     * Returns the same MutableLiveData that setState posts to, typed as read-only LiveData.
     */
    @Override
    public final LiveData<Operation.State> getState() {
        return (LiveData<Operation.State>) this.first;
    }

    /**
     * Completes on SUCCESS and fails on FAILURE through setState; it stays pending while only
     * IN_PROGRESS has been set.
     */
    @Override
    public final ListenableFuture<Operation.State.SUCCESS> getResult() {
        return (ListenableFuture<Operation.State.SUCCESS>) this.second;
    }

    /**
     * Does not check kind, so second must be a VideoRendererEventListener. A null handler drops
     * the size change.
     */
    public final void postVideoSizeChanged(VideoSize videoSize) {
        Object handler = this.first;
        if ((Handler) handler != null) {
            ((Handler) handler).post(() -> ((VideoRendererEventListener) this.second).onVideoSizeChanged(videoSize));
        }
    }

    /**
     * Left empty because consume only fills the pid table of the reader in second and needs no
     * adjuster, output or id generator.
     */
    @Override
    public final void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput,
            TsPayloadReader.TrackIdGenerator idGenerator) {}

    /**
     * Accepts a section only when its first byte is 0 and the next byte has its top bit (128) set;
     * anything else is ignored. The rest, after 6 skipped bytes, is read as 4-byte entries through
     * the bit array in first: 16 bits of program number, 3 skipped bits, then 13 bits.
     */
    @Override
    public final void consume(ParsableByteArray sectionData) {
        // The second readUnsignedByte runs only when the first byte is 0, because || stops at the
        // first true test.
        if (sectionData.readUnsignedByte() != 0 || (sectionData.readUnsignedByte() & 128) == 0) {
            return;
        }
        sectionData.skipBytes(6);
        // Integer division drops a trailing partial entry, so 10 bytes left give 2 entries and 2
        // unread bytes.
        int programCount = sectionData.bytesLeft() / 4;
        for (int index = 0; index < programCount; index++) {
            ParsableBitArray bits = (ParsableBitArray) this.first;
            sectionData.readBytes(bits.data, 0, 4);
            bits.setPosition(0);
            int programNumber = ((ParsableBitArray) this.first).readBits(16);
            ((ParsableBitArray) this.first).skipBits(3);
            // Program number 0 skips its 13-bit field and registers nothing.
            if (programNumber == 0) {
                ((ParsableBitArray) this.first).skipBits(13);
            } else {
                int pid = ((ParsableBitArray) this.first).readBits(13);
                // A pid already in reader.h keeps its existing SectionReader, and n is counted
                // only for new pids, so a repeated section is not counted twice.
                if (((K3.F_2) this.second).h.get(pid) == null) {
                    K3.F_2 reader = (K3.F_2) this.second;
                    reader.h.put(pid, new SectionReader(new K3.E_2(reader, pid)));
                    ((K3.F_2) this.second).n++;
                }
            }
        }
        // When reader.a is not 2, the entry at key 0 is removed from h after all entries are read.
        if (((K3.F_2) this.second).a != 2) {
            ((K3.F_2) this.second).h.remove(0);
        }
    }

    /**
     * Same remap-then-post path as the other DRM events.
     */
    @Override
    public final void onDrmKeysRemoved(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((I2.h0_2) this.second).i.post(() -> ((I2.h0_2) this.second).h
                    .onDrmKeysRemoved((Integer) pairResolveMediaPeriodId.first, (MediaSource.MediaPeriodId) pairResolveMediaPeriodId.second));
        }
    }

    /**
     * Peeks up to 20000 bytes into the ParsableByteArray in second without consuming input, then
     * scans for pack headers. The first pack whose adjusted timestamp passes the target ends the
     * search. A pack less than 100000 below the target counts as found at the buffer position
     * reached after reading its clock value.
     */
    @Override
    public final BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp)
            throws IOException {
        long startPosition = input.getPosition();
        // With the input at position 25000 of 30000 bytes, 5000 bytes are peeked; with 100000
        // bytes left, only 20000 are.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - startPosition);
        ((ParsableByteArray) this.second).reset(bytesToSearch);
        input.peekFully(((ParsableByteArray) this.second).getData(), 0, bytesToSearch);
        ParsableByteArray buffer = (ParsableByteArray) this.second;
        int lastPacketEnd = -1;
        int lastPackStart = -1;
        // C.TIME_UNSET marks "no timestamp yet", here and as the value checked after
        // reading the clock reference.
        long lastTimestamp = C.TIME_UNSET;
        // A start-code test needs 4 bytes, so fewer remaining bytes end the scan.
        while (buffer.bytesLeft() >= 4) {
            // 442 is the pack start code.
            if (app.dispatch2.V_2.d(buffer.getData(), buffer.getPosition()) != 442) {
                // Advances one byte at a time until a pack start code lines up.
                buffer.skipBytes(1);
                continue;
            }
            buffer.skipBytes(4);
            long scr = K3.y_2.c(buffer);
            if (scr != C.TIME_UNSET) {
                long timestamp = ((TimestampAdjuster) this.first).adjustTsTimestamp(scr);
                // Once past the target, the result depends on what came before. With no earlier
                // pack timestamp it is overestimated at startPosition; otherwise the earlier
                // pack's position is returned as found.
                if (timestamp > targetTimestamp) {
                    return lastTimestamp == C.TIME_UNSET ? BinarySearchSeeker.TimestampSearchResult.overestimatedResult(timestamp, startPosition)
                            : BinarySearchSeeker.TimestampSearchResult.targetFoundResult(startPosition + lastPackStart);
                }
                // With target 5000000 and a pack timestamp of 4950000, the sum 5050000 exceeds the
                // target, so this pack counts as found. At 4800000 it does not, and the scan goes
                // on.
                if (100000L + timestamp > targetTimestamp) {
                    long position = startPosition + buffer.getPosition();
                    return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(position);
                }
                // Remembers this pack so that a later overshoot can fall back to it.
                lastPackStart = buffer.getPosition();
                lastTimestamp = timestamp;
            }
            // The pack body is skipped inside a labelled block. Any truncation jumps to limit, so
            // the outer loop ends at its next check.
            int limit = buffer.limit();
            skipPack: {
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    // Skips 9 header bytes and takes the low 3 bits of the next byte as the
                    // stuffing length; a byte of 0xFA gives 2.
                    buffer.skipBytes(9);
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skipBytes(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            // 443 is the system header start code.
                            if (app.dispatch2.V_2.d(buffer.getData(), buffer.getPosition()) == 443) {
                                buffer.skipBytes(4);
                                // The 2-byte length gives how many header bytes follow. A length
                                // larger than what is left moves to limit and ends the scan.
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPack;
                                }
                                buffer.skipBytes(headerLength);
                            }
                            // Skip PES packets until the next pack or end code.
                            while (buffer.bytesLeft() >= 4) {
                                int nextStartCode = app.dispatch2.V_2.d(buffer.getData(), buffer.getPosition());
                                // Stops at another pack start, at 441, or at any four bytes whose
                                // top 24 bits are not 1, meaning they do not begin 00 00 01.
                                if (nextStartCode == 442 || nextStartCode == 441 || nextStartCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.skipBytes(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                // A packet length that runs past the buffer is clamped to limit
                                // instead of failing.
                                buffer.setPosition(Math.min(buffer.limit(), buffer.getPosition() + packetLength));
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            // Records where the last parsed pack ended, which the underestimated result below
            // uses.
            lastPacketEnd = buffer.getPosition();
        }
        // With no pack past or near the target, the last timestamp seen is returned with type -2
        // at the end of the last pack. With no timestamp at all, NO_TIMESTAMP_IN_RANGE_RESULT is returned.
        return lastTimestamp != C.TIME_UNSET ? BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastTimestamp, startPosition + lastPacketEnd)
                : BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    /**
     * Binds second's arguments to 1-based SQLite positions. i is incremented before each bind, so
     * {null, "x"} binds null at 1 and "x" at 2. A null second binds nothing.
     */
    @Override
    public final void bindTo(SupportSQLiteProgram program) {
        Object[] bindArgs = (Object[]) this.second;
        if (bindArgs != null) {
            int length = bindArgs.length;
            int i = 0;
            while (i < length) {
                Object arg = bindArgs[i];
                i++;
                if (arg == null) {
                    program.bindNull(i);
                } else if (arg instanceof byte[]) {
                    program.bindBlob(i, (byte[]) arg);
                } else if (arg instanceof Float) {
                    // Float is widened to double before binding, so 0.1f binds as the double
                    // nearest that float, not as 0.1.
                    program.bindDouble(i, ((Float) arg).floatValue());
                } else if (arg instanceof Double) {
                    program.bindDouble(i, ((Double) arg).doubleValue());
                } else if (arg instanceof Long) {
                    program.bindLong(i, ((Long) arg).longValue());
                } else if (arg instanceof Integer) {
                    program.bindLong(i, ((Integer) arg).longValue());
                } else if (arg instanceof Short) {
                    program.bindLong(i, ((Short) arg).longValue());
                } else if (arg instanceof Byte) {
                    program.bindLong(i, ((Byte) arg).longValue());
                } else if (arg instanceof String) {
                    program.bindString(i, (String) arg);
                } else {
                    // Boolean is bound last, as 1 or 0. Any other type throws, and the message
                    // names the 1-based index.
                    if (!(arg instanceof Boolean)) {
                        throw new IllegalArgumentException("Cannot bind " + arg + " at index " + i + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                    }
                    program.bindLong(i, ((Boolean) arg).booleanValue() ? 1L : 0L);
                }
            }
        }
    }

    /**
     * The error is passed through unchanged with the remapped index and id.
     */
    @Override
    public final void onDrmSessionManagerError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((I2.h0_2) this.second).i.post(() -> ((I2.h0_2) this.second).h
                    .onDrmSessionManagerError((Integer) pairResolveMediaPeriodId.first, (MediaSource.MediaPeriodId) pairResolveMediaPeriodId.second, error));
        }
    }

    /**
     * Drops both references while kind stays. Post methods that check for a null handler then drop
     * their events, and methods that dereference first or second throw NullPointerException.
     */
    public final void clear() {
        this.first = null;
        this.second = null;
    }

    /**
     * Same remap-then-post path as the other DRM events.
     */
    @Override
    public final void onDrmKeysLoaded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((I2.h0_2) this.second).i.post(() -> ((I2.h0_2) this.second).h
                    .onDrmKeysLoaded((Integer) pairResolveMediaPeriodId.first, (MediaSource.MediaPeriodId) pairResolveMediaPeriodId.second));
        }
    }

    /**
     * Tests membership in the FlagSet captured by the kind 7 constructor; key is a flag value, not
     * a position.
     */
    public final boolean isTrackEnabled(int key) {
        return ((FlagSet) this.first).contains(key);
    }

    /**
     * Unlike the other DRM events, this one posts an activity.DispatchRunnable built from this
     * router, the remapped pair, the state and the number 8, instead of a lambda.
     */
    @Override
    public final void onDrmSessionAcquired(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int state) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((I2.h0_2) this.second).i.post(new activity.DispatchRunnable(this, pairResolveMediaPeriodId, state, 8));
        }
    }

    /**
     * Wraps the parser made by the factory in first in a new kind 11 router that carries the same
     * stream-key list from second, so that parse can filter the result.
     */
    @Override
    public final ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(HlsMultivariantPlaylist mainPlaylist,
            HlsMediaPlaylist previousPlaylist) {
        return new CallbackRouter(11, ((HlsPlaylistParserFactory) this.first).createPlaylistParser(mainPlaylist, previousPlaylist), (List) this.second);
    }

    /**
     * The query string given to the String constructor.
     */
    @Override
    public final String getSql() {
        return (String) this.first;
    }

    /**
     * Zero when no argument array was given, as with the String-only constructor.
     */
    @Override
    public final int getArgCount() {
        Object[] bindArgs = (Object[]) this.second;
        return bindArgs == null ? 0 : bindArgs.length;
    }

    /**
     * Same remap-then-post path as the other DRM events.
     */
    @Override
    public final void onDrmSessionReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((I2.h0_2) this.second).i.post(() -> ((I2.h0_2) this.second).h
                    .onDrmSessionReleased((Integer) pairResolveMediaPeriodId.first, (MediaSource.MediaPeriodId) pairResolveMediaPeriodId.second));
        }
    }

    /**
     * Same remap-then-post path; loadData passes through unchanged.
     */
    @Override
    public final void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData loadData) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((I2.h0_2) this.second).i.post(() -> ((I2.h0_2) this.second).h
                    .onUpstreamDiscarded((Integer) pairResolveMediaPeriodId.first, (MediaSource.MediaPeriodId) pairResolveMediaPeriodId.second, loadData));
        }
    }

    /**
     * Same remap-then-post path as onLoadStarted, for a completed load.
     */
    @Override
    public final void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadInfo, MediaLoadData loadData) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((I2.h0_2) this.second).i.post(() -> ((I2.h0_2) this.second).h
                    .onLoadCompleted((Integer) pairResolveMediaPeriodId.first, (MediaSource.MediaPeriodId) pairResolveMediaPeriodId.second, loadInfo, loadData));
        }
    }

    /**
     * Clears the search buffer shared with searchForTimestamp by pointing it at an empty array, so
     * no bytes from before the seek remain.
     */
    @Override
    public final void onSeekFinished() {
        ParsableByteArray buffer = (ParsableByteArray) this.second;
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        buffer.getClass();
        buffer.reset(emptyBytes, emptyBytes.length);
    }

    /**
     * Same wrapping as the two-argument overload, for a parser created without playlists.
     */
    @Override
    public final ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        return new CallbackRouter(11, ((HlsPlaylistParserFactory) this.first).createPlaylistParser(), (List) this.second);
    }

    /**
     * Delegates parsing to the parser in first, which must return a FilterableManifest. The result
     * is then copied to keep only the stream keys in second; a null or empty key list returns the
     * manifest as parsed.
     */
    @Override
    public final Object parse(Uri uri, InputStream source) throws IOException {
        FilterableManifest manifest = (FilterableManifest) ((ParsingLoadable.Parser) this.first).parse(uri, source);
        List streamKeys = (List) this.second;
        return streamKeys != null && !streamKeys.isEmpty() ? (FilterableManifest) manifest.copy((List) this.second) : manifest;
    }

    /**
     * Opens one track per format in first and fills the array in second in list order. Each pass
     * generates a new track id, opens track type 3 and copies the format's id, MIME type,
     * selection flags, language, accessibility channel and initialization data. An empty list
     * opens no tracks.
     */
    public final void initTrackOutputs(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        int i = 0;
        while (true) {
            TrackOutput[] outputs = (TrackOutput[]) this.second;
            if (i >= outputs.length) {
                return;
            }
            idGenerator.generateNewId();
            TrackOutput output = extractorOutput.track(idGenerator.getTrackId(), 3);
            Format format = (Format) ((List) this.first).get(i);
            String mimeType = format.sampleMimeType;
            boolean isClosedCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            // Only the two closed-caption MIME types pass. Any other type makes checkArgument
            // throw IllegalArgumentException naming that type.
            Assertions.checkArgument(isClosedCaption, "Invalid closed caption MIME type provided: " + mimeType);
            String formatId = format.id;
            // A format without an id takes the generator's format id for the track generated just
            // above.
            if (formatId == null) {
                formatId = idGenerator.getFormatId();
            }
            Format.Builder builder = new Format.Builder();
            builder.setId(formatId);
            builder.setSampleMimeType(mimeType);
            builder.setSelectionFlags(format.selectionFlags);
            builder.setLanguage(format.language);
            builder.setAccessibilityChannel(format.accessibilityChannel);
            builder.setInitializationData(format.initializationData);
            output.format(builder.build());
            outputs[i] = output;
            i++;
        }
    }

    /**
     * Both branches post the same call, and notifyDecoderInitialized picks the listener by kind.
     * Nothing is posted when first holds no handler.
     */
    public final void postDecoderInitialized(long initializedMs, long durationMs, String decoderName) {
        switch (this.kind) {
            case 8: {
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(() -> notifyDecoderInitialized(initializedMs, durationMs, decoderName));
                }
                return;
            }
            default: {
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(() -> notifyDecoderInitialized(initializedMs, durationMs, decoderName));
                }
                return;
            }
        }
    }

    /**
     * Kind 0 prints the lower and upper insets. Kind 22 prints the key alias and whether the
     * Android key store holds it. Every other kind falls back to Object.toString.
     */
    @Override
    public final String toString() {
        int i = this.kind;
        if (i != 0) {
            if (i != 22) {
                return super.toString();
            }
            String keyAlias = (String) this.first;
            boolean isKeyStoreBacked = false;
            try {
                // Each call loads the platform key store anew before checking the alias.
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                isKeyStoreBacked = keyStore.containsAlias((String) this.first);
            } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException ignored) {
                // An unreadable key store is reported as not backed.
            }
            return "MasterKey{keyAlias=" + keyAlias + ", isKeyStoreBacked=" + isKeyStoreBacked + "}";
        }
        return "Bounds{lower=" + (Insets) this.first + " upper=" + (Insets) this.second + "}";
    }

    /**
     * Unlike postEnabled, this method picks the listener inside the posted lambda itself instead
     * of through a notify method.
     */
    public final void postDecoderReleased(String decoderName) {
        switch (this.kind) {
            case 8: {
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(() -> ((AudioRendererEventListener) this.second).onAudioDecoderReleased(decoderName));
                }
                return;
            }
            default: {
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(() -> ((VideoRendererEventListener) this.second).onVideoDecoderReleased(decoderName));
                }
                return;
            }
        }
    }

    /**
     * Picks audio for kind 8 and video otherwise inside the posted lambda; the counters object is
     * passed through as it is.
     */
    public final void postDisabled(DecoderCounters counters) {
        switch (this.kind) {
            case 8: {
                synchronized (counters) {}
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(() -> ((AudioRendererEventListener) this.second).onAudioDisabled(counters));
                }
                return;
            }
            default: {
                synchronized (counters) {}
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(() -> ((VideoRendererEventListener) this.second).onVideoDisabled(counters));
                }
                return;
            }
        }
    }

    /**
     * Same forwarding pattern, for the detached event.
     */
    public final void dispatchOnFragmentDetached(q2.C_2 fragment, boolean onlyRecursive) {
        app.util3.N_2.m(fragment, "f");
        q2.C_2 parent = ((q2.U_2) this.first).x;
        if (parent != null) {
            parent.v().n.dispatchOnFragmentDetached(fragment, true);
        }
        for (q2.I_2 holder : (CopyOnWriteArrayList<q2.I_2>) this.second) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            holder.a.getClass();
        }
    }

    /**
     * The error and the wasCanceled flag pass through unchanged with the remapped index and id.
     */
    @Override
    public final void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadInfo, MediaLoadData loadData, IOException error,
            boolean wasCanceled) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((I2.h0_2) this.second).i.post(() -> ((I2.h0_2) this.second).h
                    .onLoadError((Integer) pairResolveMediaPeriodId.first, (MediaSource.MediaPeriodId) pairResolveMediaPeriodId.second, loadInfo, loadData, error, wasCanceled));
        }
    }

    /**
     * Same parent-first, then filtered-holders order as the other fragment dispatchers, for the
     * attach event.
     */
    public final void dispatchOnFragmentAttached(q2.C_2 fragment, boolean onlyRecursive) {
        app.util3.N_2.m(fragment, "f");
        Object manager = this.first;
        Context context = ((q2.U_2) manager).v.X;
        q2.C_2 parent = ((q2.U_2) manager).x;
        if (parent != null) {
            parent.v().n.dispatchOnFragmentAttached(fragment, true);
        }
        for (q2.I_2 holder : (CopyOnWriteArrayList<q2.I_2>) this.second) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            holder.a.getClass();
        }
    }

    /**
     * Turns each WorkInfo in the observed list into upload updates for the TaskCache held weakly
     * in first; once that cache has been collected, every change is ignored. States are compared
     * by WorkInfo.State ordinal: 0 ENQUEUED, 1 RUNNING, 2 SUCCEEDED, 3 FAILED, 4 BLOCKED, 5
     * CANCELLED.
     */
    @Override
    public final void onChanged(Object obj) {
        List workInfos = (List) obj;
        TaskCache taskCache = (TaskCache) ((WeakReference) this.first).get();
        if (taskCache == null) {
            return;
        }
        for (WorkInfo workInfo : (List<WorkInfo>) workInfos) {
            String taskId = workInfo.getId().toString();
            int ordinal = workInfo.getState().ordinal();
            UUID uuid = workInfo.getId();
            h5.a_2 channel = taskCache.X;
            // ENQUEUED sends a map with status 1 through taskCache.X, then joins RUNNING at the
            // progress report at the bottom of the loop.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Data outputData = workInfo.getOutputData();
                    Map headers = null;
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            // BLOCKED, and any ordinal not matched above, is skipped without any
                            // report.
                            if (ordinal != 5) {
                                continue;
                            }
                            // A cancelled task is reported with status 5, code 500 and the fixed
                            // error code string shown, with no message and no details.
                            taskCache.a(taskId, 5, 500, "flutter_upload_cancelled", null, null);
                            continue;
                        }
                        // Failure fields are read from the work's output data, defaulting to
                        // status 4 and statusCode 500. errorDetails is passed only when it is
                        // stored as a String array.
                        int status = outputData.getInt("status", 4);
                        int statusCode = outputData.getInt("statusCode", 500);
                        String errorCode = outputData.getString("errorCode");
                        String errorMessage = outputData.getString("errorMessage");
                        Object errorDetails = outputData.getKeyValueMap().get("errorDetails");
                        taskCache.a(taskId, status, statusCode, errorCode, errorMessage,
                                errorDetails instanceof String[] ? (String[]) errorDetails : null);
                        continue;
                    }
                    // Success defaults to status 3 and statusCode 500 when the output data lacks
                    // them.
                    int status = outputData.getInt("status", 3);
                    int statusCode = outputData.getInt("statusCode", 500);
                    TypeToken headersType = new TypeToken<Map<String, Object>>() {};
                    String headersJson = outputData.getString("headers");
                    if (headersJson != null) {
                        // Headers arrive as a JSON object string and are parsed by the Gson in
                        // second into a Map of String to Object.
                        headers = (Map) ((Gson) this.second).fromJson(headersJson, headersType.getType());
                    }
                    String response = outputData.getString("response");
                    // An empty response falls back to the file named by response_file. Its lines
                    // are joined with no separators, because readLine drops line endings, and any
                    // read failure leaves an empty string.
                    if (TextUtils.isEmpty(response)) {
                        String responseFile = outputData.getString("response_file");
                        if (!TextUtils.isEmpty(responseFile)) {
                            StringBuilder builder = new StringBuilder();
                            try {
                                try (BufferedReader reader = new BufferedReader(new FileReader(responseFile))) {
                                    while (true) {
                                        String line = reader.readLine();
                                        if (line == null) {
                                            break;
                                        }
                                        builder.append(line);
                                    }
                                    response = builder.toString();
                                }
                            } catch (Throwable e) {
                                response = "";
                            }
                        }
                    }
                    HashMap result = new HashMap<>();
                    result.put("taskId", taskId);
                    M3.D_2.q(status, result, "status", statusCode, "statusCode");
                    result.put("message", response);
                    // Missing headers are sent as an empty map, not null.
                    if (headers == null) {
                        headers = Collections.emptyMap();
                    }
                    result.put("headers", headers);
                    // The success map goes to channel.c with the task id, and the loop moves on
                    // without a progress report.
                    channel.c(result, taskId);
                    continue;
                }
            } else {
                String enqueuedId = uuid.toString();
                HashMap map = new HashMap<>();
                map.put("taskId", enqueuedId);
                map.put("status", 1);
                channel.c(map, enqueuedId);
            }
            // Reached only for ENQUEUED and RUNNING. Status and progress default to -1 when the
            // worker has not set them.
            String progressId = uuid.toString();
            Data progress = workInfo.getProgress();
            taskCache.b(progress.getInt("status", -1), progress.getInt("progress", -1), progressId);
        }
    }

    /**
     * General constructor, used among others by the kind 11 parser wrappers and the kind 23 query.
     */
    public CallbackRouter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Same as the constructor above, with the parameters in the order second, first, kind.
     */
    public CallbackRouter(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Kind 29 upload observer. The TaskCache is held through a WeakReference, so observing work
     * does not keep it reachable, and a single Gson parses header JSON.
     */
    public CallbackRouter(TaskCache taskCache) {
        this.kind = 29;
        this.second = new Gson();
        this.first = new WeakReference<>(taskCache);
    }

    /**
     * Kind 3 fragment dispatcher, starting with an empty holder list that may change while events
     * are dispatched.
     */
    public CallbackRouter(q2.U_2 fragmentManager) {
        this.kind = 3;
        app.util3.N_2.m(fragmentManager, "fragmentManager");
        this.first = fragmentManager;
        this.second = new CopyOnWriteArrayList<>();
    }

    /**
     * Kind 20 publisher with a null initial value.
     */
    public CallbackRouter() {
        this((Object) null);
    }

    /**
     * Kind 20 publisher. The flow starts at the pair (Integer.MIN_VALUE, initialValue), and second
     * wraps that flow in an h2.w_2 with argument 1.
     */
    public CallbackRouter(Object initialValue) {
        this.kind = 20;
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new kotlin.Pair<>(Integer.MIN_VALUE, initialValue));
        this.first = stateFlow;
        this.second = new h2.w_2(stateFlow, 1);
    }

    /**
     * Builds the role objects from kind alone. Kind 26 gets a lock and an insertion-ordered map,
     * 27 an Operation in progress, and 28 a login callback registration; every other kind gets the
     * reusable encoder buffer used by encode.
     */
    public CallbackRouter(int kind, Object unused) {
        this.kind = kind;
        switch (kind) {
            case 26:
                this.first = new ReentrantLock();
                this.second = new LinkedHashMap<>();
                return;
            case 27:
                this.first = new MutableLiveData();
                this.second = SettableFuture.create();
                // Starts in state IN_PROGRESS, so first holds a value from construction.
                setState(Operation.IN_PROGRESS);
                return;
            case 28: {
                this.first = j6.F_2.a();
                CallbackManagerImpl registry = new CallbackManagerImpl();
                C4.c_2 wrapper = new C4.c_2(registry);
                this.second = wrapper;
                j6.F_2 service = (j6.F_2) this.first;
                service.getClass();
                // The callback manager's login request code is bound to a j6.B_2 made from the
                // j6.F_2 in first and the wrapper in second.
                int loginCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
                j6.B_2 handler = new j6.B_2(service, wrapper);
                registry.registerCallback(loginCode, handler);
                return;
            }
            default:
                // 512 bytes is only the initial capacity; the buffer grows for longer messages.
                this.first = new ByteArrayOutputStream(512);
                this.second = new DataOutputStream((ByteArrayOutputStream) this.first);
                return;
        }
    }

    /**
     * Kind 18: the caption formats go in first, and second gets an array of the same size,
     * initially all null, that initTrackOutputs fills.
     */
    public CallbackRouter(List list) {
        this.kind = 18;
        this.first = list;
        this.second = new TrackOutput[list.size()];
    }

    /**
     * Kind 21: an identity-based set in first, so distinct but equal elements are kept apart, and
     * the owning database in second.
     */
    public CallbackRouter(RoomDatabase owner) {
        this.kind = 21;
        this.first = Collections.newSetFromMap(new IdentityHashMap<>());
        this.second = owner;
    }

    /**
     * Kind 23 query with no bind arguments, so getArgCount returns 0 and bindTo binds nothing.
     */
    public CallbackRouter(String query) {
        this(23, query, null);
    }

    /**
     * Ignores the int and delegates to the single-argument form.
     */
    public CallbackRouter(TimestampAdjuster timestampAdjuster, int unused) {
        this(timestampAdjuster);
    }

    /**
     * Kind 17 timestamp searcher, with an empty scratch buffer that searchForTimestamp resizes on
     * each call.
     */
    public CallbackRouter(TimestampAdjuster timestampAdjuster) {
        this.kind = 17;
        this.first = timestampAdjuster;
        this.second = new ParsableByteArray();
    }

    /**
     * Kind 22 master-key description: the alias is used by toString and the key spec is kept in
     * second.
     */
    public CallbackRouter(KeyGenParameterSpec spec, String keyAlias) {
        this.kind = 22;
        this.first = keyAlias;
        this.second = spec;
    }

    /**
     * Kind 7: for each flag in order, copies its event time from eventTimes. A flag with no event
     * time makes getClass() throw NullPointerException.
     */
    public CallbackRouter(FlagSet flags, SparseArray eventTimes) {
        this.kind = 7;
        this.first = flags;
        SparseArray copy = new SparseArray<>(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int event = flags.get(i);
            AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) eventTimes.get(event);
            eventTime.getClass();
            copy.append(event, eventTime);
        }
        this.second = copy;
    }

    /**
     * Kind 13 video renderer poster; any kind other than 8 selects the video listener.
     */
    public CallbackRouter(Handler handler, VideoRendererEventListener listener, int unused) {
        this.kind = 13;
        this.first = handler;
        this.second = listener;
    }

    /**
     * Kind 8 is the only kind that the renderer methods route to the audio listener.
     */
    public CallbackRouter(Handler handler, AudioRendererEventListener listener) {
        this.kind = 8;
        this.first = handler;
        this.second = listener;
    }

    /**
     * Kind 2 with a view Animation in first and no animator in second.
     */
    public CallbackRouter(Animation animation) {
        this.kind = 2;
        this.first = animation;
        this.second = null;
    }

    /**
     * Kind 2 with the animator wrapped alone in a new AnimatorSet in second, and no Animation in
     * first.
     */
    public CallbackRouter(Animator animator) {
        this.kind = 2;
        this.first = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.second = animatorSet;
        animatorSet.play(animator);
    }

    /**
     * Kind 0: the window insets bounds converted to compat Insets, which toString prints.
     */
    public CallbackRouter(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 0;
        this.first = Insets.toCompatInsets(bounds.getLowerBound());
        this.second = Insets.toCompatInsets(bounds.getUpperBound());
    }

    /**
     * Kind 19 program table reader. second is the reader whose pid map consume fills, and first is
     * a 4-byte bit array reused for each entry.
     */
    public CallbackRouter(K3.F_2 reader) {
        this.kind = 19;
        this.second = reader;
        this.first = new ParsableBitArray(new byte[4]);
    }
}
