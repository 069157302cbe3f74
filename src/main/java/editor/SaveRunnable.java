/*
 * Runs a saved export callback with the state handler and the two URIs. In mode 0 the payload is
 * an EditorSaveState whose pending StateHolder, if any, is invoked and then cleared; in any other
 * mode the payload is itself a StateHolder, invoked directly and followed by a call on the GL
 * supervisor.
 */
package editor;

import app.settings.StateHandler;

import android.net.Uri;

import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import ly.img.android.pesdk.utils.Q_2;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class SaveRunnable extends Q_2 {
	public final Object payload;
	public final StateHandler handler;
	public final Uri sourceUri;
	public final Uri targetUri;

	public final int mode;

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				EditorSaveState saveState = (EditorSaveState) this.payload;
				StateHolder pending = saveState.getExportMode();

				if (pending != null) {
					pending.holder.invoke(this.handler, this.sourceUri, this.targetUri);
				}

				// Cleared even when nothing was pending, so a repeated mode-0 run never invokes
				// the same callback twice.
				saveState.setExportMode(null);
				break;
			default:
				StateHolder stateHolder = (StateHolder) this.payload;
				stateHolder.holder.invoke(this.handler, this.sourceUri, this.targetUri);
				ThreadUtils.glSupervisorInstance.a(ly.img.android.pesdk.utils.e_2.f);
		}
	}

	public SaveRunnable(Object payload, StateHandler handler, Uri sourceUri, Uri targetUri, int mode) {
		this.mode = mode;

		this.payload = payload;
		this.handler = handler;
		this.sourceUri = sourceUri;
		this.targetUri = targetUri;
	}
}
