package media.codec;

import Lc.j_2;

import r7.f_2;

public abstract class LazyCodecs {

	public static final j_2 first;
	public static final j_2 second;
	public static final j_2 third;

	static {
		// Three shared values built from CodecQuery entries and read through getValue.
		first = f_2.G(CodecQuery.EMPTY);
		second = f_2.G(CodecQuery.CODEC_INFOS);
		third = f_2.G(CodecQuery.COUNT);
	}
}
