package androidx.camera.core;

/**
 * Stand-in for CameraX's ZoomState (CameraX is not served): the camera's zoom ratio and the range
 * it may take.
 */
public interface ZoomState {
    float getZoomRatio();

    float getMinZoomRatio();

    float getMaxZoomRatio();
}
