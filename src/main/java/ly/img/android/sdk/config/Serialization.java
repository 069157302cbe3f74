package ly.img.android.sdk.config;

/**
 * Class for defining how the serialization should be handled after the export.
 *
 * @property enabled                     Set to true to enable the serialization.
 * @property embedSourceImage            If set to true the source image will be embedded into the
 *                                       serialization.
 * @property filename                    Set this to specify a file name for the export file.
 * @property exportType                  Set this to specify the export destination
 *                                       and its result type. Default is a file url.
 */
public final class Serialization {
    /**
     * Boxed Booleans, so null means the value was never set, as distinct from false.
     */
    public Boolean enabled;
    public Boolean embedSourceImage;
    public String filename;
    public SerializationExportType exportType;

    public final Boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public final Boolean getEmbedSourceImage() {
        return this.embedSourceImage;
    }

    public final void setEmbedSourceImage(Boolean embedSourceImage) {
        this.embedSourceImage = embedSourceImage;
    }

    public final String getFilename() {
        return this.filename;
    }

    public final void setFilename(String filename) {
        this.filename = filename;
    }

    public final SerializationExportType getExportType() {
        return this.exportType;
    }

    public final void setExportType(SerializationExportType exportType) {
        this.exportType = exportType;
    }

    /**
     * A new instance exports to a file URL unless exportType is changed. Setting it to null
     * removes that default.
     */
    public Serialization() {
        this.exportType = SerializationExportType.FILE_URL;
    }
}
