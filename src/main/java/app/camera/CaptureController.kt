package app.camera

/** The camera control that capture listeners register with and that sends a settings update. */
interface CaptureController {
    fun addCaptureListener(listener: ExposureResultListener)

    fun removeCaptureListener(listener: ExposureResultListener)

    fun submitUpdate()
}
