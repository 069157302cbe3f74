package cameracontrol

import android.content.Context
import android.util.Size
import camera.CameraFacing
import camera.FlashMode
import androidx.camera.lifecycle.ProcessCameraProvider
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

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

    /** The camera thread: tasks run on it, and a capture tells its callback there. */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** The process's camera provider that a capture binds its use case with. */
    val provider: Future<ProcessCameraProvider> = CompletableFuture.completedFuture(ProcessCameraProvider())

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
