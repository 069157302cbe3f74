/*
 * Wraps an anchored sheet state as a no-argument reader, so that `snapshotFlow` can observe one
 * derived value of it. `invoke` sends kinds 0 to 4 through `floatValue`. Any other kind gets the
 * target anchor computed in `invoke` itself. Kinds 0 and 1 both return the raw offset, which may
 * be null.
 */
package app.editor

import ui.sheet.AnchoredSheetState
import kotlin.math.abs

/**
 * Reads one value of an anchored sheet state, chosen by [kind]:
 * 0 and 1 the offset, 2 the largest anchor, 3 the smallest anchor,
 * 4 the progress between the current and the closest anchor, any other the target value.
 */
class AnchorFractionProvider(val anchorState: AnchoredSheetState, val kind: Int) : () -> Any? {

    fun floatValue(): Float? {
        val kind = this.kind
        val anchorState = this.anchorState
        return when (kind) {
            0 -> anchorState.offset
            1 -> anchorState.offset
            // With no anchors, the largest falls back to positive infinity and the smallest to
            // negative infinity.
            2 -> anchorState.anchors.maxOfOrNull { it.value } ?: Float.POSITIVE_INFINITY
            3 -> anchorState.anchors.minOfOrNull { it.value } ?: Float.NEGATIVE_INFINITY
            else -> {
                // An anchor value missing from the map counts as 0. Example: current at 0, closest
                // at 100 and offset 25 gives 0.25. An offset of -3 clamps to 0, and 120 clamps to
                // 1.
                val from = anchorState.anchors[anchorState.currentValue] ?: 0f
                val to = anchorState.anchors[anchorState.closestValue] ?: 0f
                val distance = to - from
                // When the two anchors are under 1e-6 apart, progress is reported as 1 instead of
                // dividing by a near-zero distance.
                if (abs(distance) > 1e-6f) {
                    val progress = (anchorState.requireOffset() - from) / distance
                    if (progress < 1e-6f) {
                        0f
                    } else if (progress > 0.999999f) {
                        1f
                    } else {
                        progress
                    }
                } else {
                    1f
                }
            }
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> floatValue()
            1 -> floatValue()
            2 -> floatValue()
            3 -> floatValue()
            4 -> floatValue()
            else -> {
                val anchorState = this.anchorState
                // A running drag target wins. Otherwise the target is computed from the current
                // offset with zero velocity, starting from the current value. With no offset, the
                // current value itself is returned.
                var value: Any? = anchorState.dragTarget
                if (value == null) {
                    val offset = anchorState.offset
                    value = if (offset != null) {
                        anchorState.computeTarget(offset, 0f, anchorState.currentValue)
                    } else {
                        anchorState.currentValue
                    }
                }
                value
            }
        }
    }
}
