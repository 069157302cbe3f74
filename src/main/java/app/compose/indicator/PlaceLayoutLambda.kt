/*
 * Places the parts of a text-field-like layout after they have been measured: a container at the
 * origin, leading and trailing elements at the two edges, and prefix, text, placeholder and suffix
 * between them. A label is placed when one exists, and a supporting element goes at the bottom.
 * The two branches share the horizontal rules but differ vertically. With a label, the label moves
 * between a start and an end position by the policy's animation progress, and the text row sits
 * under the label's end position. Without one, each element's vertical position comes from
 * calculateVerticalPosition using the top padding.
 */
package app.compose.indicator

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class PlaceLayoutLambda(
    val `$leadingPlaceable`: Placeable?,
    val `$itemWidth`: Int,
    val `$height`: Int,
    val `$menuPlaceable`: Placeable,
    val `$toggleWidth`: Placeable?,
    val `$errorCount`: Placeable?,
    val `$errorCountColor`: Placeable?,
    val `$errorIcon`: Placeable?,
    val `$errorTrend`: Placeable?,
    val `$tabIcon`: Placeable,
    val `$placeable`: Placeable?,
    val `$contentPadding`: FieldMeasurePolicy,
    val `$height1`: Int,
    val `$resources`: MeasureScope
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(layout: Placeable.PlacementScope) {
        val container = `$tabIcon`
        val textField = `$menuPlaceable`
        val measureScope = `$resources`
        val supporting = `$placeable`
        val suffix = `$errorTrend`
        val prefix = `$errorIcon`
        val trailing = `$errorCountColor`
        val leading = `$errorCount`
        val placeholder = `$toggleWidth`
        val totalHeight = `$height`
        val width = `$itemWidth`
        val policy = `$contentPadding`
        val label = `$leadingPlaceable`

        with(layout) {
            if (label != null) {
                val singleLine = policy.singleLine
                val labelEnd = `$height1`
                // The text row starts right below the label at its end position: $height1 plus the
                // label's height.
                val textY = label.height + labelEnd
                val density = measureScope.density

                // place, unlike placeRelative, is not mirrored in right-to-left layouts, so the
                // container stays at the origin; every other element uses placeRelative.
                container.place(IntOffset.Zero)

                // Elements are centred within the height that excludes the bottom placeable
                val height = totalHeight - heightOrZero(supporting)

                if (leading != null) {
                    // This is centring with a zero bias: for a height of 56 and an element 24
                    // high, (56 - 24) / 2 = 16.
                    leading.placeRelative(0, ((1 + 0.0f) * ((height - leading.height) / 2.0f)).roundToInt())
                }
                if (trailing != null) {
                    trailing.placeRelative(
                        width - trailing.width,
                        ((1 + 0.0f) * ((height - trailing.height) / 2.0f)).roundToInt()
                    )
                }

                // A single-line field centres the label in the available height; otherwise the
                // label starts at fieldPadding scaled by density.
                val labelStart = if (singleLine) {
                    ((1 + 0.0f) * ((height - label.height) / 2.0f)).roundToInt()
                } else {
                    (fieldPadding * density).roundToInt()
                }
                // Moves the label from its start position towards its end position as the animation progresses
                val labelY = labelStart - ((labelStart - labelEnd) * policy.animationProgress).roundToInt()
                // With labelStart = 20, labelEnd = 8 and progress 0.5, labelY = 20 - round(12 ×
                // 0.5) = 14, and at progress 1 the label sits at labelEnd. Horizontally, the label
                // starts after the leading element.
                label.placeRelative(widthOrZero(leading), labelY)

                if (prefix != null) {
                    prefix.placeRelative(widthOrZero(leading), textY)
                }
                if (suffix != null) {
                    // The suffix ends where the trailing element begins: width minus the trailing
                    // width minus its own width.
                    suffix.placeRelative(width - widthOrZero(trailing) - suffix.width, textY)
                }

                val leadingWidth = widthOrZero(leading)
                val textX = widthOrZero(prefix) + leadingWidth
                // Text and placeholder share one origin, after the leading element and the prefix.
                textField.placeRelative(textX, textY)
                if (placeholder != null) {
                    placeholder.placeRelative(textX, textY)
                }
                if (supporting != null) {
                    // The supporting element starts at x = 0 just below the height used for
                    // centring, so it lies under every other element.
                    supporting.placeRelative(0, height)
                }
            } else {
                val singleLine = policy.singleLine
                val density = measureScope.density

                container.place(IntOffset.Zero)

                val height = totalHeight - heightOrZero(supporting)
                // The top padding is in dp and is converted to pixels with the scope's density
                // before rounding.
                val topPadding = (policy.paddingValues.calculateTopPadding().value * density).roundToInt()

                if (leading != null) {
                    leading.placeRelative(0, ((1 + 0.0f) * ((height - leading.height) / 2.0f)).roundToInt())
                }
                if (trailing != null) {
                    trailing.placeRelative(
                        width - trailing.width,
                        ((1 + 0.0f) * ((height - trailing.height) / 2.0f)).roundToInt()
                    )
                }
                if (prefix != null) {
                    prefix.placeRelative(
                        widthOrZero(leading),
                        calculateVerticalPosition(singleLine, height, topPadding, prefix)
                    )
                }
                if (suffix != null) {
                    suffix.placeRelative(
                        width - widthOrZero(trailing) - suffix.width,
                        calculateVerticalPosition(singleLine, height, topPadding, suffix)
                    )
                }

                val leadingWidth = widthOrZero(leading)
                val textX = widthOrZero(prefix) + leadingWidth
                textField.placeRelative(textX, calculateVerticalPosition(singleLine, height, topPadding, textField))
                if (placeholder != null) {
                    placeholder.placeRelative(
                        textX,
                        calculateVerticalPosition(singleLine, height, topPadding, placeholder)
                    )
                }
                if (supporting != null) {
                    supporting.placeRelative(0, height)
                }
            }
        }
    }
}
