/*
 * Holds two composable lambdas, built once at class initialization by AppHelpers.composableLambda
 * from ContentComposable content.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;

import app.compose.util.AppHelpers;

public abstract class FilterStateKeys {
    public static final ComposableLambda keyA = AppHelpers.composableLambda(ContentComposable.BACKSPACE_ICON, false, 1370465681);
    public static final ComposableLambda keyB = AppHelpers.composableLambda(ContentComposable.LABEL_1, false, -1097733213);
}
