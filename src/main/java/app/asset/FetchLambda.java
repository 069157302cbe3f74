/*
 * Coroutine body that sends a FetchEvent for the captured library category to the loader. create
 * builds a fresh instance carrying the same loader and category for each run. invoke runs that
 * instance immediately with Unit. The body never suspends, so a single call finishes the work.
 */
package app.asset;

import action.FetchEvent;

import app.assets.model.LibraryCategory;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lambda.LambdaImpl;
import S5.l_2;

public final class FetchLambda extends LambdaImpl implements Function2 {
    public final AssetLoader loader;
    public final LibraryCategory libraryCategory;

    public FetchLambda(AssetLoader loader, LibraryCategory libraryCategory, Continuation completion) {
        super(2, completion);
        this.loader = loader;
        this.libraryCategory = libraryCategory;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchLambda(this.loader, this.libraryCategory, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchLambda) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        l_2.M0(result);
        // A new event is built on every run, so repeated launches each send their own request for
        // the same category.
        FetchEvent event = new FetchEvent(this.libraryCategory);
        this.loader.send(event);
        return Unit.INSTANCE;
    }
}
