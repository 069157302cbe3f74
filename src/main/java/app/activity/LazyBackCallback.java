package app.activity;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class LazyBackCallback extends OnBackPressedCallback
{
    public final State lazyAction;

    public LazyBackCallback(MutableState lazyAction, boolean enabled) {
        super(enabled);
        this.lazyAction = lazyAction;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Function0)lazyAction.getValue()).invoke();
    }
}
