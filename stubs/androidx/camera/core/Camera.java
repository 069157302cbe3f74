package androidx.camera.core;

/**
 * Stand-in for CameraX's Camera (CameraX is not served): the camera that binding use cases to a
 * lifecycle gives, read through its camera info and driven through its camera control.
 */
public interface Camera {
    CameraInfo getCameraInfo();

    CameraControl getCameraControl();
}
