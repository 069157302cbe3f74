package media.codec;

/**
 * Base codec description: a mime type, and whether seeks need correcting.
 */
public class CodecSpec {

	public final String mimeType;
	public final boolean needSeekCorrection;

	public CodecSpec(String mimeType, boolean needSeekCorrection) {
		this.mimeType = mimeType;
		this.needSeekCorrection = needSeekCorrection;
	}

}
