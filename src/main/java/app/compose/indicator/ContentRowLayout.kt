/*
 * Places the items of a content row. invoke computes an x and y for each item and passes them,
 * with the item, to Z_2.e. Null optional items are skipped, but centerItem is always placed.
 * Heights are measured within paddableHeight, and x positions build on the widthOrZero of
 * neighbouring items. The label is moved by contentStyle.labelProgress.
 */
package app.compose.indicator

import app.math.MathUtils
import d1.K_2
import d1.Z_2
import d1.a0_2

class ContentRowLayout(
    private val height: Int,
    private val width: Int,
    private val leadingItem: a0_2?,
    private val trailingItem: a0_2?,
    private val afterLeadingItem: a0_2?,
    private val beforeTrailingItem: a0_2?,
    private val centerItem: a0_2,
    private val labelItem: a0_2?,
    private val suffixItem: a0_2?,
    private val overlayItem: a0_2,
    private val backgroundItem: a0_2?,
    private val contentStyle: ContentStyle,
    private val measureScope: K_2,
) : Function1<Z_2, Unit> {
    override fun invoke(scope: Z_2) {
        val fraction = contentStyle.labelProgress
        val density = measureScope.f()
        val layoutDirection = measureScope.getLayoutDirection()
        val slotModifier = contentStyle.padding
        val baseOffset = SaveState.baseOffset
        Z_2.d(overlayItem, x1.g_2.b, 0.0f)
        val bgH = ContentRowDimensions.heightOrZero(backgroundItem)
        // With height 64 and a background whose heightOrZero is 8, this is 56; with no background
        // it equals height.
        val paddableHeight = height - bgH
        val centerYInt = MathUtils.roundToInt(slotModifier.c() * density)
        val centerXInt =
            MathUtils.roundToInt(com.bumptech.glide.e_2.o(slotModifier, layoutDirection) * density)
        val thumbSpacing = ContentRowDimensions.horizontalSpacing * density

        // y centres the item in paddableHeight, e.g. (56 - 24) / 2 = 16 for item.b 24. The
        // subtraction is done on integers and the halving in float, before rounding.
        leadingItem?.let { item ->
            Z_2.e(scope, item, 0, MathUtils.roundToInt(0.0f + 1.0f * ((paddableHeight - item.b) / 2.0f)))
        }

        // x is width minus item.a, so width 360 and item.a 48 give 312.
        trailingItem?.let { item ->
            Z_2.e(
                scope, item, width - item.a,
                MathUtils.roundToInt(0.0f + 1.0f * ((paddableHeight - item.b) / 2.0f))
            )
        }

        labelItem?.let { label ->
            val yPos = if (contentStyle.centerVertically) MathUtils.roundToInt(
                0.0f + 1.0f * ((paddableHeight - label.b) / 2.0f)
            ) else centerYInt
            // y moves from yPos at fraction 0 toward -(label.b / 2) at fraction 1. For example,
            // yPos 20, label.b 16 and fraction 0.5 give 20 + (-28 * 0.5) = 6.
            val adjustedY = yPos + (-(label.b / 2) - yPos).let {
                MathUtils.roundToIntDown(it.toDouble() * fraction)
            }
            // With no leading item, the label's x is just centerXInt. Otherwise the shift shrinks
            // from the leading width minus thumbSpacing at fraction 0 down to 0 at fraction 1.
            val highlightX =
                if (leadingItem == null) 0f else (1.0f - fraction) * (ContentRowDimensions.widthOrZero(
                    leadingItem
                ) - thumbSpacing)
            Z_2.e(scope, label, MathUtils.roundToInt(highlightX) + centerXInt, adjustedY)
        }

        afterLeadingItem?.let { item ->
            Z_2.e(
                scope, item, ContentRowDimensions.widthOrZero(leadingItem),
                SaveState.verticalOffset(
                    contentStyle.centerVertically,
                    paddableHeight,
                    centerYInt,
                    labelItem,
                    item
                )
            )
        }

        beforeTrailingItem?.let { item ->
            Z_2.e(
                scope, item,
                (width - ContentRowDimensions.widthOrZero(trailingItem)) - item.a,
                SaveState.verticalOffset(
                    contentStyle.centerVertically,
                    paddableHeight,
                    centerYInt,
                    labelItem,
                    item
                )
            )
        }

        run {
            // centerItem starts after leadingItem and afterLeadingItem, and suffixItem below uses
            // this same x.
            val xPos = ContentRowDimensions.widthOrZero(leadingItem) +
                    ContentRowDimensions.widthOrZero(afterLeadingItem)
            Z_2.e(
                scope, centerItem, xPos,
                SaveState.verticalOffset(
                    contentStyle.centerVertically,
                    paddableHeight,
                    centerYInt,
                    labelItem,
                    centerItem
                )
            )
        }

        suffixItem?.let { item ->
            val xPos = ContentRowDimensions.widthOrZero(leadingItem) +
                    ContentRowDimensions.widthOrZero(afterLeadingItem)
            Z_2.e(
                scope, item, xPos, SaveState.verticalOffset(
                    contentStyle.centerVertically, paddableHeight,
                    centerYInt, labelItem, item
                )
            )
        }

        // The background goes at y = paddableHeight, which is the strip subtracted from height
        // above.
        backgroundItem?.let { item -> Z_2.e(scope, item, 0, paddableHeight) }
    }
}
