package jalvodex;

import android.content.Context;

import appcontext.ApplicationContextHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ly.img.engine.internal.android.StorageService;

/**
 * Opens the engine's preferences for the storage service once the class is first used. Without an
 * application context there is nothing to open: the service stays not ready.
 */
public final class InitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public InitCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InitCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InitCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = ApplicationContextHolder.context;
        if (context != null) {
            StorageService.sharedPreferences = context.getSharedPreferences("ly.img.engine", Context.MODE_PRIVATE);
        }
        return Unit.INSTANCE;
    }
}
