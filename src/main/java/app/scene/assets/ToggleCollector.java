/*
 * A coroutine lambda that takes a Boolean and returns the same Boolean. create copies the argument
 * into enabled on a new instance, invoke runs that instance, and invokeSuspend hands back enabled,
 * boxed.
 */
package app.scene.assets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambda.LambdaImpl;

public final class ToggleCollector extends LambdaImpl implements Function2 {
    public boolean enabled;

    public ToggleCollector(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        ToggleCollector toggleCollector = new ToggleCollector(2, completion);
        // A null value fails here with a NullPointerException on unboxing, and a value that is not
        // a Boolean fails with a ClassCastException on the cast.
        toggleCollector.enabled = ((Boolean) value).booleanValue();
        return toggleCollector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ToggleCollector) create(Boolean.valueOf(((Boolean) value).booleanValue()), (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        S5.l_2.M0(result);
        return Boolean.valueOf(this.enabled);
    }
}
