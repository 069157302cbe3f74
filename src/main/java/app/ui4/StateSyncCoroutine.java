/*
 * Runs a coroutine body that asks for a fetch of one category when loading is enabled and the
 * loader is idle. The coroutine machinery calls create to get an instance bound to a continuation,
 * and invoke chains create and invokeSuspend. Every copy shares the same captured handler,
 * category, enabled state and loader state.
 */
package app.ui4;

import action.FetchEvent;

import app.assets.model.LibraryCategory;

import handler.ActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambda.LambdaImpl;

import loader.LoaderPhase;
import loader.LoaderState;

public final class StateSyncCoroutine extends LambdaImpl implements Function2 {
    public final ActionHandler $onUpdate;
    public final LibraryCategory $category;
    public final androidx.compose.runtime.State $enabledState;
    public final LoaderState $viewModel;

    public StateSyncCoroutine(LoaderState loaderState, ActionHandler actionHandler, LibraryCategory libraryCategory, androidx.compose.runtime.State state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = loaderState;
        this.$onUpdate = actionHandler;
        this.$category = libraryCategory;
        this.$enabledState = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new StateSyncCoroutine(this.$viewModel, this.$onUpdate, this.$category, this.$enabledState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StateSyncCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S5.l_2.M0(result);
        // Sends a FetchEvent only when the enabled state is true and the loader phase is exactly
        // Idle, so a loader in any other phase gets no extra fetch request.
        if (((Boolean) this.$enabledState.getValue()).booleanValue() && this.$viewModel.state.phase == LoaderPhase.Idle) {
            this.$onUpdate.invoke(new FetchEvent(this.$category));
        }
        // Returns Unit without suspending, so the body finishes in a single step.
        return Unit.INSTANCE;
    }
}
