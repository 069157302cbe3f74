package media.codec;

import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class LazyCodecs {

	public static final Lazy first;
	public static final Lazy second;
	public static final Lazy third;

	static {
		// Three shared values built from CodecQuery entries and read through getValue.
		first = LazyKt.lazy(CodecQuery.EMPTY);
		second = LazyKt.lazy(CodecQuery.CODEC_INFOS);
		third = LazyKt.lazy(CodecQuery.COUNT);
	}
}
