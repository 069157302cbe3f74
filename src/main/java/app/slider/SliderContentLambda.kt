/*
 * Adapts a slider content call to a two-argument function shape. Invoking it casts the first
 * argument to a ComposerHandle, ignores the second, and forwards every captured setting to
 * AppContextHolder.LayoutTransformOps together with that composer and the flag words.
 */
package app.slider

import app.controls.AppContextHolder
import app.ui.compose.ComposeRuntime
import app.ui.compose.ComposerHandle
import app.ui.modifier.Modifier2
import functions.ActionHandler

/**
 * Holds every slider setting plus the caller's flag words (changed, changed1, defaults), so the
 * same call can be replayed later with only a new composer.
 */
internal class SliderContentLambda(
    val width: kotlin.Float,
    val range: kotlin.ranges.ClosedFloatingPointRange<kotlin.Float>,
    val onValueChange: ActionHandler,
    val m: Modifier2,
    val rangeType: EditAction,
    val step: kotlin.Float,
    val onChangeFinished: ActionHandler,
    val thumbSize: kotlin.Float,
    val trackHeight: kotlin.Float,
    val padding: kotlin.Float,
    val tickCount: kotlin.Int,
    val labelCount: kotlin.Int,
    val cornerRadius: kotlin.Float,
    val activeColor: Long,
    val inactiveColor: Long,
    val thumbColor: Long,
    val disabledActiveColor: Long,
    val disabledInactiveColor: Long,
    val disabledThumbColor: Long,
    val changed: kotlin.Int,
    val changed1: kotlin.Int,
    val defaults: kotlin.Int
): (kotlin.Any?, kotlin.Any?) -> kotlin.Any? {
	override operator fun invoke(p1: kotlin.Any?, p2: kotlin.Any?): kotlin.Any? {
			var composer = p1 as ComposerHandle
			// The first flag word has its lowest bit set before updateChangedFlags runs; changed1
			// passes through unmodified, and defaults is forwarded as is.
			AppContextHolder.LayoutTransformOps(width, range, onValueChange, m, rangeType, step, onChangeFinished, thumbSize, trackHeight, padding, tickCount, labelCount, cornerRadius, activeColor, inactiveColor, thumbColor, disabledActiveColor, disabledInactiveColor, disabledThumbColor, composer, ComposeRuntime.updateChangedFlags(changed or 1), ComposeRuntime.updateChangedFlags(changed1), defaults)
			// The result carries nothing; Unit is returned after the forwarded call.
			return Unit
	}
}
