/*
 * Publishes progress semantics: the fraction passed through CoreUtils.coerceInRange with the
 * range, the range itself and the step count, stored under the second entry of the shared property
 * list.
 */
package app.lambda

import app.semantics.SemanticsProgress
import app.semantics.SemanticsProperties2
import app.semantics.SemanticsPropertyKeys
import app.semantics.SemanticsPropertyReceiver
import app.util2.CoreUtils

internal class ProgressSemanticsApplier(
    private val fraction: Float,
    private val range: ClosedFloatingPointRange<Float>,
    private val stepCount: Int
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val props = SemanticsProperties2.properties
        val progress = SemanticsProgress(
            CoreUtils.coerceInRange(fraction, range),
            range,
            stepCount
        )
        SemanticsPropertyKeys.progressProperties[receiver, props[1]] = progress
    }
}
