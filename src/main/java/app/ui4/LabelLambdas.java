/*
 * Holds one shared composable lambda for GradientCardContent.BUTTON_LABEL, built once at class
 * load.
 */
package app.ui4;

import app.compose.util.AppHelpers;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class LabelLambdas {
    public static final ComposableLambda buttonLabelLambda = AppHelpers.composableLambda(GradientCardContent.BUTTON_LABEL, false, 2031031204);
}
