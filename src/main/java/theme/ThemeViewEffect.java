/*
 * Sets the window's bar icon appearance from the theme's darkness when run as a coroutine body.
 * The view's context is unwrapped until an Activity turns up, and that Activity's window gives the
 * insets controller. If the chain ends without an Activity, the bars are left unchanged.
 */
package theme;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * AppTheme's launched effect on its host view: the window's status and navigation bar icons are
 * light-coloured-background icons (dark) unless the theme is dark.
 */
public final class ThemeViewEffect implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final View view;
    private final boolean darkTheme;

    public ThemeViewEffect(View view, boolean darkTheme, Continuation<?> continuation) {
        this.view = view;
        this.darkTheme = darkTheme;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Context context = this.view.getContext();
        // A view's context can be a wrapper around its Activity, so the loop follows base
        // contexts. It stops at the first Activity or at any context that is not a ContextWrapper.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(((Activity) context).getWindow(), this.view);
            // Light-appearance bars draw dark icons, so a dark theme passes false to both calls
            // and gets light icons.
            controller.setAppearanceLightStatusBars(!this.darkTheme);
            controller.setAppearanceLightNavigationBars(!this.darkTheme);
        }
        return Unit.INSTANCE;
    }
}
