package media.codec;

import android.media.MediaFormat;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

/**
 * Base for container tracks. Each derived value is built from an IndexMapper selector and read
 * through getValue.
 */
public abstract class Track {

	public final long trackId;
	public final Lazy mimeLazy;
	public final Lazy mediaFormatLazy;
	public final Lazy keyFramesLazy;
	public final Lazy timeScaleLazy;
	public final Lazy durationLazy;
	public int trackState;
	public final Lazy keyFrameArrayLazy;
	public final Lazy frameCountLazy;

	public Track(long trackId) {
		// The track-type check runs before any field is assigned.
		Intrinsics.checkNotNullParameter(1, "trackType");
		this.trackId = trackId;
		this.mimeLazy = LazyKt.lazy(new IndexMapper(this, 1));
		this.mediaFormatLazy = LazyKt.lazy(new IndexMapper(this, 0));
		this.keyFramesLazy = LazyKt.lazy(new IndexMapper(this, 6));
		this.timeScaleLazy = LazyKt.lazy(new IndexMapper(this, 2));
		this.durationLazy = LazyKt.lazy(new IndexMapper(this, 5));

		this.keyFrameArrayLazy = LazyKt.lazy(new IndexMapper(this, 4));
		this.frameCountLazy = LazyKt.lazy(new IndexMapper(this, 3));
	}

	/**
	 * Returns the CodecSpec held in mediaFormatLazy. The android MediaFormat comes from
	 * getMediaFormat.
	 */
	public final CodecSpec getSpec() {
		return (CodecSpec) this.mediaFormatLazy.getValue();
	}

	public abstract String getMimeType();

	/** The track's handle in the container reader: its id. */
	public final long getHandle() {
		return trackId;
	}

	/** The container's codec string of the track, such as "avc1.64001f". */
	public final String getCodecName() {
		return getMimeType();
	}

	/** The codec's tag, the codec string up to its first dot, such as "avc1". */
	public final String getCodecTag() {
		return (String) this.mimeLazy.getValue();
	}

	/** The presentation times of the frames, in decoding order. */
	public final long[] getFrameTimes() {
		return (long[]) this.timeScaleLazy.getValue();
	}

	/** The place of each frame, in decoding order, in presentation order. */
	public final int[] getPresentationIndices() {
		return (int[]) this.keyFrameArrayLazy.getValue();
	}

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
