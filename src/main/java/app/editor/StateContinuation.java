/*
 * Continuation that re-enters EditorFlowCollector.collect: it keeps the resumed result, sets the
 * top bit of label while leaving its low bits, and then calls collect again, passing itself.
 */
package app.editor;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final EditorFlowCollector collector;

    public StateContinuation(EditorFlowCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect((Object) null, this);
    }
}
