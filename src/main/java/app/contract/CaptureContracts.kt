package app.contract

import androidx.activity.result.contract.ActivityResultContracts

// Library names (README): the capture contracts are androidx.activity's (app.camera names them for
// the camera permission check).

/** Takes a photo into the given Uri; the result tells whether it was saved. */
typealias PhotoCaptureContract = app.camera.CameraSource

/** Records a video into the given Uri; the result tells whether it was saved. */
typealias VideoCaptureContract = app.camera.CameraCaptureSource
