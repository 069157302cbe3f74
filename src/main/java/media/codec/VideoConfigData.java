/*
 * Mutable holder that a registry configuration block fills in with a MIME type and a format-info
 * function. Equality, hashing and the text form cover both fields.
 */
package media.codec;

import app.util3.N_2;

import kotlin.jvm.functions.Function2;

public final class VideoConfigData {

	public String mimeType;
	public Function2 setMediaFormatInfos;

	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof VideoConfigData)) {
			return false;
		} else {
			VideoConfigData videoConfig = (VideoConfigData) object;
			if (!N_2.f(this.mimeType, videoConfig.mimeType)) {
				return false;
			} else if (!N_2.f(this.setMediaFormatInfos, videoConfig.setMediaFormatInfos)) {
				return false;
			} else {
				return true;
			}
		}
	}

	public final int hashCode() {
		String string = this.mimeType;
		int result = string == null ? 0 : string.hashCode();
		// A null MIME type counts as 0, e.g. hash = 31 * mimeType.hashCode() +
		// setMediaFormatInfos.hashCode().
		return ((31) * (result)) + this.setMediaFormatInfos.hashCode();
	}

	public final String toString() {
		StringBuilder builder = new StringBuilder();
		// Produces text such as "VideoConfigData(mimeType=..., setMediaFormatInfos=...)".
		StringBuilder sb = builder.append("VideoConfigData(mimeType=").append(this.mimeType).append(", setMediaFormatInfos=");
		sb = sb.append(this.setMediaFormatInfos).append(')');
		return sb.toString();
	}

}
