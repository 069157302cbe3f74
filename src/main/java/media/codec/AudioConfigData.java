/*
 * Mutable holder that a registry configuration block fills in: a MIME type, a format-info function
 * and a seek-correction flag. Equality, hashing and the text form all cover these three fields.
 */
package media.codec;

import app.util3.N_2;

import kotlin.jvm.functions.Function2;

public final class AudioConfigData {

	public String mimeType;
	public Function2 setMediaFormatInfos;
	public boolean needSeekCorrection;

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof AudioConfigData)) {
			return false;
		} else {
			AudioConfigData audioConfig = (AudioConfigData) object;
			if (!N_2.f(this.mimeType, audioConfig.mimeType)) {
				return false;
			} else if (!N_2.f(this.setMediaFormatInfos, audioConfig.setMediaFormatInfos)) {
				return false;
			} else {
				return this.needSeekCorrection == audioConfig.needSeekCorrection;
			}
		}
	}

	@Override
	public final int hashCode() {
		String string = this.mimeType;
		// A null MIME type hashes as 0. The fields then fold in with factor 31, so a true flag
		// adds 1 after the last multiply, e.g. (31 * (31 * m + f)) + 1.
		int result = string == null ? 0 : string.hashCode();
		int result2 = (31 * result) + this.setMediaFormatInfos.hashCode();
		return (31 * result2) + (this.needSeekCorrection ? 1 : 0);
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		// Produces text such as "AudioConfigData(mimeType=..., setMediaFormatInfos=...,
		// needSeekCorrection=false)", with each field printed through StringBuilder.append.
		StringBuilder sb = builder.append("AudioConfigData(mimeType=").append(this.mimeType).append(", setMediaFormatInfos=");
		sb = sb.append(this.setMediaFormatInfos).append(", needSeekCorrection=");
		sb = sb.append(this.needSeekCorrection).append(')');
		return sb.toString();
	}

}
