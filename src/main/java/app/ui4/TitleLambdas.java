/*
 * Holds two shared composable lambdas, one for ButtonContent.TITLE_CONTENT and one for
 * GradientCardContent.BUTTON_LABEL_ALT, each created once at class load with its own fixed key.
 */
package app.ui4;

import app.compose.util.AppHelpers;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class TitleLambdas {
    public static final ComposableLambda titleContentLambda = AppHelpers.composableLambda(ButtonContent.TITLE_CONTENT, false, 2098087157);
    public static final ComposableLambda buttonLabelAltLambda = AppHelpers.composableLambda(GradientCardContent.BUTTON_LABEL_ALT, false, 722048965);
}
