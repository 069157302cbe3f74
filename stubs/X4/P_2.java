// Stand-in for the camera plugin's frame release (the plugin's Android part is not served): the
// coroutine started for each analysed image gives the image back to the camera (closes it).
package X4;

import D.B0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class P_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Q_2 analyzer;
    private final B0_2 frame;

    public P_2(Q_2 analyzer, B0_2 frame, Continuation continuation) {
        super(2, continuation);
        this.analyzer = analyzer;
        this.frame = frame;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new P_2(analyzer, frame, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((P_2) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        frame.close();
        return Unit.INSTANCE;
    }
}
