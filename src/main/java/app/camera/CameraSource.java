package app.camera;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The photo capture's contract (androidx's TakePicture: a photo into the given Uri) under the name
 * that the camera permission check (app.editor.CameraPermissionCheck) knows a camera source by.
 */
public class CameraSource extends ActivityResultContracts.TakePicture {
}
