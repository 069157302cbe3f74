/*
 * Holds one shared codec registry, which is created when the class loads and filled once by the
 * INSTALL configuration action.
 */
package media.codec;

import kotlin.jvm.functions.Function1;

public abstract class CodecRegistries {

	public static final CodecRegistry registry;

	static {
		Function1 action = CodecConfigAction.Companion.getINSTALL();
		CodecRegistry codecRegistry = new CodecRegistry();
		action.invoke(codecRegistry);
		registry = codecRegistry;
	}
}
