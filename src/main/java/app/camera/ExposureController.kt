package app.camera

import app.concurrent.Completer
import app.failures.CameraErrors

/**
 * The camera's exposure compensation: its state, whether the camera is active, and the update that
 * is running (its completer and the capture listener that waits for it).
 */
class ExposureController(
    @JvmField val cameraControl: CaptureController,
    @JvmField val exposureState: SharedState,
) {
    @JvmField var isActive = false
    @JvmField var runningCompleter: Completer? = null
    @JvmField var runningListener: ExposureResultListener? = null

    /** Fails the running update's completer and removes its capture listener. */
    fun clearRunning() {
        runningCompleter?.let {
            CameraErrors.fail("Cancelled by another setExposureCompensationIndex()", it)
        }
        runningCompleter = null
        runningListener?.let { cameraControl.removeCaptureListener(it) }
        runningListener = null
    }
}
