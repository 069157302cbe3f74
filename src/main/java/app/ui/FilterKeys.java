/*
 * Holds four composable lambdas, built once at class initialization by AppHelpers.composableLambda
 * from AnimatedTextButton and ContentComposable content, each with a false flag and a fixed
 * integer.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;

import app.compose.util.AppHelpers;

public abstract class FilterKeys {
    public static final ComposableLambda keyA = AppHelpers.composableLambda(AnimatedTextButton.TEXT_BUTTON_A, false, 909753155);
    public static final ComposableLambda keyB = AppHelpers.composableLambda(AnimatedTextButton.TEXT_BUTTON_B, false, 1336307653);
    public static final ComposableLambda keyC = AppHelpers.composableLambda(ContentComposable.LABEL_2, false, -242368630);
    public static final ComposableLambda keyD = AppHelpers.composableLambda(ContentComposable.LABEL_3, false, 2118392267);
}
