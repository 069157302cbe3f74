/*
 * Video track whose properties come from the container on first use, through lazies keyed by
 * selector numbers and the track id, plus a format provider and a codec-info provider bound to
 * this track. Getters cast the cached values, and the numeric ones go through Number.
 * findKeyFrameBefore asks AVContainerAPI for the nearest key frame and steps back until one does
 * not lie after the target. getCurrentKeyFrame maps trackState to an entry of the key frame array.
 */
package media.codec;

import android.media.MediaFormat;

import kotlin.Lazy;

import app.util3.N_2;

import ly.img.engine.internal.android.codec.AVContainerAPI;

import kotlin.LazyKt;

public final class VideoTrack extends Track {

	public final Lazy widthLazy;
	public final Lazy timeScaleLazy2;
	public final Lazy durationLazy2;
	public final Lazy mimeLazy2;
	public final Lazy frameRateLazy;
	public final Lazy heightLazy;
	public final Lazy keyFrameCountLazy;
	public final Lazy mediaFormatLazy2;
	public int currentKeyFrameIndex;
	public final Lazy keyFramesLazy2;

	public VideoTrack(long trackId) {
		super(trackId);
		this.heightLazy = LazyKt.lazy(new ContainerPropertyReader(14, trackId));
		this.widthLazy = LazyKt.lazy(new ContainerPropertyReader(21, trackId));
		this.timeScaleLazy2 = LazyKt.lazy(new ContainerPropertyReader(16, trackId));
		this.durationLazy2 = LazyKt.lazy(new ContainerPropertyReader(15, trackId));
		LazyKt.lazy(new ContainerPropertyReader(19, trackId));
		LazyKt.lazy(new ContainerPropertyReader(18, trackId));
		LazyKt.lazy(new ContainerPropertyReader(17, trackId));
		this.keyFrameCountLazy = LazyKt.lazy(new ContainerPropertyReader(20, trackId));
		this.mimeLazy2 = LazyKt.lazy(new ContainerPropertyReader(11, trackId));
		LazyKt.lazy(new ContainerPropertyReader(10, trackId));
		LazyKt.lazy(new ContainerPropertyReader(12, trackId));
		this.mediaFormatLazy2 = LazyKt.lazy(new VideoFormatProvider(this));
		this.frameRateLazy = LazyKt.lazy(new ContainerPropertyReader(13, trackId));

		this.keyFramesLazy2 = LazyKt.lazy(new VideoCodecInfoProvider(this));

		// Starts at -1 before any key frame has been chosen.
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

	// Steps back from the target until the nearest key frame found does not lie after it, or the
	// first key frame is reached.
	public final int findKeyFrameBefore(int targetTimeUs) {
		// A negative target is treated as 0.
		int target = Math.max(targetTimeUs, 0);
		// Starts one above the target because the loop decrements before its first lookup, so the
		// first probe uses the target itself.
		int keyFrame = target + 1;
		do {
			AVContainerAPI aVContainerAPI = AVContainerAPI.INSTANCE;
			int[] frames = (int[]) this.frameCountLazy.getValue();
			keyFrame--;
			int index = Math.max(keyFrame, 0);
			int frame;
			if (index >= 0) {
				N_2.m(frames, "<this>");
				// An index past the end of the frames array reads as frame 0.
				if (index <= frames.length - 1) {
					frame = frames[index];
				} else {
					frame = 0;
				}
			} else {
				frame = 0;
			}
			// The result indexes getKeyFrames() in the loop test, and a result of 0 or less ends
			// the loop. For example, with target 5 the first probe uses frames[5]; if it yields 3
			// and getKeyFrames()[3] is 7, which is greater than 5, the next probe uses frames[2].
			keyFrame = aVContainerAPI.findNearestKeyFrame(this.trackId, frame);
		} while (keyFrame > 0 && this.getKeyFrames()[keyFrame] > target);
		return keyFrame;
	}

	public final double getFrameRate() {
		return ((Number) this.frameRateLazy.getValue()).doubleValue();
	}

	public final int getWidth() {
		return ((Number) this.widthLazy.getValue()).intValue();
	}

	public final int getCurrentKeyFrame() {
		int[] keyFrames = this.getKeyFrames();
		// trackState is capped at the last key frame. A negative state, or an index past the
		// array, yields 0. For example, a state of 12 with 10 key frames reads entry 9.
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
