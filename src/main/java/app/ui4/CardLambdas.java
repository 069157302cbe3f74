/*
 * Holds four shared composable lambdas, each built once when the class initialises by
 * AppHelpers.composableLambda from a ButtonContent or GradientCardContent value, a false flag and
 * its own fixed integer key.
 */
package app.ui4;

import app.compose.util.AppHelpers;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class CardLambdas {
    public static final ComposableLambda textButtonContentLambda = AppHelpers.composableLambda(ButtonContent.TEXT_BUTTON_CONTENT, false, -361896374);
    public static final ComposableLambda gradientCardLambda = AppHelpers.composableLambda(GradientCardContent.GRADIENT_CARD, false, -155355586);
    public static final ComposableLambda iconButtonContentLambda = AppHelpers.composableLambda(ButtonContent.ICON_BUTTON_CONTENT, false, -215395386);
    public static final ComposableLambda gradientCardIconLambda = AppHelpers.composableLambda(GradientCardContent.GRADIENT_CARD_ICON, false, 633808567);
}
