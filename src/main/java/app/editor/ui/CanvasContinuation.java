/*
 * Holds resume state for a suspending FilteredFlow.emit call: result keeps the latest value passed
 * in, and stateBits keeps a bit field.
 */
package app.editor.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.IntCompanionObject;
import lambda.ContinuationImpl;

public final class CanvasContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final FilteredFlow owner;

    public CanvasContinuation(FilteredFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the result, flags the resume and re-enters the suspending call.
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of stateBits
        // as they were.
        this.stateBits |= IntCompanionObject.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
