package app.capture

import android.hardware.camera2.CameraCaptureSession

/** A capture session's capture callback, called on another executor. */
class CaptureCallbackWrapper(@JvmField val callback: CameraCaptureSession.CaptureCallback)
