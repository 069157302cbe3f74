package ly.img.android.sdk.config;

/** A category of audio clips in the audio tool's configuration: its id, name, thumbnail and clips. */
public final class AudioClipCategory {
    public String identifier;
    public String name;
    public AssetURI thumbnailURI;
    public AudioClip[] items;

    public final String getIdentifier() {
        return identifier;
    }

    public final String getName() {
        return name;
    }

    public final AssetURI getThumbnailURI() {
        return thumbnailURI;
    }

    public final AudioClip[] getItems() {
        return items;
    }
}
