package app.color;

/**
 * A colour in an RGB colour space: encoded red, green and blue, and alpha.
 */
public final class CategoryItem {
    public final float r;
    public final float g;
    public final float b;
    public final float alpha;
    public final ColorModel space;

    public CategoryItem(float r, float g, float b, float alpha, ColorModel space) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.alpha = alpha;
        this.space = space;
    }
}
