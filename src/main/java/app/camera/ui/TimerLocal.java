/*
 * Wraps CategoryItem.timerContent as a composable lambda created once at class initialization.
 */
package app.camera.ui;

public abstract class TimerLocal {
    public static final androidx.compose.runtime.internal.ComposableLambda value = Y0.c_2.v(CategoryItem.timerContent, false, -674432471);
}
