/*
 * Caches the device's codec list, its codec infos and a count in lazies built from CodecQuery
 * constants. Each value is computed on first access and reused afterwards.
 */
package media.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class LazyCodecs {

	public static final Lazy first;
	public static final Lazy second;
	public static final Lazy third;

	static {
		first = LazyKt.lazy(CodecQuery.CODEC_LIST);
		second = LazyKt.lazy(CodecQuery.CODEC_INFOS);
		third = LazyKt.lazy(CodecQuery.COUNT);
	}

	/** The device's codec list, built once. */
	public static MediaCodecList getInstance() {
		return (MediaCodecList) first.getValue();
	}

	/**
	 * The infos are computed on the first call and the same array is returned on every later call.
	 */
	public static MediaCodecInfo[] getCodecInfos() {
		return (MediaCodecInfo[]) second.getValue();
	}
}
