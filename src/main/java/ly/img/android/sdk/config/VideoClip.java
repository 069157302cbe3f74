/*
 * Describes one video clip through its identifier, media and thumbnail URIs, title and artist. It
 * also exposes an f0_2 item that is produced through a lazy holder from a VideoItemInitializer
 * given this clip.
 */
package ly.img.android.sdk.config;

import lazy.Lazy2;

import ly.img.android.pesdk.ui.panels.item.f0_2;

import initializers.VideoItemInitializer;

import lazyinit.LazyFactory;

public final class VideoClip {
	public String identifier;
	public AssetURI videoURI;
	public AssetURI thumbnailURI;
	public String title;
	public String artist;
	/**
	 * The initializer receives this instance, so it can read the clip's fields when the lazy value
	 * is produced, not when the clip is created.
	 */
	public final Lazy2 nativeItem = LazyFactory.lazy(new VideoItemInitializer(this));

	public final f0_2 getNativeItem() {
		// The cast assumes the initializer produces an f0_2; any other type fails here with a
		// ClassCastException.
		return (f0_2) this.nativeItem.getValue();
	}

	public final String getArtist() {
		return this.artist;
	}
	public final String getIdentifier() {
		return this.identifier;
	}
	public final AssetURI getThumbnailURI() {
		return this.thumbnailURI;
	}
	public final String getTitle() {
		return this.title;
	}
	public final AssetURI getVideoURI() {
		return this.videoURI;
	}
	public final void setArtist(String artist) {
		this.artist = artist;
	}
	public final void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	public final void setThumbnailURI(AssetURI thumbnailURI) {
		this.thumbnailURI = thumbnailURI;
	}
	public final void setTitle(String title) {
		this.title = title;
	}
	public final void setVideoURI(AssetURI videoURI) {
		this.videoURI = videoURI;
	}
}
