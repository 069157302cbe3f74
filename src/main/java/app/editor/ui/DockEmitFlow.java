/*
 * Flow whose collect runs the upstream flow with a SelectionFilterFlow that wraps the downstream
 * collector, the scope, the index and a variant number fixed at construction. The two constructors
 * differ in parameter order and in that the first accepts only a DockEmitFlow as upstream.
 */
package app.editor.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import scope.EditorContext2;

public final class DockEmitFlow implements Flow {
    public final int variant;
    public final Flow upstream;
    public final EditorContext2 scope;
    public final int index;

    public DockEmitFlow(DockEmitFlow upstream, EditorContext2 editorContext2, int index, int variant) {
        this.variant = variant;
        this.upstream = upstream;
        this.scope = editorContext2;
        this.index = index;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int variant = this.variant;
        Flow flow = this.upstream;
        EditorContext2 editorContext2 = this.scope;
        int index = this.index;
        // Any value other than 0–2 takes the default and becomes 3.
        switch (variant) {
            case 0:
                Object result = flow.collect(new SelectionFilterFlow(collector, editorContext2, index, 0), continuation);
                // The suspension marker is returned as is so the caller suspends too; any
                // completed result is replaced by Unit, since Flow.collect completes with no
                // value.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            case 1:
                Object result2 = flow.collect(new SelectionFilterFlow(collector, editorContext2, index, 1), continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
            case 2:
                Object result3 = flow.collect(new SelectionFilterFlow(collector, editorContext2, index, 2), continuation);
                return result3 == CoroutineSingletons.COROUTINE_SUSPENDED ? result3 : Unit.INSTANCE;
            default:
                Object result4 = flow.collect(new SelectionFilterFlow(collector, editorContext2, index, 3), continuation);
                return result4 == CoroutineSingletons.COROUTINE_SUSPENDED ? result4 : Unit.INSTANCE;
        }
    }

    public DockEmitFlow(Flow upstream, int index, EditorContext2 editorContext2, int variant) {
        this.variant = variant;
        this.upstream = upstream;
        this.index = index;
        this.scope = editorContext2;
    }
}
