/*
 * Describes one edge of a frame as start, middle and end image URIs plus a tile mode for the
 * middle, which defaults to REPEAT. getNative hands out a PatchSlot produced by BranchingFunction
 * with this group as input.
 */
package ly.img.android.sdk.config;

import kotlin.Lazy;

import ly.img.android.pesdk.ui.panels.item.BranchingFunction;

import kotlin.LazyKt;

import ninepatch.PatchSlot;

public final class FrameImageGroup
{
    public FrameTileMode midMode;
    public URI startURI;
    public AssetURI midURI;
    public URI endURI;
    /**
     * Kotlin's lazy runs the function once, on the first getNative call, and caches the result.
     * Setter calls made after that cannot change the returned PatchSlot.
     */
    public final Lazy nativeLazy = LazyKt.lazy(new BranchingFunction(this, 5));

    public FrameImageGroup()
    {
        midMode = FrameTileMode.REPEAT;
    }

    public final PatchSlot getNative()
    {
        return (PatchSlot) nativeLazy.getValue();
    }

    public final URI getEndURI()
    {
        return endURI;
    }

    public final FrameTileMode getMidMode()
    {
        return midMode;
    }

    public final AssetURI getMidURI()
    {
        return midURI;
    }

    public final URI getStartURI()
    {
        return startURI;
    }

    public final void setEndURI(URI uri)
    {
        endURI = uri;
    }

    public final void setMidMode(FrameTileMode frameTileMode)
    {
        midMode = frameTileMode;
    }

    public final void setMidURI(AssetURI assetURI)
    {
        midURI = assetURI;
    }

    public final void setStartURI(URI uri)
    {
        startURI = uri;
    }
}
