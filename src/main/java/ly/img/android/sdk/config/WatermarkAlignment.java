package ly.img.android.sdk.config;

/** Where a watermark is placed on the image. */
public enum WatermarkAlignment {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    CENTER
}
