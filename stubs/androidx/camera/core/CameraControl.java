package androidx.camera.core;

/**
 * Stand-in for CameraX's CameraControl (CameraX is not served): sets the bound camera's zoom
 * ratio (the real call returns a future of its completion; no caller reads it).
 */
public interface CameraControl {
    void setZoomRatio(float ratio);
}
