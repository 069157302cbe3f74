package colormatrix

import android.graphics.ColorMatrix

/**
 * Contrast around the middle grey: 0 leaves the colours, -1 gives flat grey, 1 doubles the spread.
 */
fun contrastMatrix(contrast: Float): ColorMatrix {
    val scale = contrast + 1f
    val translate = (1f - scale) * 127.5f
    return ColorMatrix(
        floatArrayOf(
            scale, 0f, 0f, 0f, translate,
            0f, scale, 0f, 0f, translate,
            0f, 0f, scale, 0f, translate,
            0f, 0f, 0f, 1f, 0f
        )
    )
}

/**
 * Adds brightness * 255 to each colour channel; 0 leaves the colours.
 */
fun brightnessMatrix(brightness: Float): ColorMatrix {
    val translate = brightness * 255f
    return ColorMatrix(
        floatArrayOf(
            1f, 0f, 0f, 0f, translate,
            0f, 1f, 0f, 0f, translate,
            0f, 0f, 1f, 0f, translate,
            0f, 0f, 0f, 1f, 0f
        )
    )
}

/**
 * Scales the alpha channel (the sprite's opacity); 1 leaves it.
 */
fun saturationMatrix(alpha: Float): ColorMatrix = ColorMatrix().apply { setScale(1f, 1f, 1f, alpha) }
