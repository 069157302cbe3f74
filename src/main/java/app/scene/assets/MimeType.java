package app.scene.assets;

public enum MimeType {
    PNG("image/png"),
    JPEG("image/jpeg"),
    TGA("image/x-tga"),
    MP4("video/mp4"),
    BINARY("application/octet-stream"),
    PDF("application/pdf");

    /**
     * Standard media-type string, e.g. PNG maps to "image/png".
     */
    public final String mimeType;

    /** The media-type string under the name that WriteTempFile reads. */
    public final String value;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
        this.value = mimeType;
    }
}
