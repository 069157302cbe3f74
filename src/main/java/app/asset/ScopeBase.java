package app.asset;

/**
 * Both values are built once from EditorState content during class initialisation.
 */
public abstract class ScopeBase {
    public static final I0.c_2 primaryLambda =
            Y0.c_2.v(EditorState.primaryContent, false, -266917790);
    public static final I0.c_2 secondaryLambda =
            Y0.c_2.v(EditorState.secondaryContent, false, 21954348);
}
