package media.codec;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

/**
 * Same shape as AudioCodecSpec. Seek correction is always on.
 */
public final class VideoCodecSpec extends CodecSpec {

	public final Function2 formatInfoSetter;

	public VideoCodecSpec(String mimeType, Function2 setMediaFormatInfos) {
		super(mimeType, true);
		Intrinsics.checkNotNullParameter(setMediaFormatInfos, "setMediaFormatInfos");
		this.formatInfoSetter = setMediaFormatInfos;
	}

}
