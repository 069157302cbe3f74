package androidx.camera.core;

/**
 * Stand-in for CameraX's CameraSelector (CameraX is not served): the lens a camera is bound with;
 * the default front and back selectors are the two the callers choose between (c and d in the
 * callers' compiled form).
 */
public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(LENS_FACING_FRONT);
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);
    /** The default front and back selectors under the names the camera controller reads. */
    public static final CameraSelector c = DEFAULT_FRONT_CAMERA;
    public static final CameraSelector d = DEFAULT_BACK_CAMERA;

    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public Integer getLensFacing() {
        return lensFacing;
    }
}
