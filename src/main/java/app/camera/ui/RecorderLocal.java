/*
 * Wraps RecorderLambdas.content as a composable lambda created once at class initialization.
 */
package app.camera.ui;

public abstract class RecorderLocal {
    public static final androidx.compose.runtime.internal.ComposableLambda value = Y0.c_2.v(RecorderLambdas.content, false, -213018899);
}
