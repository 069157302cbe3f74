package app.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Sets the state to null each time visibility turns false. A true value leaves the state
 * unchanged.
 */
public final class OnEditorVisibilityCollector extends Rc.i_2 implements Function2 {
    
    public boolean visible;
    public final B0.k0_2 state;

    public OnEditorVisibilityCollector(B0.k0_2 state, Pc.f_2 continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public Pc.f_2 create(Object value, Pc.f_2 continuation) {
        OnEditorVisibilityCollector collector = new OnEditorVisibilityCollector(state, continuation);
        collector.visible = (Boolean) value;
        return collector;
    }

    @Override
    public Object invoke(Object boolVal, Object continuation) {
        // Unboxing the value means a null argument throws NullPointerException.
        boolean booleanValue = (Boolean) boolVal;
        return ((OnEditorVisibilityCollector) create(Boolean.valueOf(booleanValue), (Pc.f_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Qc.a_2 coroutineSingletons = Qc.a_2.COROUTINE_SUSPENDED;
        S5.l_2.M0(result);

        if (!visible) {
            state.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
