package media.codec;

import android.media.MediaFormat;

import Lc.j_2;

import app.util3.N_2;

import ly.img.engine.internal.android.codec.AVContainerAPI;

import r7.f_2;

/**
 * Video track whose properties are read per trackId through ContainerPropertyReader wrappers. Each
 * is read through getValue.
 */
public final class VideoTrack extends Track {

	public final j_2 widthLazy;
	public final j_2 timeScaleLazy2;
	public final j_2 durationLazy2;
	public final j_2 mimeLazy2;
	public final j_2 frameRateLazy;
	public final j_2 heightLazy;
	public final j_2 keyFrameCountLazy;
	public final j_2 mediaFormatLazy2;
	public int currentKeyFrameIndex;
	public final j_2 keyFramesLazy2;

	public VideoTrack(long trackId) {
		super(trackId);
		this.heightLazy = f_2.G(new ContainerPropertyReader(21, trackId));
		this.widthLazy = f_2.G(new ContainerPropertyReader(14, trackId));
		this.timeScaleLazy2 = f_2.G(new ContainerPropertyReader(16, trackId));
		this.durationLazy2 = f_2.G(new ContainerPropertyReader(15, trackId));
		f_2.G(new ContainerPropertyReader(19, trackId));
		f_2.G(new ContainerPropertyReader(18, trackId));
		f_2.G(new ContainerPropertyReader(17, trackId));
		this.keyFrameCountLazy = f_2.G(new ContainerPropertyReader(20, trackId));
		this.mimeLazy2 = f_2.G(new ContainerPropertyReader(11, trackId));
		f_2.G(new ContainerPropertyReader(10, trackId));
		f_2.G(new ContainerPropertyReader(12, trackId));
		this.mediaFormatLazy2 = f_2.G(new VideoFormatProvider(this, 0));
		this.frameRateLazy = f_2.G(new ContainerPropertyReader(13, trackId));

		this.keyFramesLazy2 = f_2.G(new VideoFormatProvider(this, 1));

		// Starts at -1, which no key frame index takes.
		this.currentKeyFrameIndex = -1;
	}

	@Override
	public final String getMimeType() {
		return (String) this.mimeLazy2.getValue();
	}

	@Override
	public final MediaFormat getMediaFormat() {
		return (MediaFormat) this.mediaFormatLazy2.getValue();
	}

	// Steps back from the target until the nearest key frame found does not lie after it.
	public final int findKeyFrameBefore(int targetTimeUs) {
		// Negative targets count as 0. The loop decrements before its first lookup, so starting at
		// target+1 makes the first probe the target itself.
		int coerceAtLeast = Math.max(targetTimeUs, 0);
		int i2 = coerceAtLeast + 1;
		do {
			AVContainerAPI aVContainerAPI = AVContainerAPI.a;
			int[] frames = (int[]) this.frameCountLazy.getValue();
			i2--;
			// An index outside the frame table falls back to entry 0 rather than throwing.
			int index = Math.max(i2, 0);
			int i;
			if (index >= 0) {
				N_2.m(frames, "<this>");
				if (index <= frames.length - 1) {
					i = frames[index];
				} else {
					i = 0;
				}
			} else {
				i = 0;
			}
			// The key frame index returned here becomes the next starting point. Example: target
			// 10 finds key frame 3 lying at 12, so the next pass steps back from index 2.
			i2 = aVContainerAPI.findNearestKeyFrame(this.trackId, i);
		} while (this.getKeyFrames()[i2] > coerceAtLeast);
		return i2;
	}

	public final double getFrameRate() {
		return ((Number) this.frameRateLazy.getValue()).doubleValue();
	}

	public final int getWidth() {
		return ((Number) this.widthLazy.getValue()).intValue();
	}

	/**
	 * Returns the key frame entry at trackState, capped at the last key frame. It returns 0 when
	 * the count is 0 or the index falls outside the array. Example: 5 key frames and trackState 9
	 * read index 4.
	 */
	public final int getCurrentKeyFrame() {
		int[] keyFrames = this.getKeyFrames();
		int index = Math.min(this.trackState, this.getKeyFrameCount() - 1);
		if (index >= 0) {
			N_2.m(keyFrames, "<this>");
			if (index <= keyFrames.length - 1) {
				return keyFrames[index];
			}
		}
		return 0;
	}

	public final int getKeyFrameCount() {
		return ((Number) this.keyFrameCountLazy.getValue()).intValue();
	}

	public final int getHeight() {
		return ((Number) this.heightLazy.getValue()).intValue();
	}

}
