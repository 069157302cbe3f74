package progress

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

/** Sets a value's progress range info (value, range, steps) on a semantics node. */
class RangeInfoSetter(
    private val value: Float,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val steps: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.progressBarRangeInfo = ProgressBarRangeInfo(value.coerceIn(valueRange), valueRange, steps)
    }
}
