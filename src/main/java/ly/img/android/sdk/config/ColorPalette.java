/*
 * Pairs a display name, which defaults to "Color", with a Color value through plain accessors.
 */
package ly.img.android.sdk.config;

public final class ColorPalette
{
    public String name = "Color";
    /**
     * Null until setColor is called.
     */
    public Color color;

    public final Color getColor()
    {
        return color;
    }

    public final String getName()
    {
        return name;
    }

    public final void setColor(Color color)
    {
        this.color = color;
    }

    public final void setName(String name)
    {
        this.name = name;
    }
}
