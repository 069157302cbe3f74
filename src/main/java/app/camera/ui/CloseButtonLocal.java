/*
 * Wraps CategoryItem.closeButtonContent as a composable lambda that CloseOverlay passes as its
 * button content.
 */
package app.camera.ui;

public abstract class CloseButtonLocal {
    public static final androidx.compose.runtime.internal.ComposableLambda value = Y0.c_2.v(CategoryItem.closeButtonContent, false, -148414713);
}
