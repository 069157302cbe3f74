package configlambdas;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import ly.img.android.pesdk.backend.decoder.AudioSource;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset;
import ly.img.android.sdk.config.AssetURI;
import ly.img.android.sdk.config.AudioClip;

/**
 * Builds the audio track asset of a configured audio clip: its id, the audio at its URI, title,
 * artist, duration (-1 when none is configured) and the cover at its thumbnail URI (none without
 * one). A clip without an id or an audio URI is refused.
 */
public final class AudioTrackAssetFactory implements Function0<AudioTrackAsset> {
    public final AudioClip clip;

    public AudioTrackAssetFactory(AudioClip clip) {
        this.clip = clip;
    }

    @Override
    public AudioTrackAsset invoke() {
        String identifier = clip.getIdentifier();
        if (identifier == null) {
            throw new RuntimeException("Audio clip must have an identifier");
        }
        AssetURI audioURI = clip.getAudioURI();
        Uri audioUri = audioURI != null ? audioURI.getUri() : null;
        if (audioUri == null) {
            throw new RuntimeException("Audio clip must have an audio URI");
        }
        AssetURI thumbnailURI = clip.getThumbnailURI();
        Uri thumbnailUri = thumbnailURI != null ? thumbnailURI.getUri() : null;
        ImageSource cover = thumbnailUri != null ? ImageSource.create(thumbnailUri) : null;
        return new AudioTrackAsset(identifier, AudioSource.create(audioUri), clip.getTitle(), clip.getArtist(), clip.getDuration(), cover);
    }
}
