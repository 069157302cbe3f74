/*
 * Keeps one thumbnail load per timeline block, keyed by block id: load cancels and removes the
 * block's previous entry, registers a fresh ThumbnailJob, asks the engine's block API for a
 * sampled flow and launches Collect on the shared scope. Collect stores the flow's first emission
 * in the entry's snapshot state, where composition can observe it.
 */
package app.thumbnails;

import app.scene.assets.EngineInstance;
import app.time.Duration2;
import app.ui.compose5.PageModel;

import java.util.HashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Loads the timeline blocks' thumbnails on the timeline's scope: the block sampled across its
 * duration, one sample per pixel of its width. A new load of a block replaces its running one.
 */
public final class ThumbnailLoader {
    public final EngineInstance engine;
    public final CoroutineScope scope;
    /** The loads by block id. */
    public final Map jobs = new HashMap();

    public ThumbnailLoader(EngineInstance engine, CoroutineScope scope) {
        this.engine = engine;
        this.scope = scope;
    }

    public final void load(PageModel page, float width) {
        // Taking the old entry out before cancelling keeps cancelled loads out of the map.
        ThumbnailJob running = (ThumbnailJob) this.jobs.remove(Integer.valueOf(page.id));
        if (running != null && running.job != null) {
            running.job.cancel(null);
        }
        ThumbnailJob entry = new ThumbnailJob();
        this.jobs.put(Integer.valueOf(page.id), entry);
        // Fractional seconds, so a 2500 ms block gives 2.5.
        double seconds = Duration2.toDouble(page.duration, DurationUnit.SECONDS);
        // Width is truncated and kept at least 1: 0.6 px asks for 1 sample, 120.9 px for 120.
        Flow samples = this.engine.getBlockApi().createSampledSequence(page.id, Math.max((int) width, 1), seconds, 1);
        // The Job is kept on the entry so the next load of this block can cancel it.
        entry.job = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Collect(samples, entry, null));
    }

    /** Takes the first item of the block's samples into its job's state. */
    static final class Collect extends SuspendLambda implements Function2<Object, Object, Object> {
        private final Flow samples;
        private final ThumbnailJob entry;
        /**
         * Resume point: 0 before the first run, 1 after suspending on the flow.
         */
        private int label;

        Collect(Flow samples, ThumbnailJob entry, Continuation continuation) {
            super(2, continuation);
            this.samples = samples;
            this.entry = entry;
        }

        @Override
        public Continuation create(Object value, Continuation continuation) {
            // A fresh instance carries the same flow and entry, bound to the new continuation.
            return new Collect(this.samples, this.entry, continuation);
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            return ((Collect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            Object first;
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    this.label = 1;
                    // Waits for one emission or completion; an empty flow gives null, leaving
                    // samples null.
                    first = FlowKt.firstOrNull(this.samples, this);
                    if (first == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        // Returning the marker suspends; resumption re-enters with label 1 and the
                        // item as result.
                        return first;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    first = result;
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            this.entry.samples.setValue(first);
            return Unit.INSTANCE;
        }
    }
}
