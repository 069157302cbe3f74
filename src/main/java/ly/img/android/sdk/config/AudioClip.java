/*
 * Holds one audio clip's configuration: artist, title, audio and thumbnail URIs, duration and
 * identifier. It also holds two lazily built native objects, an AudioTrackAsset and an AudioItem.
 * Kotlin's Lazy creates each of them on first access and caches it. Fields set after that first
 * access therefore do not change the objects already returned.
 */
package ly.img.android.sdk.config;

import kotlin.Lazy;

import configlambdas.AudioTrackAssetFactory;

import ly.img.android.pesdk.backend.model.config.AudioTrackAsset;
import ly.img.android.pesdk.ui.panels.item.BranchingFunction;
import ly.img.android.pesdk.ui.panels.item.AudioItem;

import kotlin.LazyKt;

public final class AudioClip {
    public String artist;
    public AssetURI audioURI;
    public int duration;
    public final Lazy nativeAsset;
    public final Lazy nativeItem;
    public AssetURI thumbnailURI;
    public String title;
    public String identifier;

    public AudioClip() {
        // Duration stays at -1 until setDuration is called.
        this.duration = -1;
        // AudioClass calls getNativeAsset before getNativeItem for the clips it adds, so on that
        // path the asset is built first.
        this.nativeAsset = LazyKt.lazy(new AudioTrackAssetFactory(this));
        this.nativeItem = LazyKt.lazy(new BranchingFunction(this, 3));
    }

    public final AudioTrackAsset getNativeAsset() {
        return (AudioTrackAsset) nativeAsset.getValue();
    }

    public final AudioItem getNativeItem() {
        return (AudioItem) nativeItem.getValue();
    }

    public final String getArtist() {
        return this.artist;
    }

    public final AssetURI getAudioURI() {
        return this.audioURI;
    }

    public final int getDuration() {
        return this.duration;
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

    public final void setArtist(String artist) {
        this.artist = artist;
    }

    public final void setAudioURI(AssetURI audioURI) {
        this.audioURI = audioURI;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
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
}
