package ly.img.android.pesdk.backend.layer;

/**
 * The text design layer's snapping settings, as the configuration sets them: rotation snap angles,
 * the snap range in dp, the top, left, right and bottom snap paddings (NaN: no snap line) and
 * snapping to the vertical and horizontal center line.
 */
public final class u_2 {
    public static float[] g1 = new float[]{0f, 45f, 90f, 135f, 180f, 225f, 270f, 315f, 360f};
    public static float Z0 = 10f;
    public static float a1 = 0.05f;
    public static float b1 = 0.05f;
    public static float c1 = 0.05f;
    public static float d1 = 0.05f;
    public static boolean e1 = true;
    public static boolean f1 = true;

    private u_2() {
    }
}
