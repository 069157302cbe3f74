package app.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CanvasUpdateSuspend extends Rc.i_2 implements Function2 {
    public final BaseEditorViewModel editor;

    public CanvasUpdateSuspend(BaseEditorViewModel editor, Pc.f_2 continuation) {
        super(2, continuation);
        this.editor = editor;
    }

    public final Pc.f_2 create(Object obj, Pc.f_2 continuation) {
        return new CanvasUpdateSuspend(this.editor, continuation);
    }

    /**
     * Each call builds a fresh instance, so one object can start many runs.
     */
    public final Object invoke(Object obj, Object continuation) {
        return ((CanvasUpdateSuspend) create((Unit) obj, (Pc.f_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        Qc.a_2 idColorsSingleton = Qc.a_2.COROUTINE_SUSPENDED;
        S5.l_2.M0(obj);
        // resetEngine runs on every invocation, and the Unit argument carries no data.
        this.editor.resetEngine();
        return Unit.INSTANCE;
    }
}
