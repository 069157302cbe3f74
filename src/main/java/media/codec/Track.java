package media.codec;

import android.media.MediaFormat;

import Lc.j_2;

import app.tasks.EnumHelpers;

import r7.f_2;

/**
 * Base for container tracks. Each derived value is built from an IndexMapper selector and read
 * through getValue.
 */
public abstract class Track {

	public final long trackId;
	public final j_2 mimeLazy;
	public final j_2 mediaFormatLazy;
	public final j_2 keyFramesLazy;
	public final j_2 timeScaleLazy;
	public final j_2 durationLazy;
	public int trackState;
	public final j_2 keyFrameArrayLazy;
	public final j_2 frameCountLazy;

	public Track(long trackId) {
		// The track-type check runs before any field is assigned.
		EnumHelpers.checkTrackType(1, "trackType");
		this.trackId = trackId;
		this.mimeLazy = f_2.G(new IndexMapper(this, 1));
		this.mediaFormatLazy = f_2.G(new IndexMapper(this, 0));
		this.keyFramesLazy = f_2.G(new IndexMapper(this, 6));
		this.timeScaleLazy = f_2.G(new IndexMapper(this, 2));
		this.durationLazy = f_2.G(new IndexMapper(this, 5));

		this.keyFrameArrayLazy = f_2.G(new IndexMapper(this, 4));
		this.frameCountLazy = f_2.G(new IndexMapper(this, 3));
	}

	/**
	 * Returns the CodecSpec held in mediaFormatLazy. The android MediaFormat comes from
	 * getMediaFormat.
	 */
	public final CodecSpec getSpec() {
		return (CodecSpec) this.mediaFormatLazy.getValue();
	}

	public abstract String getMimeType();

	public final int[] getKeyFrames() {
		return (int[]) this.keyFrameArrayLazy.getValue();
	}

	public abstract MediaFormat getMediaFormat();

	/**
	 * Delegates to the subclass format, and prints "null" when that format is null.
	 */
	@Override
	public final String toString() {
		return String.valueOf(this.getMediaFormat());
	}

}
