/*
 * Holds three ComposableLambda values, built once at class load by Y0.c_2.v, each from a lambda
 * singleton, a false flag and its own integer constant.
 */
package app.editor;

public abstract class EditorDefaults {
    public static final androidx.compose.runtime.internal.ComposableLambda cachedStyleA = Y0.c_2.v(CachedStyleALambda.INSTANCE, false, -499497634);
    public static final androidx.compose.runtime.internal.ComposableLambda cachedStyleB = Y0.c_2.v(CachedStyleBLambda.INSTANCE, false, -170499808);
    public static final androidx.compose.runtime.internal.ComposableLambda cachedStyleC = Y0.c_2.v(CachedStyleCLambda.CONTENT, false, -321040819);
}
