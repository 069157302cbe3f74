package app.color2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas
{
    /**
     * Built once at class load, so every caller shares this one wrapper around the empty content
     * lambda.
     */
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(
        2142569430, false, EmptyContentLambda.INSTANCE
    );
}
