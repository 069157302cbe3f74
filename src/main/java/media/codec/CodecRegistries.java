package media.codec;

import Xc.b_2;

public abstract class CodecRegistries {

	public static final CodecRegistry registry;

	static {
		// Built once at class load: the registration action fills a fresh registry before it is
		// assigned to the shared field.
		b_2 action = CodecConfigAction.REGISTER_CODECS;
		CodecRegistry codecRegistry = new CodecRegistry();
		action.invoke(codecRegistry);
		registry = codecRegistry;
	}
}
