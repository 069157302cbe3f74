package recording

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector
import ly.img.android.pesdk.ui.R

/**
 * The recording timer: how many seconds it counts down before the recording starts. IDLE starts
 * at once. The timer menu shows c (its label's string id) and b (its icon).
 */
open class RecordingMode(
    val countdownSeconds: Int,
    @JvmField val c: Int = R.string.camera_timer_off,
    @JvmField val b: ImageVector = Icons.Filled.PlayArrow,
) {
    companion object {
        @JvmField
        val IDLE = RecordingMode(0, R.string.camera_timer_off, Icons.Filled.Clear)
    }
}
