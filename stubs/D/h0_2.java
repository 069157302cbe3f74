// Stand-in for CameraX's ImageCaptureException under its obfuscated name (CameraX is not served):
// the capture stand-in's CaptureException, with its message and cause.
package D;

import media.CaptureException;

public class h0_2 extends CaptureException {
    public h0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
