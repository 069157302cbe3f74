// Stand-in for CameraX's observer of an observable value, here the video stream's state (CameraX is not served).
package camera;

public interface ValueObserver {
    void onNewValue(StreamState state);
}
