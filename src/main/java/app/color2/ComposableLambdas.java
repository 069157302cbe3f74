/*
 * Holds one composable lambda, built from EmptyContentLambda.INSTANCE once when the class is
 * initialised.
 */
package app.color2;

import app.compose.util.AppHelpers;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableLambdas
{
    public static final ComposableLambda composableLambda = AppHelpers.composableLambda(
        EmptyContentLambda.INSTANCE, false, 2142569430
    );
}
