package ly.img.android.sdk.config;

/**
 * Each item represents an overlay preset.
 *
 * @property identifier                  Used to identify the overlay preset in the local asset storage.
 * @property overlayURI                  The uri to the overlay image.
 * @property name                        This is the name of the preset item.
 * @property thumbnailURI                The uri to the image which is used as thumbnail. If null,
 *                                       overlayURI will be taken.
 * @property defaultBlendMode            The blend mode that is used by default for the overlay.
 */
public final class OverlayItem {
    public String identifier;
    public URI overlayURI;
    public String name;
    public URI thumbnailURI;
    /**
     * Items that never set a blend mode use NORMAL.
     */
    public BlendMode defaultBlendMode = BlendMode.NORMAL;

    public final BlendMode getDefaultBlendMode() {
        return this.defaultBlendMode;
    }

    public final void setDefaultBlendMode(BlendMode defaultBlendMode) {
        this.defaultBlendMode = defaultBlendMode;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final void setIdentifier(String id) {
        this.identifier = id;
    }

    public final URI getOverlayURI() {
        return this.overlayURI;
    }

    public final void setOverlayURI(URI overlayURI) {
        this.overlayURI = overlayURI;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final URI getThumbnailURI() {
        // Falls back to overlayURI, so null is returned only when both URIs are null.
        return this.thumbnailURI != null ? this.thumbnailURI : this.overlayURI;
    }

    public final void setThumbnailURI(URI thumbnailURI) {
        this.thumbnailURI = thumbnailURI;
    }

}
