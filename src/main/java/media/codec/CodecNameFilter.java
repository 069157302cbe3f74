/*
 * Predicate that matches a MediaCodecInfo by name against one fixed codec name; CodecFinder passes
 * it to removeIf to drop a codec once it has been picked.
 */
package media.codec;

import android.media.MediaCodecInfo;

import app.util3.N_2;

import java.util.function.Predicate;

public final class CodecNameFilter implements Predicate {

	public final String codecName;

	public CodecNameFilter(String string) {
		this.codecName = string;
	}

	@Override
	public final boolean test(Object object) {
		MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) object;
		String name = this.codecName;
		N_2.m(name, "$it");
		N_2.m(mediaCodecInfo, "codec");

		return N_2.f(mediaCodecInfo.getName(), name);
	}

}
