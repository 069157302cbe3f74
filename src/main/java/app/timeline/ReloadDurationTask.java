/*
 * A resumable coroutine body that waits for the engine to load a fill's audio/video resource and
 * then rebuilds one block's timeline model. The label field records whether the load has already
 * been started. A resume after a suspension therefore skips straight to the rebuild instead of
 * loading again.
 */
package app.timeline;

import engine.nativecalls.EngineBlockApi;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Loads a block's audio/video source whose length could not be read yet (its fill), then builds
 * the block's timeline model again, so it gets the source's length.
 */
public final class ReloadDurationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimelineController controller;
    public final int fillId;
    public final int blockId;
    /**
     * 0 before the first run and 1 once loadAvResource has been called; any other value makes
     * invokeSuspend throw.
     */
    private int label;

    public ReloadDurationTask(TimelineController controller, int fillId, int blockId, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.fillId = fillId;
        this.blockId = blockId;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance whose label is 0, built from the same controller and
        // ids; the value argument is not kept.
        return new ReloadDurationTask(this.controller, this.fillId, this.blockId, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The scope is handed to create, which ignores it, so the body runs the same in any scope.
        return ((ReloadDurationTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                // On the first run, a failed result handed in is thrown here before anything is
                // loaded.
                ResultKt.throwOnFailure(result);
                EngineBlockApi blockApi = this.controller.engine.getBlockApi();
                // The label is set before the call so that, if the load suspends, the resume
                // enters case 1 rather than starting a second load.
                this.label = 1;
                if (blockApi.loadAvResource(this.fillId, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                // On resume, a failed load's exception is thrown here, so the block is not
                // reloaded.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        TimelineController timeline = this.controller;
        // The block is looked up by id only now, after the load, so loadBlock gets the data
        // source's current entry.
        timeline.loadBlock(this.blockId, timeline.dataSource.findBlockById(this.blockId));
        return Unit.INSTANCE;
    }
}
