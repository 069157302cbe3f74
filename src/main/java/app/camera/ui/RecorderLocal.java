package app.camera.ui;

/**
 * Built once at class load; every reader shares this one instance.
 */
public abstract class RecorderLocal {
    public static final I0.c_2 value = Y0.c_2.v(RecorderLambdas.content, false, -213018899);
}
