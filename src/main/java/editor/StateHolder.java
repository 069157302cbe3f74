package editor;

import kotlin.jvm.functions.Function3;

/**
 * Wraps the three-argument function that SaveRunnable invokes with the handler and both URIs.
 */
public final class StateHolder {
	public final Function3 holder;

	public StateHolder(Function3 holder) {
		this.holder = holder;
	}
}
