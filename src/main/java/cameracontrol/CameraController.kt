package cameracontrol

import android.content.Context
import android.util.Size
import camera.CameraFacing
import camera.FlashMode
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The camera of the camera screen, one a process. Its tasks (start, restart, capture) run in
 * the order given on one camera thread; it keeps the flash mode, the owner of a running capture
 * and the listener told of changes.
 */
class CameraController private constructor() {

    /** Who runs a capture now; null while none runs. */
    var owner: Any? = null

    var listener: CameraListener? = null

    var flashMode: FlashMode? = null

    /** The camera that the next start opens. */
    var facing: CameraFacing = CameraFacing.BACK

    /** The size of the camera's frames, set when the camera starts (read under this object's lock). */
    @JvmField
    var previewSize: Size? = null

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun addTask(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        private var instance: CameraController? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): CameraController =
            instance ?: CameraController().also { instance = it }
    }
}
