/*
 * Two composable lambdas that wrap EditorState's primary and secondary content, each created once
 * at class load through Y0.c_2.v with its own integer.
 */
package app.asset;

public abstract class ScopeBase {
    public static final androidx.compose.runtime.internal.ComposableLambda primaryLambda =
            Y0.c_2.v(EditorState.primaryContent, false, -266917790);
    public static final androidx.compose.runtime.internal.ComposableLambda secondaryLambda =
            Y0.c_2.v(EditorState.secondaryContent, false, 21954348);
}
