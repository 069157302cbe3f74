package androidx.compose.ui.graphics

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier

/**
 * Binding (README, "The Compose binding"): an obfuscated facade of Compose graphics functions:
 * e Color(argb), y Color.toArgb(), p Modifier.background(brush) (with a block: graphicsLayer), j Path().
 */
object a_2 {
    @JvmStatic
    @JvmName("e")
    fun e(argb: Long): Color = Color(argb)

    @JvmStatic
    fun y(color: Color): Int = color.toArgb()

    @JvmStatic
    fun p(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)

    /** Modifier.graphicsLayer(block) (app.swipe.ContentColumnLayout's box). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun p(modifier: Modifier, block: Function1<*, *>): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)

    @JvmStatic
    fun j(): AndroidPath = AndroidPath()

    /** Color(argb) from an Int. */
    @JvmStatic
    fun c(argb: Int): Color = Color(argb)
}

/** A framework path effect as a Compose PathEffect (Compose's toComposePathEffect). */
fun android.graphics.PathEffect.asComposePathEffect(): PathEffect = toComposePathEffect()
