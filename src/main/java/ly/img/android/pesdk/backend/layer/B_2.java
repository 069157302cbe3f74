package ly.img.android.pesdk.backend.layer;

/**
 * The text layer's snapping and emoji settings, under the names that the configuration sets them by
 * (TextLayerRenderer reads them): rotation snap angles, the snap range in dp, the top, left, right
 * and bottom snap paddings (fractions of the image; NaN: no snap line), snapping to the vertical and
 * horizontal center line, and whether emojis are drawn.
 */
public final class B_2 {
    public static float[] f1 = new float[]{0f, 45f, 90f, 135f, 180f, 225f, 270f, 315f, 360f};
    public static float Y0 = 10f;
    public static float Z0 = 0.05f;
    public static float a1 = 0.05f;
    public static float b1 = 0.05f;
    public static float c1 = 0.05f;
    public static boolean d1 = true;
    public static boolean e1 = true;
    public static boolean V0 = false;

    private B_2() {
    }
}
