package media.codec;

/**
 * Base codec description: a mime type, and whether seeks need correcting.
 */
public class CodecSpec {

	public final String mimeType;
	public final boolean needSeekCorrection;
	/**
	 * Set on the fallback spec of a codec tag that no registry entry names (the registered audio
	 * and video specs pass true as the flag above, the "unknown" fallback false): its track is not
	 * decoded.
	 */
	public final boolean disabled;

	public CodecSpec(String mimeType, boolean needSeekCorrection) {
		this.mimeType = mimeType;
		this.needSeekCorrection = needSeekCorrection;
		this.disabled = !needSeekCorrection;
	}

}
