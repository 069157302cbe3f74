package app.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetStateSuspend extends Rc.i_2 implements Function2 {
    public final EditorPagesState value;
    public final B0.k0_2 state;

    public SetStateSuspend(EditorPagesState value, B0.k0_2 state, Pc.f_2 continuation) {
        super(2, continuation);
        this.value = value;
        this.state = state;
    }

    public final Pc.f_2 create(Object obj, Pc.f_2 continuation) {
        return new SetStateSuspend(this.value, this.state, continuation);
    }

    /**
     * The input is cast to app.coroutine2.G_2 but otherwise unused; each call builds a fresh
     * instance from the captured value and state.
     */
    public final Object invoke(Object obj, Object continuation) {
        return ((SetStateSuspend) create((app.coroutine2.G_2) obj, (Pc.f_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        Qc.a_2 idColorsSingleton = Qc.a_2.COROUTINE_SUSPENDED;
        S5.l_2.M0(obj);
        EditorPagesState editorPagesState = this.value;
        // A null value leaves the state untouched rather than clearing it.
        if (editorPagesState != null) {
            this.state.setValue(editorPagesState);
        }
        return Unit.INSTANCE;
    }
}
