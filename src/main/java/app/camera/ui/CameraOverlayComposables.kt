package app.camera.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.camera.CameraViewModel
import recording.CountdownState

/**
 * The camera overlay's contents (CloseOverlay and the locals that hold them as composable lambdas):
 * the recording indicator, the close button's icon, the timer's countdown and the recorder's mark.
 */

/** The indicator at the overlay's centre: a ring in the border colour, filled while visible (recording). */
@Composable
fun RecordingIndicator(modifier: Modifier, color: Long, contentColor: Long, visible: Boolean, borderColor: Long) {
    Box(modifier.size(20.dp).background(Color(color.toULong()), CircleShape).border(2.dp, Color(borderColor.toULong()), CircleShape)) {
        if (visible) Box(Modifier.align(Alignment.Center).size(10.dp).background(Color(contentColor.toULong()), CircleShape))
    }
}

/** The camera screen's view model, as the activity holds it. */
@Composable
private fun cameraModel(): CameraViewModel = ViewModelProvider(LocalContext.current as ViewModelStoreOwner)[CameraViewModel::class.java]

/** The lambdas that CloseButtonLocal and TimerLocal hold. */
object CategoryItem {
    @JvmField
    val closeButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.White) }

    /** The timer's state: the seconds left while the recorder counts down. */
    @JvmField
    val timerContent: @Composable () -> Unit = {
        val status = cameraModel().recordingController.state.status
        if (status is CountdownState) Text("${status.secondsLeft}", color = Color.White)
    }
}

/** The lambda that RecorderLocal holds: the record button's mark, a dot while idle and a square while the recorder runs. */
object RecorderLambdas {
    @JvmField
    val content: @Composable () -> Unit = {
        val shape = if (cameraModel().recordingController.isActive) RoundedCornerShape(2.dp) else CircleShape
        Box(Modifier.size(12.dp).background(Color.Red, shape))
    }
}
