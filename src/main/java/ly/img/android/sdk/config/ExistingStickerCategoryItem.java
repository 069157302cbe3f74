/*
 * Holds the configuration of one sticker: identifier, name, sticker and thumbnail URIs and tint
 * settings. Two getters derive effective values from other fields instead of returning the stored
 * one.
 */
package ly.img.android.sdk.config;

import runtime.RuntimeChecks;

public final class ExistingStickerCategoryItem
{
    public String identifier;
    public String name;
    public Boolean adjustments;
    public TintMode tintMode;
    public URI stickerURI;
    public URI thumbnailURI;

    public final TintMode getTintMode()
    {
        // Only Boolean.TRUE forces ADJUSTMENTS. Null or FALSE returns the stored tintMode, which
        // can itself be null.
        return RuntimeChecks.areEqual(adjustments, Boolean.TRUE) ? TintMode.ADJUSTMENTS : tintMode;
    }

    public final Boolean getAdjustments()
    {
        return adjustments;
    }

    public final String getIdentifier()
    {
        return identifier;
    }

    public final String getName()
    {
        return name;
    }

    public final URI getStickerURI()
    {
        return stickerURI;
    }

    public final URI getThumbnailURI()
    {
        // Falls back to the sticker URI when no thumbnail is set, so the result is null only if
        // both are null.
        return thumbnailURI != null ? thumbnailURI : stickerURI;
    }

    public final void setAdjustments(Boolean adjustments)
    {
        this.adjustments = adjustments;
    }

    public final void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public final void setName(String name)
    {
        this.name = name;
    }

    public final void setStickerURI(URI uri)
    {
        stickerURI = uri;
    }

    public final void setThumbnailURI(URI uri)
    {
        thumbnailURI = uri;
    }

    public final void setTintMode(TintMode tintMode)
    {
        this.tintMode = tintMode;
    }
}
