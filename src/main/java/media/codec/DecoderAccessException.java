/*
 * Checked exception carrying a message, thrown by VideoDecoder2 when its source has no
 * MediaFormat.
 */
package media.codec;

public final class DecoderAccessException extends IllegalAccessException {
    public DecoderAccessException(String msg) {
        super(msg);
    }
}
