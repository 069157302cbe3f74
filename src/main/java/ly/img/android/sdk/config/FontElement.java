package ly.img.android.sdk.config;

/** A font in the text tool's configuration: an existing font by its id, or a new one from its file. */
public final class FontElement {
    public String identifier;
    public String name;
    public URI fontURI;

    public final String getIdentifier() {
        return identifier;
    }

    public final String getName() {
        return name;
    }

    public final URI getFontURI() {
        return fontURI;
    }
}
