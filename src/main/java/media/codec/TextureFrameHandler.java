/*
 * Handler that runs on the given looper: for each message it refreshes the owner's texture surface
 * and reports a frame to CodecService. The message's what field carries the frame index.
 */
package media.codec;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.util3.N_2;

import ly.img.engine.internal.android.TextureSurface;
import ly.img.engine.internal.android.codec.CodecService;

public final class TextureFrameHandler extends Handler {
	public final VideoDecoder surfaceOwner;
	public final long trackId;
	public final int trackIndex;

	public TextureFrameHandler(VideoDecoder surfaceOwner, long trackId, int trackIndex, Looper looper) {
		super(looper);
		this.surfaceOwner = surfaceOwner;
		this.trackId = trackId;
		this.trackIndex = trackIndex;
	}

	@Override
	public final void handleMessage(Message msg) {
		N_2.m(msg, "msg");
		super.handleMessage(msg);
		int frameIndex = msg.what;

		TextureSurface textureSurface = this.surfaceOwner.textureSurface;

		if (textureSurface != null) {
			// Latches the newest image into the texture. A non-null result is error text, which is
			// only logged, so the frame is still reported.
			String error = textureSurface.updateTexImage();
			if (error != null) {
				Log.e("CodecService", error);
			}
		}
		// Once the owner is stopped, frames are no longer reported, though the texture update
		// above still runs.
		if (!this.surfaceOwner.stopped) {
			CodecService.onVideoFrameAvailable(this.trackId, this.trackIndex, frameIndex);
			return;
		}
	}
}
