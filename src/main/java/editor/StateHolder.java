package editor;

import android.net.Uri;

import app.export.ExportListener;
import app.settings.StateHandler;

import kotlin.jvm.functions.Function3;

/**
 * Wraps the three-argument function that SaveRunnable invokes with the handler and both URIs; an
 * export that runs without a preview hands its result to it as its listener.
 */
public final class StateHolder implements ExportListener {
	public final Function3 holder;

	public StateHolder(Function3 holder) {
		this.holder = holder;
	}

	@Override
	public void onResultSaved(StateHandler stateHandler, Uri sourceUri, Uri outputUri) {
		holder.invoke(stateHandler, sourceUri, outputUri);
	}
}
