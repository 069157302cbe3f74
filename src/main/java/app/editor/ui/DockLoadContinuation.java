/*
 * Continuation for SelectionFilterFlow.emit: on resume it stores the result, sets the top bit of
 * label and calls emit again with null and itself.
 */
package app.editor.ui;

public final class DockLoadContinuation extends Rc.c_2 {
    public Object result;
    public int label;
    public final SelectionFilterFlow flow;

    public DockLoadContinuation(SelectionFilterFlow selectionFilterFlow, Pc.f_2 continuation) {
        super(continuation);
        this.flow = selectionFilterFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
