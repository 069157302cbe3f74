/*
 * Back callback that reads its action from a state on every back press, so changing the state's
 * function changes the action without re-registering the callback.
 */
package app.activity;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import component.BackCallback;

import kotlin.jvm.functions.Function0;

public final class LazyBackCallback extends BackCallback
{
    public final State lazyAction;

    public LazyBackCallback(MutableState lazyAction, boolean enabled) {
        super(enabled);
        this.lazyAction = lazyAction;
    }

    @Override
    public final void handleBack() {
        ((Function0)lazyAction.getValue()).invoke();
    }
}
