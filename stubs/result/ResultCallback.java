// Stand-in for CameraX's callback of a capture result (CameraX is not served).
package result;

public interface ResultCallback {
    void onResult(Object result);
}
