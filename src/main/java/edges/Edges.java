package edges;

/**
 * The crop rect's corners, as the edge ids that CropLayer draws its handles with (1 left-top,
 * 6 right-top, 7 right-bottom, 8 left-bottom, as the crop rect's getEdgePosition reads them); 0 is no
 * corner. CropLayer picks the corner a drag grabs among {@link #CORNERS} and moves its opposite ones.
 */
public final class Edges {
    public static final int LEFT_TOP = 1;
    public static final int RIGHT_TOP = 6;
    public static final int RIGHT_BOTTOM = 7;
    public static final int LEFT_BOTTOM = 8;

    public static final int[] CORNERS = {LEFT_TOP, RIGHT_TOP, RIGHT_BOTTOM, LEFT_BOTTOM};

    private Edges() {
    }

    /** The corner across the rect: both sides swapped (left-top gives right-bottom). */
    public static int opposite(int edge) {
        return horizontalOpposite(verticalOpposite(edge));
    }

    /** The corner above or below: top and bottom swapped (left-top gives left-bottom). */
    public static int verticalOpposite(int edge) {
        switch (edge) {
            case LEFT_TOP:
                return LEFT_BOTTOM;
            case LEFT_BOTTOM:
                return LEFT_TOP;
            case RIGHT_TOP:
                return RIGHT_BOTTOM;
            case RIGHT_BOTTOM:
                return RIGHT_TOP;
            default:
                return edge;
        }
    }

    /** The corner beside: left and right swapped (left-top gives right-top). */
    public static int horizontalOpposite(int edge) {
        switch (edge) {
            case LEFT_TOP:
                return RIGHT_TOP;
            case RIGHT_TOP:
                return LEFT_TOP;
            case LEFT_BOTTOM:
                return RIGHT_BOTTOM;
            case RIGHT_BOTTOM:
                return LEFT_BOTTOM;
            default:
                return edge;
        }
    }
}
