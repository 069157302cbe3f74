package app.contract

import androidx.activity.result.contract.ActivityResultContracts

// Library names (README): the capture contracts are androidx.activity's.

/** Takes a photo into the given Uri; the result tells whether it was saved. */
typealias PhotoCaptureContract = ActivityResultContracts.TakePicture

/** Records a video into the given Uri; the result tells whether it was saved. */
typealias VideoCaptureContract = ActivityResultContracts.CaptureVideo
