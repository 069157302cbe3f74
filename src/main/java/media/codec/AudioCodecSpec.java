package media.codec;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

/**
 * Codec spec that carries the callback filling in media format details. Seek correction is always
 * on.
 */
public final class AudioCodecSpec extends CodecSpec {

	public final Function2 formatInfoSetter;

	public AudioCodecSpec(String mimeType, Function2 setMediaFormatInfos) {
		super(mimeType, true);
		Intrinsics.checkNotNullParameter(setMediaFormatInfos, "setMediaFormatInfos");
		this.formatInfoSetter = setMediaFormatInfos;
	}
}
