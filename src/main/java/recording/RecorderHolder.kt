package recording

import androidx.camera.video.Recording
import app.tasks.OutputProvider

/**
 * The camera's video output and the recording running on it (null while none runs), shared by the
 * camera view model and its [RecordingController].
 */
class RecorderHolder(@JvmField val provider: OutputProvider) {
    var recording: Recording? = null
}
