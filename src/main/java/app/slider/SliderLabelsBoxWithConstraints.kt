/*
 * Composes a ruler-style slider inside a BoxWithConstraints scope. The range and rangeType give
 * the drag bounds, and the stop list gives one tick per step. A remembered float state holds the
 * current value. That same state object goes to the pointer-input setup and to TickMarkCanvas, so
 * gesture handling and drawing read one shared value. The tick canvas is drawn first, and the
 * rounded value is then shown as a degree label aligned to the label edge.
 */
package app.slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.compose.ComposeRuntime
import app.ui.compose.MutableState
import app.ui.compose.NeverEqualPolicy
import app.ui.compose4.BoxDefaults
import app.ui.compose4.BoxWithConstraintsScope
import app.ui.compose4.BufferFactory
import app.ui.modifier.Alignments
import app.ui.modifier.BaseModifier
import app.adapters.ImageSourceCallback
import app.predicates.RangeSequences
import app.predicates.SequenceUtils
import app.slider.RulerText as TextButtonComposable
import app.coroutine2.BlockOps
import com.bumptech.glide.d_2
import math.MathUtils
import units.DensityConversions
import steps.StepLambda
import text.TextStyle
import fonts.FontFamilies
import fonts.FontStyle2
import canvas.BlockKindRegistry
import input.LocalProvider
import util.threadlocal.MediaDecoder2
import functions.ActionHandler

/**
 * The two flag parameters are not stored as properties; only the listed vals are used during
 * composition.
 */
internal class SliderLabelsBoxWithConstraints (
    val range: kotlin.ranges.ClosedFloatingPointRange<kotlin.Float>,
    changedFlags: kotlin.Int,
    val steps: kotlin.Int,
    defaultFlags: kotlin.Int,
    val initialValue: kotlin.Float,
    val tickWidth: kotlin.Float,
    val tickSpacing: kotlin.Float,
    val activeColor: Long,
    val inactiveColor: Long,
    val labelSpacing: kotlin.Float,
    val rangeType: EditAction,
    val padding: kotlin.Float,
    val pointerHandler: ActionHandler,
    val onValueChange: ActionHandler,
    val labelOffset: kotlin.Float,
    val labelInterval: kotlin.Int,
    val majorActiveColor: Long,
    val majorInactiveColor: Long,
    val minorActiveColor: Long,
    val minorInactiveColor: Long,
    ) {
	@Composable
	fun BoxWithConstraintsScope.composeBoxWithConstraints() {
		var textStyle = TextStyle(
			    fontSize = MediaDecoder2.sp(14),
			    fontStyle = FontStyle2.Normal,
			    fontFamily = FontFamilies.defaultFamily,
			    letterSpacing = MediaDecoder2.em(0.1),
			    lineHeight = MediaDecoder2.sp(20)
			)
			// Inclusive-start types keep range.start, and the other types move inward by padding.
			// For example, range 0..90 with padding 5 and RangeExclusiveInclusive gives startDrag
			// 5 and endDrag 90.
			var startDrag = remember<Float>(range) {
			    
			    if (rangeType == EditAction.RangeInclusiveExclusive || rangeType == EditAction.RangeInclusiveInclusive) {
			        range.start
			    } else {
			        range.start + padding
			    }
			}
			// Calculate the end drag value
			var endDrag = remember<Float>(range) {
			    
			    // This is the mirror of startDrag: inclusive-end types keep endInclusive, and the
			    // others pull back by padding.
			    if (rangeType == EditAction.RangeExclusiveInclusive || rangeType == EditAction.RangeInclusiveInclusive) {
			        range.endInclusive
			    } else {
			        range.endInclusive - padding
			    }
			}
			// Generate stops for each step (tick position)
			var stops = remember<kotlin.collections.List<Float>>(range, steps) {
			    
			    var startValue = range.start
			    // Every element of this list becomes one tick in TickMarkCanvas, so the list size
			    // also sets the total ruler length below.
			    SequenceUtils.toList(RangeSequences.stepSequence(startValue, StepLambda(steps, range, 2)))
			}
			// Value for degree label
			var valueState = remember(initialValue) { ComposeRuntime.stateOf(initialValue, NeverEqualPolicy) }
			var degreeLabelState = remember { ComposeRuntime.stateOf(ThumbState.Disarmed, NeverEqualPolicy) }
			// The value is rounded for display, so 44.6 becomes 45 and the text reads "45°".
			var roundedDegree = MathUtils.roundToInt(valueState.value)
			var degreeText = "$roundedDegree\u00b0"
			// Tick mark calculations
			var tickWidthPx = DensityConversions.dpToPx(tickWidth)  // Convert dp to pixels for tick width
			// One step's pitch is the gap plus the tick's own width. For example, 4dp ticks with
			// 16dp spacing give 20dp converted to px per step.
			var tickSpacingPx = DensityConversions.dpToPx(tickSpacing) + tickWidthPx  // Spacing between ticks
			// This converts back to dp because it is added to maxWidth below. For example, 10
			// stops at 20px each give 200px before conversion.
			var tickLength = DensityConversions.pxToDp(stops.size * tickSpacingPx)  // Total length of all ticks
			var context = ImageSourceCallback.localView.current
			// Modifiers for the tick canvas, including pointer input
			var boxMod = BoxDefaults.fillMax(BaseModifier)
			// The box is widened past the visible width by the full tick length, so ticks away
			// from the centre still have room to be drawn.
			boxMod = BoxDefaults.withWidth(boxMod, (this as BufferFactory).maxWidth() + tickLength)
			// Pointer input is keyed on initialValue. It receives the shared valueState,
			// degreeLabelState, the drag bounds and the pixel pitch.
			boxMod = LocalProvider.withPointerInput(
			    boxMod,
			    initialValue,
			    GizmoLayoutParams(
			        pointerHandler = pointerHandler,
			        valueState = valueState,
			        tickSpacingPx = tickSpacingPx,
			        steps = steps,
			        startDrag = startDrag,
			        endDrag = endDrag,
			        context = context,
			        onValueChange = onValueChange,
			        degreeLabelState = degreeLabelState,
			        continuation = null
			    )
			)
			boxMod = androidx.compose.ui.graphics.a_2.p(boxMod, PanelSources.layerConfig)
			boxMod = androidx.compose.ui.draw.a_2.f(boxMod, PanelSources.drawConfig)
			// Canvas drawing the tick marks
			BlockKindRegistry.drawCanvas(
			    modifier = boxMod,  // Apply the combined modifiers
			    onDraw = TickMarkCanvas(stops, labelSpacing, roundedDegree, activeColor, inactiveColor, tickWidth, this, tickSpacingPx, steps, labelOffset, valueState, labelInterval, majorActiveColor, majorInactiveColor, minorActiveColor, minorInactiveColor)
			)
			// The label uses activeColor only when the value rounds to exactly 0.
			var q = textStyle.copy(color = if (roundedDegree == 0) activeColor else inactiveColor)
			var t1 = d_2.S((this as BufferFactory).align(BaseModifier, Alignments.labelEdge), 1.5f)
			var v = BlockOps.adjust(t1, kotlin.Float.NaN, labelSpacing + 2)
			TextButtonComposable.showText(degreeText, modifier = v, style = q)
	}
	companion object {
		@JvmStatic
		fun readValue(state: MutableState<kotlin.Float>): kotlin.Float {
			return state.value
		}
	}
}
