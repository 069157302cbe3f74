/*
 * Applies ProgressSemanticsApplier to an empty SemanticsConfiguration and reads back its
 * ProgressBarRangeInfo. A value of 1.5 with range 0..1 is stored as 1.0, so values are clamped
 * into the range. A value of 0.25 is stored unchanged. The step count passes through as given,
 * whether it is 3 or 0. The second call overwrites the first on the same configuration.
 */
package app.lambda

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A progress's semantics show its fraction, held within its range, with the range and steps. */
@RunWith(RobolectricTestRunner::class)
class ProgressSemanticsTest {
    @Test
    fun theProgressShowsItsFractionWithinItsRange() {
        val config = SemanticsConfiguration()
        ProgressSemanticsApplier(1.5f, 0f..1f, 3).invoke(config)
        assertEquals(ProgressBarRangeInfo(1f, 0f..1f, 3), config[SemanticsProperties.ProgressBarRangeInfo])
        ProgressSemanticsApplier(0.25f, 0f..1f, 0).invoke(config)
        assertEquals(ProgressBarRangeInfo(0.25f, 0f..1f, 0), config[SemanticsProperties.ProgressBarRangeInfo])
    }
}
