// Stand-in for CameraX's ImageCaptureException (CameraX is not served): a failed save of a captured image.
package media;

public class CaptureException extends Exception {
    public CaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
