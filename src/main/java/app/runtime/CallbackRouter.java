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

import com.google.firebase.perf.metrics.Trace;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.IOException;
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

public final class CallbackRouter implements Y2.L_2, N2.o_2, P2.p_2, c3.t_2, g3.i_2, K3.B_2, Y3.e_2, q4.u_2,
        androidx.lifecycle.J_2 {

    public int kind;

    public Object first;

    public Object second;

    /**
     * The second argument is ignored; first and second stay null.
     */
    public CallbackRouter(int kind, M3.D_2 unused) {
        this.kind = kind;
    }

    /**
     * Forwards the event to the parent fragment's manager first, with onlyRecursive = true, so
     * ancestor holders can see nested fragments; local holders are notified afterwards. When the
     * call itself came from a child, only holders whose b is true are visited. The other
     * dispatchOnFragment methods follow the same rule.
     */
    public final void dispatchOnFragmentStarted(q2.C_2 fragment, boolean onlyRecursive) {
        app.util3.N_2.m(fragment, "f");
        q2.C_2 parent = ((q2.U_2) this.first).x;
        if (parent != null) {
            parent.v().n.dispatchOnFragmentStarted(fragment, true);
        }
        // The copy-on-write list is iterated over a snapshot, so holders added or removed during
        // dispatch do not affect this loop.
        for (q2.I_2 holder : (CopyOnWriteArrayList<q2.I_2>) this.second) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            // getClass() throws only when holder.a is null; no other work is done for this event.
            holder.a.getClass();
        }
    }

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

    @Override
    public final void C(int windowIndex, Y2.G_2 mediaPeriodId) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((E2.v_2) ((I2.h0_2) this.second).i).c(new I2.c0_2(this, pairResolveMediaPeriodId, 1));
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

    @Override
    public final void E(int windowIndex, Y2.G_2 mediaPeriodId, Y2.x_2 loadInfo, Y2.C_2 loadData) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((E2.v_2) ((I2.h0_2) this.second).i).c(new I2.b0_2(this, pairResolveMediaPeriodId, loadInfo, loadData, 0));
        }
    }

    @Override
    public final void F(int windowIndex, Y2.G_2 mediaPeriodId, Y2.x_2 loadInfo, Y2.C_2 loadData) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((E2.v_2) ((I2.h0_2) this.second).i).c(new I2.b0_2(this, pairResolveMediaPeriodId, loadInfo, loadData, 2));
        }
    }

    /**
     * Stops the trace started on resume and attaches the frame counts gathered while the fragment
     * was resumed.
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
            // No stored trace means no resume was seen for this fragment, so nothing is stopped.
            if (!traces.containsKey(fragment)) {
                logger.g("FragmentMonitor: missed a fragment trace from %s", fragment.getClass().getSimpleName());
                continue;
            }
            Trace trace = (Trace) traces.get(fragment);
            // The trace leaves the map before recording is checked, so a failure below still
            // removes it.
            traces.remove(fragment);
            Q9.f_2 recorder = monitor.e;
            boolean recording = recorder.d;
            U9.a_2 recorderLogger = Q9.f_2.e;
            ba.d_2 result;
            if (!recording) {
                recorderLogger.a("Cannot stop sub-recording because FrameMetricsAggregator is not recording");
                result = new ba.d_2();
            } else {
                Map subRecordings = recorder.c;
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
                        // Counts are differences since resume: start (100, 5, 1) and end (160, 9,
                        // 2) give 60 total, 4 slow and 1 frozen.
                        int totalFrames = endMetrics.a - startTotal;
                        int slowFrames = endMetrics.b - startMetrics.b;
                        int frozenFrames = endMetrics.c - startMetrics.c;
                        V9.d_2 delta = new V9.d_2(totalFrames, slowFrames, frozenFrames);
                        result = new ba.d_2(delta);
                    }
                }
            }
            // On any recorder failure the trace is not stopped.
            if (!result.b()) {
                logger.g("onFragmentPaused: recorder failed to trace %s", fragment.getClass().getSimpleName());
                continue;
            }
            ba.h_2.a(trace, (V9.d_2) result.a());
            trace.stop();
        }
    }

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

    @Override
    public final void J(int windowIndex, Y2.G_2 mediaPeriodId, Y2.C_2 loadData) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((E2.v_2) ((I2.h0_2) this.second).i).c(new I2.a0_2(this, pairResolveMediaPeriodId, loadData, 1));
        }
    }

    /**
     * Starts a trace named "_st_" plus the simple class name, e.g. "_st_HomeFragment", and
     * snapshots frame counts for the matching pause.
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
            String traceName = "_st_".concat(fragment.getClass().getSimpleName());
            Q9.c_2 appStateMonitor = monitor.d;
            aa.f_2 transport = monitor.c;
            A7.C_2 clock = monitor.b;
            Trace trace = new Trace(traceName, transport, clock, appStateMonitor);
            trace.start();
            q2.C_2 parentFragment = fragment.L0;
            // Top-level fragments get the literal "No parent".
            trace.putAttribute("Parent_fragment",
                    parentFragment == null ? "No parent" : parentFragment.getClass().getSimpleName());
            // Hosting_activity is set only while an activity is attached.
            if (fragment.o() != null) {
                trace.putAttribute("Hosting_activity", fragment.o().getClass().getSimpleName());
            }
            // The trace is stored before frame recording is tried, so pause can find and remove it
            // even when no sub-recording starts.
            monitor.a.put(fragment, trace);
            Q9.f_2 recorder = monitor.e;
            boolean recording = recorder.d;
            U9.a_2 recorderLogger = Q9.f_2.e;
            if (!recording) {
                recorderLogger.a("Cannot start sub-recording because FrameMetricsAggregator is not recording");
                continue;
            }
            Map subRecordings = recorder.c;
            // At most one sub-recording per fragment; a second resume without a pause keeps the
            // first snapshot.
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
            subRecordings.put(fragment, (V9.d_2) snapshot.a());
        }
    }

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
     * Hands the counters to the handler's thread; with no handler the event is dropped. Kind 8 and
     * all other kinds post different runnables, as in the other post methods.
     */
    public final void postEnabled(I2.f_2 counters) {
        switch (this.kind) {
            case 8: {
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(new K2.l_2(this, counters, 1));
                }
                return;
            }
            default: {
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(new e3.x_2(this, counters, 0));
                }
                return;
            }
        }
    }

    /**
     * Serialises a message into one reused buffer: field a, a zero byte, field b (null written as
     * empty), a zero byte, c and d as 8-byte big-endian longs, then the raw bytes of e. With a =
     * "ab", b = null and 3 bytes in e, the result is 2+1+0+1+8+8+3 = 23 bytes. The buffer is reset
     * on entry, so calls must not overlap.
     */
    public final byte[] encode(q3.a_2 message) {
        ((ByteArrayOutputStream) this.first).reset();
        try {
            DataOutputStream output = (DataOutputStream) this.second;
            // writeBytes keeps only the low eight bits of each char, so characters above U+00FF do
            // not survive.
            output.writeBytes(message.a);
            output.writeByte(0);
            String value = message.b;
            String text = value == null ? "" : value;
            output.writeBytes(text);
            output.writeByte(0);
            output.writeLong(message.c);
            output.writeLong(message.d);
            output.write(message.e);
            output.flush();
            return ((ByteArrayOutputStream) this.first).toByteArray();
        } catch (IOException e) {
            // Rethrown unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Maps a child window index and period id into the outer numbering. A null id passes through
     * as null. A non-null id that matches no entry of holder.c by field d returns null, and every
     * caller then drops its event.
     */
    public final Pair resolveMediaPeriodId(int windowIndex, Y2.G_2 mediaPeriodId) {
        Y2.G_2 resolvedId;
        if (mediaPeriodId != null) {
            I2.f0_2 holder = (I2.f0_2) this.first;
            int index = 0;
            while (true) {
                if (index >= holder.c.size()) {
                    resolvedId = null;
                    break;
                }
                if (((Y2.G_2) holder.c.get(index)).d == mediaPeriodId.d) {
                    Object uid = holder.b;
                    int staticIndex = I2.n0_2.k;
                    // The matched id is rewritten with a Pair of holder.b and its own field a.
                    resolvedId = mediaPeriodId.a(Pair.create(uid, mediaPeriodId.a));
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
        // Window indices shift by holder.d: index 2 with d = 5 becomes 7.
        return Pair.create(Integer.valueOf(windowIndex + ((I2.f0_2) this.first).d), resolvedId);
    }

    public final void postInputFormatChanged(B2.s_2 format, I2.g_2 evaluation) {
        switch (this.kind) {
            case 8: {
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(new w.i_2(this, format, evaluation, 23));
                }
                return;
            }
            default: {
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(new e3.y_2(this, format, evaluation, 0));
                }
                return;
            }
        }
    }

    /**
     * Kind 8 reports id 1008 and other kinds 1016; the last constructor argument, 1 or 0, follows
     * the same split.
     */
    public final void notifyDecoderInitialized(long initializedMs, long durationMs, String decoderName) {
        switch (this.kind) {
            case 8: {
                I2.D_2 listener = (I2.D_2) this.second;
                int staticValue = E2.x_2.a;
                J2.v_2 collector = (J2.v_2) listener.a.r;
                J2.b_2 eventTime = collector.T();
                collector.U(eventTime, 1008, new J2.s_2(eventTime, decoderName, durationMs, initializedMs, 1));
                return;
            }
            default: {
                e3.z_2 listener = (e3.z_2) this.second;
                int staticValue = E2.x_2.a;
                J2.v_2 collector = (J2.v_2) ((I2.D_2) listener).a.r;
                J2.b_2 eventTime = collector.T();
                collector.U(eventTime, 1016, new J2.s_2(eventTime, decoderName, durationMs, initializedMs, 0));
                return;
            }
        }
    }

    public final void notifyEnabled(I2.f_2 counters) {
        switch (this.kind) {
            case 8: {
                I2.D_2 listener = (I2.D_2) this.second;
                int staticValue = E2.x_2.a;
                I2.H_2 player = listener.a;
                player.getClass();
                J2.v_2 collector = (J2.v_2) player.r;
                J2.b_2 eventTime = collector.T();
                collector.U(eventTime, 1007, new J2.t_2(eventTime, counters, 1));
                return;
            }
            default: {
                e3.z_2 listener = (e3.z_2) this.second;
                int staticValue = E2.x_2.a;
                I2.H_2 player = ((I2.D_2) listener).a;
                player.getClass();
                J2.v_2 collector = (J2.v_2) player.r;
                J2.b_2 eventTime = collector.T();
                collector.U(eventTime, 1015, new J2.t_2(eventTime, counters, 0));
                return;
            }
        }
    }

    public final void notifyInputFormatChanged(B2.s_2 format, I2.g_2 evaluation) {
        switch (this.kind) {
            case 8: {
                I2.D_2 listener = (I2.D_2) this.second;
                int staticValue = E2.x_2.a;
                I2.H_2 player = listener.a;
                player.getClass();
                J2.v_2 collector = (J2.v_2) player.r;
                J2.b_2 eventTime = collector.T();
                collector.U(eventTime, 1009, new J2.p_2(eventTime, format, evaluation, 1));
                return;
            }
            default: {
                e3.z_2 listener = (e3.z_2) this.second;
                int staticValue = E2.x_2.a;
                I2.H_2 player = ((I2.D_2) listener).a;
                // Only the non-8 branch stores the format on the player before reporting.
                player.L = format;
                J2.v_2 collector = (J2.v_2) player.r;
                J2.b_2 eventTime = collector.T();
                collector.U(eventTime, 1017, new J2.p_2(eventTime, format, evaluation, 0));
                return;
            }
        }
    }

    /**
     * Each value is paired with a counter one above the current one, so publishing equal data
     * twice still gives two distinct values. Starting at Integer.MIN_VALUE, the first publish
     * carries MIN_VALUE + 1. The int wraps after 2^32 publishes.
     */
    public final void publish(Object data) {
        app.util3.N_2.m(data, "data");
        Object flow = this.first;
        ld.Z_2 state = (ld.Z_2) flow;
        kotlin.Pair pair = new kotlin.Pair<>(((Number) ((kotlin.Pair) ((ld.t0_2) (ld.Z_2) flow).getValue()).getFirst())
                .intValue() + 1, data);
        ((ld.t0_2) state).l(pair);
    }

    /**
     * Every state goes to first; only t_2 and r_2 states also reach second, and r_2 passes its
     * field g.
     */
    public final void setState(M5.j_2 state) {
        ((androidx.lifecycle.I_2) this.first).i(state);
        if (state instanceof q4.t_2) {
            ((B4.j_2) this.second).j((q4.t_2) state);
        } else if (state instanceof q4.r_2) {
            q4.r_2 failure = (q4.r_2) state;
            ((B4.j_2) this.second).k(failure.g);
        }
    }

    public final void postVideoSizeChanged(B2.i0_2 videoSize) {
        Object handler = this.first;
        if ((Handler) handler != null) {
            ((Handler) handler).post(new q2.m_2(14, this, videoSize));
        }
    }

    @Override
    public final void a(E2.w_2 timestampAdjuster, g3.s_2 extractorOutput, K3.H_2 idGenerator) {}

    @Override
    public final void b(E2.r_2 sectionData) {
        // The first byte read must be 0 and the second must have its top bit (128) set. Each v()
        // call consumes a byte, so the buffer has advanced two bytes by the skip below.
        if (sectionData.v() != 0 || (sectionData.v() & 128) == 0) {
            return;
        }
        // Skips the six remaining header bytes, leaving the buffer at the first four-byte program
        // entry.
        sectionData.I(6);
        // Every remaining four bytes count as one entry; 12 bytes left give three entries.
        int programCount = sectionData.a() / 4;
        for (int index = 0; index < programCount; index++) {
            E2.q_2 bits = (E2.q_2) this.first;
            sectionData.f(bits.b, 0, 4);
            bits.q(0);
            // Each entry holds a 16-bit program number, 3 skipped bits and a 13-bit PID, 32 bits
            // in all.
            int programNumber = ((E2.q_2) this.first).i(16);
            ((E2.q_2) this.first).t(3);
            // Program number 0 has no PID to register, so its 13 bits are skipped.
            if (programNumber == 0) {
                ((E2.q_2) this.first).t(13);
            } else {
                int pid = ((E2.q_2) this.first).i(13);
                // A PID is registered only once; a repeat leaves the existing entry and the
                // counter n untouched.
                if (((K3.F_2) this.second).h.get(pid) == null) {
                    K3.F_2 reader = (K3.F_2) this.second;
                    reader.h.put(pid, new K3.C_2(new K3.E_2(reader, pid)));
                    ((K3.F_2) this.second).n++;
                }
            }
        }
        // Unless the field a equals 2, the entry under PID 0 is removed once this section is
        // parsed.
        if (((K3.F_2) this.second).a != 2) {
            ((K3.F_2) this.second).h.remove(0);
        }
    }

    @Override
    public final void c(int windowIndex, Y2.G_2 mediaPeriodId) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((E2.v_2) ((I2.h0_2) this.second).i).c(new I2.c0_2(this, pairResolveMediaPeriodId, 2));
        }
    }

    @Override
    public final g3.h_2 d(g3.r_2 input, long targetTimestamp) {
        // Searches at most 20000 bytes ahead of the current position; with 12000 bytes left in the
        // input, only those 12000 are read.
        long startPosition = input.t();
        int bytesToSearch = (int) Math.min(20000L, input.j() - startPosition);
        ((E2.r_2) this.second).E(bytesToSearch);
        input.s(((E2.r_2) this.second).a, 0, bytesToSearch);
        E2.r_2 buffer = (E2.r_2) this.second;
        int lastPacketEnd = -1;
        int lastPackStart = -1;
        // -9223372036854775807 marks "no timestamp yet", here and as the value checked after
        // reading the clock reference.
        long lastTimestamp = -9223372036854775807L;
        while (buffer.a() >= 4) {
            // 442 is the pack start code.
            if (app.dispatch2.V_2.d(buffer.a, buffer.b) != 442) {
                buffer.I(1);
                continue;
            }
            buffer.I(4);
            long scr = K3.y_2.c(buffer);
            if (scr != -9223372036854775807L) {
                long timestamp = ((E2.w_2) this.first).b(scr);
                // Once a pack passes the target, the result depends on earlier packs. With none,
                // it carries this timestamp and type -1; otherwise it points at the last pack
                // start before the target, with type 0.
                if (timestamp > targetTimestamp) {
                    return lastTimestamp == -9223372036854775807L ? new g3.h_2(timestamp, startPosition, -1)
                            : new g3.h_2(-9223372036854775807L, startPosition + lastPackStart, 0);
                }
                // A pack less than 100000 below the target is close enough, so the result points
                // at the current buffer position with type 0.
                if (100000L + timestamp > targetTimestamp) {
                    long position = startPosition + buffer.b;
                    return new g3.h_2(-9223372036854775807L, position, 0);
                }
                lastPackStart = buffer.b;
                lastTimestamp = timestamp;
            }
            int limit = buffer.c;
            skipPack: {
                // A truncated pack header ends the scan by jumping to the limit.
                if (buffer.a() < 10) {
                    buffer.H(limit);
                } else {
                    // Skips nine bytes and reads the tenth, whose low three bits give the stuffing
                    // length, 0 to 7.
                    buffer.I(9);
                    int stuffingLength = buffer.v() & 7;
                    if (buffer.a() < stuffingLength) {
                        buffer.H(limit);
                    } else {
                        buffer.I(stuffingLength);
                        if (buffer.a() >= 4) {
                            // 443 is the system header start code.
                            if (app.dispatch2.V_2.d(buffer.a, buffer.b) == 443) {
                                buffer.I(4);
                                // The two bytes after the system header start code give its
                                // length; a header longer than the buffered data ends the scan.
                                int headerLength = buffer.B();
                                if (buffer.a() < headerLength) {
                                    buffer.H(limit);
                                    break skipPack;
                                }
                                buffer.I(headerLength);
                            }
                            // Skip PES packets until the next pack or end code.
                            while (buffer.a() >= 4) {
                                int nextStartCode = app.dispatch2.V_2.d(buffer.a, buffer.b);
                                // Stops at the next pack, at the end code, or at four bytes whose
                                // top 24 bits are not the 0x000001 prefix.
                                if (nextStartCode == 442 || nextStartCode == 441 || nextStartCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.I(4);
                                if (buffer.a() < 2) {
                                    buffer.H(limit);
                                    break;
                                }
                                int packetLength = buffer.B();
                                // The PES length is clamped to the limit, so a corrupt length
                                // cannot move the position past the buffered data.
                                buffer.H(Math.min(buffer.c, buffer.b + packetLength));
                            }
                        } else {
                            buffer.H(limit);
                        }
                    }
                }
            }
            // Recorded after every pack, so the fallback result can point just past the last pack
            // scanned.
            lastPacketEnd = buffer.b;
        }
        // With no pack past or near the target, the last timestamp seen is returned with type -2
        // at the end of the last pack. With no timestamp at all, g3.h_2.d is returned.
        return lastTimestamp != -9223372036854775807L ? new g3.h_2(lastTimestamp, startPosition + lastPacketEnd, -2)
                : g3.h_2.d;
    }

    /**
     * Binds arguments at 1-based positions, so bindArgs[0] binds at index 1. A null array binds
     * nothing.
     */
    @Override
    public final void e(Z3.f_2 program) {
        Object[] bindArgs = (Object[]) this.second;
        if (bindArgs != null) {
            int length = bindArgs.length;
            int i = 0;
            while (i < length) {
                Object arg = bindArgs[i];
                // Incremented before binding, turning the array position into the 1-based bind
                // index.
                i++;
                if (arg == null) {
                    program.e(i);
                } else if (arg instanceof byte[]) {
                    program.a((byte[]) arg, i);
                } else if (arg instanceof Float) {
                    program.c(i, ((Float) arg).floatValue());
                } else if (arg instanceof Double) {
                    program.c(i, ((Double) arg).doubleValue());
                } else if (arg instanceof Long) {
                    // All integer types widen to long, and booleans bind as 1 or 0.
                    program.d(i, ((Long) arg).longValue());
                } else if (arg instanceof Integer) {
                    program.d(i, ((Integer) arg).longValue());
                } else if (arg instanceof Short) {
                    program.d(i, ((Short) arg).longValue());
                } else if (arg instanceof Byte) {
                    program.d(i, ((Byte) arg).longValue());
                } else if (arg instanceof String) {
                    program.f(i, (String) arg);
                } else {
                    // An unsupported type fails, with its 1-based index in the message.
                    if (!(arg instanceof Boolean)) {
                        throw new IllegalArgumentException("Cannot bind " + arg + " at index " + i + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                    }
                    program.d(i, ((Boolean) arg).booleanValue() ? 1L : 0L);
                }
            }
        }
    }

    @Override
    public final void f(int windowIndex, Y2.G_2 mediaPeriodId, Exception error) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((E2.v_2) ((I2.h0_2) this.second).i).c(new w.i_2(this, pairResolveMediaPeriodId, error, 22));
        }
    }

    public final void clear() {
        this.first = null;
        this.second = null;
    }

    @Override
    public final void h(int windowIndex, Y2.G_2 mediaPeriodId) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((E2.v_2) ((I2.h0_2) this.second).i).c(new I2.c0_2(this, pairResolveMediaPeriodId, 0));
        }
    }

    /**
     * Keys never set read as false.
     */
    public final boolean isTrackEnabled(int i) {
        return ((B2.q_2) this.first).a.get(i);
    }

    @Override
    public final void j(int windowIndex, Y2.G_2 mediaPeriodId, int state) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((E2.v_2) ((I2.h0_2) this.second).i).c(new d.n_2(this, pairResolveMediaPeriodId, state, 8));
        }
    }

    /**
     * Wraps the result in a kind-11 router that carries the same stream key list.
     */
    @Override
    public final c3.t_2 k(P2.l_2 mainPlaylist, P2.i_2 previousPlaylist) {
        return new CallbackRouter(11, ((P2.p_2) this.first).k(mainPlaylist, previousPlaylist), (List) this.second);
    }

    @Override
    public final String l() {
        return (String) this.first;
    }

    @Override
    public final void m(int windowIndex, Y2.G_2 mediaPeriodId) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((E2.v_2) ((I2.h0_2) this.second).i).c(new I2.c0_2(this, pairResolveMediaPeriodId, 3));
        }
    }

    @Override
    public final void n(int windowIndex, Y2.G_2 mediaPeriodId, Y2.C_2 loadData) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((E2.v_2) ((I2.h0_2) this.second).i).c(new I2.a0_2(this, pairResolveMediaPeriodId, loadData, 0));
        }
    }

    @Override
    public final void o(int windowIndex, Y2.G_2 mediaPeriodId, Y2.x_2 loadInfo, Y2.C_2 loadData) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((E2.v_2) ((I2.h0_2) this.second).i).c(new I2.b0_2(this, pairResolveMediaPeriodId, loadInfo, loadData, 1));
        }
    }

    @Override
    public final void p() {
        E2.r_2 buffer = (E2.r_2) this.second;
        byte[] emptyBytes = E2.x_2.f;
        buffer.getClass();
        // Points the buffer at the empty array, leaving no data to read.
        buffer.F(emptyBytes, emptyBytes.length);
    }

    @Override
    public final c3.t_2 q() {
        return new CallbackRouter(11, ((P2.p_2) this.first).q(), (List) this.second);
    }

    @Override
    public final Object r(Uri uri, G2.j_2 source) throws IOException {
        T2.a_2 manifest = (T2.a_2) ((c3.t_2) this.first).r(uri, source);
        List streamKeys = (List) this.second;
        // Filtering by stream keys happens only for a non-empty list; null or empty returns the
        // manifest unchanged.
        return streamKeys != null && !streamKeys.isEmpty() ? (T2.a_2) manifest.a((List) this.second) : manifest;
    }

    /**
     * Creates one output per caption format, with track type 3, filling the array sized by the
     * List constructor.
     */
    public final void initTrackOutputs(g3.s_2 extractorOutput, K3.H_2 idGenerator) {
        int i = 0;
        while (true) {
            g3.G_2[] outputs = (g3.G_2[]) this.second;
            if (i >= outputs.length) {
                return;
            }
            idGenerator.a();
            idGenerator.c();
            g3.G_2 output = extractorOutput.g(idGenerator.c, 3);
            B2.s_2 format = (B2.s_2) ((List) this.first).get(i);
            String mimeType = format.n;
            // Only the CEA-608 and CEA-708 MIME types count as captions.
            boolean isClosedCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            E2.b_2.h("Invalid closed caption MIME type provided: " + mimeType, isClosedCaption);
            String formatId = format.a;
            // A format without its own id takes one from the generator.
            if (formatId == null) {
                formatId = idGenerator.b();
            }
            B2.r_2 builder = new B2.r_2();
            builder.a = formatId;
            builder.m = B2.K_2.m(mimeType);
            builder.e = format.e;
            builder.d = format.d;
            builder.F = format.G;
            builder.p = format.q;
            output.a(new B2.s_2(builder));
            outputs[i] = output;
            i++;
        }
    }

    public final void postDecoderInitialized(long initializedMs, long durationMs, String decoderName) {
        switch (this.kind) {
            case 8: {
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(new K2.n_2(this, decoderName, initializedMs, durationMs, 0));
                }
                return;
            }
            default: {
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(new K2.n_2(this, decoderName, initializedMs, durationMs, 1));
                }
                return;
            }
        }
    }

    /**
     * Kind 0 prints bounds, kind 22 a key description, and any other kind the default.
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
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The AndroidKeyStore must be loaded, with a null parameter, before aliases can be
                // queried.
                keyStore.load(null);
                isKeyStoreBacked = keyStore.containsAlias((String) this.first);
            } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException ignored) {
                // An unreadable key store is reported as not backed.
            }
            return "MasterKey{keyAlias=" + keyAlias + ", isKeyStoreBacked=" + isKeyStoreBacked + "}";
        }
        return "Bounds{lower=" + (O1.c_2) this.first + " upper=" + (O1.c_2) this.second + "}";
    }

    public final void postDecoderReleased(String decoderName) {
        switch (this.kind) {
            case 8: {
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(new q2.m_2(6, this, decoderName));
                }
                return;
            }
            default: {
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(new q2.m_2(15, this, decoderName));
                }
                return;
            }
        }
    }

    public final void postDisabled(I2.f_2 counters) {
        switch (this.kind) {
            case 8: {
                // An empty synchronized block takes and releases the counters' monitor. Writes
                // made under that monitor are then visible before the counters reach another
                // thread.
                synchronized (counters) {}
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(new K2.l_2(this, counters, 0));
                }
                return;
            }
            default: {
                synchronized (counters) {}
                Handler handler = (Handler) this.first;
                if (handler != null) {
                    handler.post(new e3.x_2(this, counters, 1));
                }
                return;
            }
        }
    }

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

    @Override
    public final void x(int windowIndex, Y2.G_2 mediaPeriodId, Y2.x_2 loadInfo, Y2.C_2 loadData, IOException error,
            boolean wasCanceled) {
        Pair pairResolveMediaPeriodId = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (pairResolveMediaPeriodId != null) {
            ((E2.v_2) ((I2.h0_2) this.second).i)
                    .c(new I2.d0_2(this, pairResolveMediaPeriodId, loadInfo, loadData, error, wasCanceled, 0));
        }
    }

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
     * Turns a batch of work updates into channel messages. If the TaskCache has been collected,
     * the whole batch is ignored.
     */
    @Override
    public final void z(Object obj) {
        List workInfos = (List) obj;
        TaskCache taskCache = (TaskCache) ((WeakReference) this.first).get();
        if (taskCache == null) {
            return;
        }
        for (q4.x_2 workInfo : (List<q4.x_2>) workInfos) {
            String taskId = workInfo.a.toString();
            int ordinal = workInfo.b.ordinal();
            UUID uuid = workInfo.a;
            h5.a_2 channel = taskCache.X;
            // Ordinal 0 sends status 1 and then falls through to progress reporting, as ordinal 1
            // does. Ordinals 2, 3 and 5 send a final result and skip progress. Any other ordinal
            // is ignored.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    q4.f_2 outputData = workInfo.c;
                    Map headers = null;
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 5) {
                                continue;
                            }
                            taskCache.a(taskId, 5, 500, "flutter_upload_cancelled", null, null);
                            continue;
                        }
                        // Status defaults to 4 and statusCode to 500; errorDetails is passed only
                        // when it is a String[].
                        int status = outputData.c("status", 4);
                        int statusCode = outputData.c("statusCode", 500);
                        String errorCode = outputData.d("errorCode");
                        String errorMessage = outputData.d("errorMessage");
                        Object errorDetails = outputData.a.get("errorDetails");
                        taskCache.a(taskId, status, statusCode, errorCode, errorMessage,
                                errorDetails instanceof String[] ? (String[]) errorDetails : null);
                        continue;
                    }
                    // Status defaults to 3 and statusCode to 500 when the output data lacks them.
                    int status = outputData.c("status", 3);
                    int statusCode = outputData.c("statusCode", 500);
                    ya.a_2 headersType = new h5.b_2(this);
                    String headersJson = outputData.d("headers");
                    // Headers stay null without JSON and become an empty map below.
                    if (headersJson != null) {
                        headers = (Map) ((ra.n_2) this.second).b(headersJson, headersType.b);
                    }
                    String response = outputData.d("response");
                    // An empty inline response falls back to the file named by response_file.
                    if (TextUtils.isEmpty(response)) {
                        String responseFile = outputData.d("response_file");
                        if (!TextUtils.isEmpty(responseFile)) {
                            StringBuilder builder = new StringBuilder();
                            try {
                                try (BufferedReader reader = new BufferedReader(new FileReader(responseFile))) {
                                    while (true) {
                                        String line = reader.readLine();
                                        if (line == null) {
                                            break;
                                        }
                                        // readLine strips line terminators, so a multi-line file
                                        // arrives joined with no separators.
                                        builder.append(line);
                                    }
                                    response = builder.toString();
                                }
                            } catch (Throwable e) {
                                // A read failure yields an empty message, and the rest of the
                                // batch still runs.
                                response = "";
                            }
                        }
                    }
                    HashMap result = new HashMap<>();
                    result.put("taskId", taskId);
                    M3.D_2.q(status, result, "status", statusCode, "statusCode");
                    result.put("message", response);
                    if (headers == null) {
                        headers = Collections.emptyMap();
                    }
                    result.put("headers", headers);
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
            String progressId = uuid.toString();
            q4.f_2 progress = workInfo.e;
            // A missing status or progress value is reported as -1.
            taskCache.b(progress.c("status", -1), progress.c("progress", -1), progressId);
        }
    }

    public CallbackRouter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Same fields as the (kind, first, second) constructor, with the argument order reversed.
     */
    public CallbackRouter(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * A weak reference, so this router does not keep the TaskCache alive.
     */
    public CallbackRouter(TaskCache taskCache) {
        this.kind = 29;
        this.second = new ra.n_2();
        this.first = new WeakReference<>(taskCache);
    }

    public CallbackRouter(q2.U_2 fragmentManager) {
        this.kind = 3;
        app.util3.N_2.m(fragmentManager, "fragmentManager");
        this.first = fragmentManager;
        this.second = new CopyOnWriteArrayList<>();
    }

    public CallbackRouter() {
        this((Object) null);
    }

    public CallbackRouter(Object initialValue) {
        this.kind = 20;
        // The counter starts at Integer.MIN_VALUE; see publish.
        ld.t0_2 stateFlow = ld.u0_2.a(new kotlin.Pair<>(Integer.MIN_VALUE, initialValue));
        this.first = stateFlow;
        this.second = new h2.w_2(stateFlow, 1);
    }

    public CallbackRouter(int kind, Object unused) {
        this.kind = kind;
        switch (kind) {
            case 26:
                this.first = new ReentrantLock();
                this.second = new LinkedHashMap<>();
                return;
            case 27:
                this.first = new androidx.lifecycle.I_2();
                this.second = new B4.j_2();
                // Starts in state u0, so first holds a value from construction.
                setState(q4.u_2.u0);
                return;
            case 28: {
                this.first = j6.F_2.a();
                a6.i_2 registry = new a6.i_2();
                C4.c_2 wrapper = new C4.c_2(registry);
                this.second = wrapper;
                j6.F_2 service = (j6.F_2) this.first;
                service.getClass();
                int loginCode = a6.h_2.Login.a();
                j6.B_2 handler = new j6.B_2(service, wrapper);
                registry.a.put(loginCode, handler);
                return;
            }
            default:
                // Initial capacity of 512 bytes; the stream grows for longer messages.
                this.first = new ByteArrayOutputStream(512);
                this.second = new DataOutputStream((ByteArrayOutputStream) this.first);
                return;
        }
    }

    public CallbackRouter(List list) {
        this.kind = 18;
        this.first = list;
        // One output slot per format, filled by initTrackOutputs.
        this.second = new g3.G_2[list.size()];
    }

    public CallbackRouter(T3.s_2 owner) {
        this.kind = 21;
        // Membership is by reference identity, not equals.
        this.first = Collections.newSetFromMap(new IdentityHashMap<>());
        this.second = owner;
    }

    public CallbackRouter(String query) {
        this(23, query, null);
    }

    public CallbackRouter(E2.w_2 timestampAdjuster, int unused) {
        this(timestampAdjuster);
    }

    public CallbackRouter(E2.w_2 timestampAdjuster) {
        this.kind = 17;
        this.first = timestampAdjuster;
        this.second = new E2.r_2();
    }

    public CallbackRouter(KeyGenParameterSpec spec, String keyAlias) {
        this.kind = 22;
        this.first = keyAlias;
        this.second = spec;
    }

    public CallbackRouter(B2.q_2 flags, SparseArray eventTimes) {
        this.kind = 7;
        this.first = flags;
        SparseBooleanArray flagArray = flags.a;
        // Copies event times only for flagged events; a flagged event without an entry makes
        // getClass() throw.
        SparseArray copy = new SparseArray<>(flagArray.size());
        for (int i = 0; i < flagArray.size(); i++) {
            int event = flags.a(i);
            J2.b_2 eventTime = (J2.b_2) eventTimes.get(event);
            eventTime.getClass();
            copy.append(event, eventTime);
        }
        this.second = copy;
    }

    public CallbackRouter(Handler handler, I2.D_2 listener, int unused) {
        this.kind = 13;
        this.first = handler;
        this.second = listener;
    }

    public CallbackRouter(Handler handler, I2.D_2 listener) {
        this.kind = 8;
        this.first = handler;
        this.second = listener;
    }

    public CallbackRouter(Animation animation) {
        this.kind = 2;
        this.first = animation;
        this.second = null;
    }

    public CallbackRouter(Animator animator) {
        // With an Animator, first stays null; with an Animation, second stays null.
        this.kind = 2;
        this.first = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.second = animatorSet;
        animatorSet.play(animator);
    }

    public CallbackRouter(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 0;
        this.first = O1.c_2.c(bounds.getLowerBound());
        this.second = O1.c_2.c(bounds.getUpperBound());
    }

    public CallbackRouter(K3.F_2 reader) {
        this.kind = 19;
        this.second = reader;
        // A 4-byte scratch array holds one program entry at a time.
        this.first = new E2.q_2(new byte[4], 0, null);
    }
}
