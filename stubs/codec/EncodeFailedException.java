// Stand-in for CameraX's ImageUtil.CodecFailedException (CameraX is not served): an image that could
// not be encoded.
package codec;

public class EncodeFailedException extends Exception {
    public EncodeFailedException(String message) {
        super(message);
    }
}
