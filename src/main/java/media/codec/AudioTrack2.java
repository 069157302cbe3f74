package media.codec;

import android.media.MediaFormat;

import Lc.j_2;

import r7.f_2;

/**
 * Audio track whose format properties are read per trackId through ContainerPropertyReader
 * wrappers.
 */
public final class AudioTrack2 extends Track {

	public final j_2 mimeLazy3;
	public final j_2 mimeTypeLazy;
	public final j_2 channelCountLazy;
	public final j_2 sampleRateLazy;
	public final j_2 maxInputSizeLazy;
	public final j_2 bitRateLazy;
	public final j_2 mediaFormatLazy3;

	public AudioTrack2(long trackId) {
		super(trackId);
		f_2.G(new ContainerPropertyReader(3, trackId));
		this.mimeLazy3 = f_2.G(new AudioFormatProvider(this, 0));
		this.mimeTypeLazy = f_2.G(new ContainerPropertyReader(2, trackId));
		f_2.G(new ContainerPropertyReader(1, trackId));
		this.mediaFormatLazy3 = f_2.G(new AudioFormatProvider(this, 1));
		this.channelCountLazy = f_2.G(new ContainerPropertyReader(7, trackId));
		f_2.G(new ContainerPropertyReader(0, trackId));
		this.sampleRateLazy = f_2.G(new ContainerPropertyReader(6, trackId));
		f_2.G(new ContainerPropertyReader(5, trackId));
		this.bitRateLazy = f_2.G(new ContainerPropertyReader(8, trackId));
		f_2.G(new ContainerPropertyReader(9, trackId));
		this.maxInputSizeLazy = f_2.G(new ContainerPropertyReader(4, trackId));
	}

	/**
	 * The mime type comes from this class's container reader, not from the base mimeLazy.
	 */
	@Override
	public final String getMimeType() {
		return (String) this.mimeTypeLazy.getValue();
	}

	/**
	 * Uses this class's own AudioFormatProvider value, not the base mediaFormatLazy.
	 */
	@Override
	public final MediaFormat getMediaFormat() {
		return (MediaFormat) this.mediaFormatLazy3.getValue();
	}

}
