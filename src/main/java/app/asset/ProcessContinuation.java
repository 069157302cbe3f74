/*
 * Stores an EditorContext2 and a MutableState across a suspension of ZipUtils.process. On resume
 * it records the result, sets the sign bit of resultLabel, and re-enters process with null, null,
 * false and itself.
 */
package app.asset;

import androidx.compose.runtime.MutableState;

import scope.EditorContext2;

import app.util.ZipUtils;

import kotlin.coroutines.Continuation;
import lambda.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public EditorContext2 scope;
    public MutableState state;
    public int resultLabel;
    public Object result;

    public ProcessContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultLabel |= Integer.MIN_VALUE;
        return ZipUtils.process(null, null, false, this);
    }
}
