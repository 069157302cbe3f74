/*
 * Holds the arguments for one call to one of four composable functions, f, k, o or q on d_2, so
 * the call can be made again later with the same captured values. invoke takes a Composer and an
 * Int, and renderBox picks the target by kind: 0, 1 and 2 select f, k and o, and every other value
 * falls through to q. Each call gets the captured fields as they are and the composer passed in.
 * It also gets allFlags with bit 0 set, passed through ComposeRuntime.updateChangedFlags, and
 * defaultFlags as the last argument.
 */
package app.swipe

import androidx.compose.foundation.BorderStroke as InteractionSource
import androidx.compose.material3.ButtonColors as SwipeColors
import androidx.compose.material3.ButtonElevation as SwipeBorder
import app.ui.compose.ComposeRuntime
import app.ui.compose.Composer
import app.ui.insets.Padding
import app.ui.layout.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource as Shape
import androidx.compose.ui.graphics.Shape as TextStyle
import kotlin.jvm.internal.Lambda

class ComposableWrapper(
    val composableContent: Function0<*>?,
    val modifier: Modifier?,
    val isEnabled: Boolean,
    val textStyle: TextStyle?,
    val colors: SwipeColors?,
    val border: SwipeBorder?,
    val interactionSource: InteractionSource?,
    val padding: Padding?,
    val shape: Shape?,
    val content: Function3<*, *, *, *>?,
    val allFlags: Int,
    val defaultFlags: Int,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * allFlags or 1 turns on the lowest bit whatever its value, so 6 becomes 7 and 7 stays 7,
     * before updateChangedFlags adjusts it.
     */
    fun renderBox(composer: Composer?, changedFlagsVal: Int) {
        val kind = this.kind
        val flags = allFlags
        when (kind) {
            0 -> com.bumptech.glide.d_2.f(
                composableContent,
                modifier,
                isEnabled,
                textStyle,
                colors,
                border,
                interactionSource,
                padding,
                shape,
                content,
                composer,
                ComposeRuntime.updateChangedFlags(flags or 1),
                defaultFlags
            )
            1 -> com.bumptech.glide.d_2.k(
                composableContent,
                modifier,
                isEnabled,
                textStyle,
                colors,
                border,
                interactionSource,
                padding,
                shape,
                content,
                composer,
                ComposeRuntime.updateChangedFlags(flags or 1),
                defaultFlags
            )
            2 -> com.bumptech.glide.d_2.o(
                composableContent,
                modifier,
                isEnabled,
                textStyle,
                colors,
                border,
                interactionSource,
                padding,
                shape,
                content,
                composer,
                ComposeRuntime.updateChangedFlags(flags or 1),
                defaultFlags
            )
            else -> com.bumptech.glide.d_2.q(
                composableContent,
                modifier,
                isEnabled,
                textStyle,
                colors,
                border,
                interactionSource,
                padding,
                shape,
                content,
                composer,
                ComposeRuntime.updateChangedFlags(flags or 1),
                defaultFlags
            )
        }
    }

    /**
     * p2 must be a Number; a null or any other type fails the cast with an exception before
     * anything is rendered.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        renderBox(p1 as Composer?, (p2 as Number).toInt())
        return Unit
    }
}
