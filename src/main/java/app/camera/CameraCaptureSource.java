package app.camera;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The video capture's contract (androidx's CaptureVideo: a video into the given Uri) under the name
 * that the camera permission check (app.editor.CameraPermissionCheck) knows a camera source by.
 */
public class CameraCaptureSource extends ActivityResultContracts.CaptureVideo {
}
