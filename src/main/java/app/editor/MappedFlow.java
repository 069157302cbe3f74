/*
 * Flow that, on collection, collects its upstream with an EditorFlowCollector built from the
 * downstream collector and the owning controller. Nothing runs until collect is called.
 */
package app.editor;

import flow.Flow2;
import flow.FlowCollector;
import flow.SourceFlow;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class MappedFlow implements Flow2 {
    public final Flow2 upstream;
    public final EditorController owner;

    public MappedFlow(SourceFlow sourceFlow, EditorController editorController) {
        this.upstream = sourceFlow;
        this.owner = editorController;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation2) {
        Object collect = this.upstream.collect(new EditorFlowCollector(flowCollector, this.owner, 0), continuation2);
        // Any completed result is replaced by Unit. The suspension marker is passed back unchanged
        // so the caller suspends.
        if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return collect;
    }
}
