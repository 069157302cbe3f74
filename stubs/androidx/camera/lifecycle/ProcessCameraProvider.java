package androidx.camera.lifecycle;

/**
 * Stand-in for CameraX's ProcessCameraProvider (CameraX is not served): the process-wide camera
 * provider that the camera screen waits for before it shows the preview. The screen only holds it
 * and hands it on; no member of it is called yet.
 */
public final class ProcessCameraProvider {
}
