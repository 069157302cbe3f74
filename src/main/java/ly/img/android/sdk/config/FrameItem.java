/*
 * Holds the configuration of one frame: identifier, name, thumbnail URI, per-edge image groups,
 * layout mode and relative scale. FrameClass.applyOn throws unless identifier is set. For frames
 * not found among the defaults, it also throws unless imageGroups is set.
 */
package ly.img.android.sdk.config;

public final class FrameItem
{
    /**
     * Passed unchanged to NinePatchAsset when FrameClass registers a new frame, and ignored for
     * frames matched to defaults.
     */
    public float relativeScale = 0.1f;
    public String identifier;
    /**
     * Must stay non-null, because FrameClass calls getNative on it for every new frame.
     */
    public FrameLayoutMode layoutMode = FrameLayoutMode.HORIZONTAL_INSIDE;
    public String name;
    public URI thumbnailURI;
    public ImageGroups imageGroups;

    public final String getIdentifier()
    {
        return identifier;
    }

    public final ImageGroups getImageGroups()
    {
        return imageGroups;
    }

    public final FrameLayoutMode getLayoutMode()
    {
        return layoutMode;
    }

    public final String getName()
    {
        return name;
    }

    public final float getRelativeScale()
    {
        return relativeScale;
    }

    public final URI getThumbnailURI()
    {
        return thumbnailURI;
    }

    public final void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public final void setImageGroups(ImageGroups imageGroups)
    {
        this.imageGroups = imageGroups;
    }

    public final void setLayoutMode(FrameLayoutMode frameLayoutMode)
    {
        layoutMode = frameLayoutMode;
    }

    public final void setName(String name)
    {
        this.name = name;
    }

    public final void setRelativeScale(float relativeScale)
    {
        this.relativeScale = relativeScale;
    }

    public final void setThumbnailURI(URI uri)
    {
        thumbnailURI = uri;
    }
}
