/*
 * Audio track whose properties come from the container on first use. Each field wraps a lazy built
 * from a property reader, keyed by a selector number and the track id, or from a format provider
 * bound to this track. A lazy computes its value on the first getValue and returns the cached
 * value afterwards. The getters cast that value, and the numeric ones go through Number so any
 * boxed numeric type converts.
 */
package media.codec;

import android.media.MediaFormat;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class AudioTrack2 extends Track {

	public final Lazy mimeLazy3;
	public final Lazy mimeTypeLazy;
	public final Lazy channelCountLazy;
	public final Lazy sampleRateLazy;
	public final Lazy samplesPerChunkLazy;
	public final Lazy chunkCountLazy;
	public final Lazy mediaFormatLazy3;

	public AudioTrack2(long trackId) {
		super(trackId);
		LazyKt.lazy(new ContainerPropertyReader(3, trackId));
		this.mimeLazy3 = LazyKt.lazy(new AudioFormatProvider(this, 0));
		this.mimeTypeLazy = LazyKt.lazy(new ContainerPropertyReader(2, trackId));
		LazyKt.lazy(new ContainerPropertyReader(1, trackId));
		this.mediaFormatLazy3 = LazyKt.lazy(new AudioFormatProvider(this, 1));
		this.channelCountLazy = LazyKt.lazy(new ContainerPropertyReader(6, trackId));
		LazyKt.lazy(new ContainerPropertyReader(0, trackId));
		this.sampleRateLazy = LazyKt.lazy(new ContainerPropertyReader(7, trackId));
		LazyKt.lazy(new ContainerPropertyReader(5, trackId));
		this.chunkCountLazy = LazyKt.lazy(new ContainerPropertyReader(8, trackId));
		LazyKt.lazy(new ContainerPropertyReader(9, trackId));
		this.samplesPerChunkLazy = LazyKt.lazy(new ContainerPropertyReader(4, trackId));
	}

	@Override
	public final String getMimeType() {
		// The first call runs the reader and caches the string; later calls return that same
		// value.
		return (String) this.mimeTypeLazy.getValue();
	}

	@Override
	public final MediaFormat getMediaFormat() {
		// The format is built once by the AudioFormatProvider bound to this track, and the same
		// instance is returned on every later call.
		return (MediaFormat) this.mediaFormatLazy3.getValue();
	}

	public final int getSampleRate() {
		return ((Number) this.sampleRateLazy.getValue()).intValue();
	}

	public final int getChannelCount() {
		return ((Number) this.channelCountLazy.getValue()).intValue();
	}
}
