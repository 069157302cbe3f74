package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Binding (README, "The Compose binding"): an obfuscated facade of Compose UI's draw modifiers; f and b are Modifier.clip, a Modifier.alpha. */
object a_2 {
    @JvmStatic
    fun f(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** Modifier.drawBehind. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        modifier.drawBehind(onDraw as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit)

    /** Modifier.shadow(elevation dp, shape) in the shadow colour given (ambient and spot); defaults bit 4: not clipped. */
    @JvmStatic
    fun h(modifier: Modifier, elevation: Float, shape: Shape, color: androidx.compose.ui.graphics.Color, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        modifier.shadow(androidx.compose.ui.unit.Dp(elevation), shape, false, color, color)

    /** Modifier.drawWithContent(onDraw) (ComposeContentLambda's kind 21 hands it app.channel.io.T_2, an outline's cutout). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        modifier.drawWithContent(onDraw as androidx.compose.ui.graphics.drawscope.ContentDrawScope.() -> Unit)
}
