/*
 * Codec spec holding a MIME type and a non-null two-argument format-info function, with the base
 * class flag fixed to true.
 */
package media.codec;

import app.util3.N_2;

import kotlin.jvm.functions.Function2;

public final class AudioCodecSpec extends CodecSpec {

	public final Function2 formatInfoSetter;

	public AudioCodecSpec(String mimeType, Function2 setMediaFormatInfos) {
		super(mimeType, true);
		N_2.m(setMediaFormatInfos, "setMediaFormatInfos");
		this.formatInfoSetter = setMediaFormatInfos;
	}
}
