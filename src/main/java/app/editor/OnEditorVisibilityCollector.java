/*
 * Suspend lambda that takes a Boolean visibility value and clears a MutableState when that value
 * is false. invoke builds a fresh copy through create, stores the Boolean in visible, and runs
 * invokeSuspend on that copy. The body finishes in one pass without suspending.
 */
package app.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnEditorVisibilityCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    
    public boolean visible;
    public final androidx.compose.runtime.MutableState state;

    public OnEditorVisibilityCollector(androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        OnEditorVisibilityCollector collector = new OnEditorVisibilityCollector(state, continuation);
        collector.visible = (Boolean) value;
        return collector;
    }

    @Override
    public Object invoke(Object boolVal, Object continuation) {
        boolean booleanValue = (Boolean) boolVal;
        return ((OnEditorVisibilityCollector) create(Boolean.valueOf(booleanValue), (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        S5.l_2.M0(result);

        // A true value is ignored, so a state cleared earlier stays null until it is set again.
        if (!visible) {
            state.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
