package edges;

/**
 * The crop rect's corners as side flags: a corner is one horizontal side (LEFT or RIGHT) and one
 * vertical side (TOP or BOTTOM) or'ed together; 0 is no corner. CropLayer picks the corner a drag
 * grabs among {@link #CORNERS} and moves its opposite ones.
 */
public final class Edges {
    public static final int LEFT = 1;
    public static final int TOP = 2;
    public static final int RIGHT = 4;
    public static final int BOTTOM = 8;

    public static final int[] CORNERS = {LEFT | TOP, RIGHT | TOP, RIGHT | BOTTOM, LEFT | BOTTOM};

    private Edges() {
    }

    /** The corner across the rect: both sides swapped (left-top gives right-bottom). */
    public static int opposite(int edge) {
        return horizontalOpposite(verticalOpposite(edge));
    }

    /** The corner above or below: top and bottom swapped (left-top gives left-bottom). */
    public static int verticalOpposite(int edge) {
        int vertical = edge & (TOP | BOTTOM);
        int swapped = vertical == TOP ? BOTTOM : vertical == BOTTOM ? TOP : vertical;
        return (edge & ~(TOP | BOTTOM)) | swapped;
    }

    /** The corner beside: left and right swapped (left-top gives right-top). */
    public static int horizontalOpposite(int edge) {
        int horizontal = edge & (LEFT | RIGHT);
        int swapped = horizontal == LEFT ? RIGHT : horizontal == RIGHT ? LEFT : horizontal;
        return (edge & ~(LEFT | RIGHT)) | swapped;
    }
}
