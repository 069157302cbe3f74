package androidx.camera.core;

/**
 * Stand-in for CameraX's ZoomState (CameraX is not served): the bound camera's current zoom ratio
 * and the range it can take.
 */
public interface ZoomState {
    float getZoomRatio();

    float getMinZoomRatio();

    float getMaxZoomRatio();
}
