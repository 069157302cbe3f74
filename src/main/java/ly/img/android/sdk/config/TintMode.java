package ly.img.android.sdk.config;

/** How a sticker of a category may be tinted. */
public enum TintMode {
    ADJUSTMENTS
}
