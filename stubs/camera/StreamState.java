// Stand-in for CameraX's state of a video output stream (CameraX is not served): active or not.
package camera;

public enum StreamState {
    ACTIVE,
    INACTIVE
}
