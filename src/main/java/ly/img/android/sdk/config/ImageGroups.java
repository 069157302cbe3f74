/*
 * Holds four FrameImageGroup references, one per side, each read and written through a plain
 * getter and setter that applies no checks, so a null set through a setter comes back from its
 * getter.
 */
package ly.img.android.sdk.config;

/**
 * The image groups of a configured frame, one per side; a side the config omits stays null.
 */
public final class ImageGroups
{
    public FrameImageGroup top;
    public FrameImageGroup left;
    public FrameImageGroup right;
    public FrameImageGroup bottom;

    public final FrameImageGroup getTop()
    {
        return top;
    }

    public final FrameImageGroup getLeft()
    {
        return left;
    }

    public final FrameImageGroup getRight()
    {
        return right;
    }

    public final FrameImageGroup getBottom()
    {
        return bottom;
    }

    /**
     * Each setter stores the reference it is given, not a copy, so later changes made through that
     * reference show up here too.
     */
    public final void setTop(FrameImageGroup top)
    {
        this.top = top;
    }

    public final void setLeft(FrameImageGroup left)
    {
        this.left = left;
    }

    public final void setRight(FrameImageGroup right)
    {
        this.right = right;
    }

    public final void setBottom(FrameImageGroup bottom)
    {
        this.bottom = bottom;
    }
}
