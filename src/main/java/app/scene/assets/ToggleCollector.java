package app.scene.assets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import Rc.LambdaImpl;

/**
 * Suspend lambda that returns the Boolean it receives and never suspends.
 */
public final class ToggleCollector extends LambdaImpl implements Function2 {
    public boolean enabled;

    public ToggleCollector(int arity, Pc.f_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Pc.f_2 create(Object value, Pc.f_2 completion) {
        ToggleCollector toggleCollector = new ToggleCollector(2, completion);
        // A null or non-Boolean argument throws here, either from the cast or from unboxing.
        toggleCollector.enabled = ((Boolean) value).booleanValue();
        return toggleCollector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Every call builds a fresh instance, so the captured flag is never shared between calls.
        return ((ToggleCollector) create(Boolean.valueOf(((Boolean) value).booleanValue()), (Pc.f_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        S5.l_2.M0(result);
        return Boolean.valueOf(this.enabled);
    }
}
