/*
 * Resets the editor's engine from inside a coroutine: a two-argument suspend lambda bound to one
 * EditorController, whose invoke builds a fresh copy through create and then runs invokeSuspend,
 * which passes the resume value to S5.l_2.M0 and then calls resetEngine.
 */
package app.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CanvasUpdateSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorController editor;

    public CanvasUpdateSuspend(EditorController editor, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.editor = editor;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CanvasUpdateSuspend(this.editor, continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to Unit, so a caller passing any other type gets a
        // ClassCastException here before the engine is touched.
        return ((CanvasUpdateSuspend) create((Unit) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons idColorsSingleton = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        S5.l_2.M0(obj);
        this.editor.resetEngine();
        return Unit.INSTANCE;
    }
}
