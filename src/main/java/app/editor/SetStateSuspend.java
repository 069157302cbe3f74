/*
 * Writes an EditorPagesState into a Compose MutableState from a coroutine: a two-argument suspend
 * lambda bound to one value and one state, whose invoke builds a fresh copy through create and
 * runs invokeSuspend.
 */
package app.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetStateSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorPagesState value;
    public final androidx.compose.runtime.MutableState state;

    public SetStateSuspend(EditorPagesState value, androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = value;
        this.state = state;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetStateSuspend(this.value, this.state, continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        return ((SetStateSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons idColorsSingleton = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception if the coroutine resumed with a failure Result, so
        // in that case the state is left untouched.
        kotlin.ResultKt.throwOnFailure(obj);
        EditorPagesState editorPagesState = this.value;
        // A null value is skipped, which leaves the state's current value in place instead of
        // clearing it.
        if (editorPagesState != null) {
            this.state.setValue(editorPagesState);
        }
        return Unit.INSTANCE;
    }
}
