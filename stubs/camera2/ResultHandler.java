// Stand-in for CameraX's handler of a capture result (CameraX is not served).
package camera2;

public interface ResultHandler {
    void handle(Object result);
}
