package ly.img.android.sdk.config

/**
 * Options for image exports; null leaves the editor's value.
 */
class Image {
    /** The JPEG quality as a fraction (0.85 is 85 %). */
    var quality: Double? = null
    /** The format the image is written in. */
    var format: ImageFormat? = null
}
