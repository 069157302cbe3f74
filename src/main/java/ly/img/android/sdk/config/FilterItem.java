package ly.img.android.sdk.config;

/**
 * A filter in the filter tool's configuration: an existing filter by its id, or a new one from a
 * LUT image (its tiles across and down) or from a duotone's light and dark colours.
 */
public final class FilterItem {
    public String identifier;
    public String name;
    public AssetURI lutURI;
    public int horizontalTileCount;
    public int verticalTileCount;
    public Color lightColor;
    public Color darkColor;

    public final String getIdentifier() {
        return identifier;
    }

    public final String getName() {
        return name;
    }

    public final AssetURI getLutURI() {
        return lutURI;
    }

    public final int getHorizontalTileCount() {
        return horizontalTileCount;
    }

    public final int getVerticalTileCount() {
        return verticalTileCount;
    }

    public final Color getLightColor() {
        return lightColor;
    }

    public final Color getDarkColor() {
        return darkColor;
    }
}
