package editor;

import functions.ComposableFunction3;

import relocation.ModifierLambda;

/**
 * Wraps the three-argument function that SaveRunnable invokes with the handler and both URIs.
 */
public final class StateHolder {
	public final ComposableFunction3 holder;

	public StateHolder(ModifierLambda holder) {
		this.holder = holder;
	}
}
