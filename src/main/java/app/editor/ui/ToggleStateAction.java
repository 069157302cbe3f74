/*
 * Two-argument coroutine lambda that flips a Boolean held in a MutableState. invoke builds a fresh
 * instance over the same state through create and runs its invokeSuspend, which inverts the value
 * and returns Unit without suspending.
 */
package app.editor.ui;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambda.LambdaImpl;

public final class ToggleStateAction extends LambdaImpl implements Function2 {
    public final MutableState state;

    public ToggleStateAction(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleStateAction(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleStateAction) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.M0(obj);
        MutableState mutableState = this.state;
        // The current value is cast to Boolean and unboxed, so a null value throws
        // NullPointerException and a non-Boolean one throws ClassCastException.
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
