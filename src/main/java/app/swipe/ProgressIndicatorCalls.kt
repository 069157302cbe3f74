/*
 * Converts packed colour bits to Color through toULong, float widths to Dp and an int to a
 * StrokeCap, then calls the matching material3 circular indicator.
 */
package app.swipe

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/** material3's circular progress indicators with their colours packed (ULong bits) and widths in dp, for app.swipe.Z0_2. */
@Composable
fun IndeterminateIndicatorCall(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int) =
    CircularProgressIndicator(modifier, Color(color.toULong()), strokeWidth.dp, Color(trackColor.toULong()), cap(strokeCap))

/**
 * Progress is passed as a lambda that returns the value captured by this call.
 */
@Composable
fun DeterminateIndicatorCall(progress: Float, modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int) =
    CircularProgressIndicator({ progress }, modifier, Color(color.toULong()), strokeWidth.dp, Color(trackColor.toULong()), cap(strokeCap))

/**
 * A value of 1 gives Round and 2 gives Square. Any other value, such as 0, 3 or a negative number,
 * falls back to Butt.
 */
private fun cap(index: Int) = when (index) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }
