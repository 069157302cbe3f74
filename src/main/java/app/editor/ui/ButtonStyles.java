/*
 * Builds one shared composable lambda, buttonStyle, from AnimatedContentSlot.INSTANCE when the
 * class loads.
 */
package app.editor.ui;

import app.compose.util.AppHelpers;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ButtonStyles {
    public static final ComposableLambda buttonStyle;

    static {
        buttonStyle = AppHelpers.composableLambda(AnimatedContentSlot.INSTANCE, false, 617985888);
    }
}
