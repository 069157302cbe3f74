package app.camera

import android.hardware.camera2.CameraDevice

/** A camera device's state callback, called on another executor. */
class StateCallbackWrapper(@JvmField val callback: CameraDevice.StateCallback)
