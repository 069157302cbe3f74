package ly.img.android.pesdk.backend.layer;

/**
 * The text layer's snapping and emoji settings, under the names that the configuration sets them by
 * (TextLayerRenderer reads them): rotation snap angles, the snap range in dp, the top, left, right
 * and bottom snap paddings (fractions of the image; NaN: no snap line), snapping to the vertical and
 * horizontal center line, and whether emojis are drawn.
 */
public final class B_2 {
    public static float[] SORTED_ROTATION_SNAP_POINTS = new float[]{0f, 45f, 90f, 135f, 180f, 225f, 270f, 315f, 360f};
    public static float SNAP_RANGE_IN_DP = 10f;
    public static float SNAP_PADDING_TOP = 0.05f;
    public static float SNAP_PADDING_LEFT = 0.05f;
    public static float SNAP_PADDING_RIGHT = 0.05f;
    public static float SNAP_PADDING_BOTTOM = 0.05f;
    public static boolean SNAP_TO_VERTICAL_CENTER = true;
    public static boolean SNAP_TO_HORIZONTAL_CENTER = true;
    public static boolean ALLOW_EMOJIS = false;

    private B_2() {
    }
}
