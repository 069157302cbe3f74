package edges;

import app.matrix.FloatRect;

/**
 * The crop rect's corners, as the edge ids that CropLayer draws its handles with (1 left-top,
 * 6 right-top, 7 right-bottom, 8 left-bottom; see {@link FloatRect#getEdgePosition(int)}); 0 is no
 * corner. CropLayer picks the corner a drag grabs among {@link #CORNERS} and moves its opposite ones.
 */
public final class Edges {
    public static final int[] CORNERS = {
            FloatRect.EDGE_LEFT_TOP, FloatRect.EDGE_RIGHT_TOP, FloatRect.EDGE_RIGHT_BOTTOM, FloatRect.EDGE_LEFT_BOTTOM
    };

    private Edges() {
    }

    /** The corner across the rect: both sides swapped (left-top gives right-bottom). */
    public static int opposite(int edge) {
        return horizontalOpposite(verticalOpposite(edge));
    }

    /** The corner above or below: top and bottom swapped (left-top gives left-bottom). */
    public static int verticalOpposite(int edge) {
        switch (edge) {
            case FloatRect.EDGE_LEFT_TOP:
                return FloatRect.EDGE_LEFT_BOTTOM;
            case FloatRect.EDGE_LEFT_BOTTOM:
                return FloatRect.EDGE_LEFT_TOP;
            case FloatRect.EDGE_RIGHT_TOP:
                return FloatRect.EDGE_RIGHT_BOTTOM;
            case FloatRect.EDGE_RIGHT_BOTTOM:
                return FloatRect.EDGE_RIGHT_TOP;
            default:
                return edge;
        }
    }

    /** The corner beside: left and right swapped (left-top gives right-top). */
    public static int horizontalOpposite(int edge) {
        switch (edge) {
            case FloatRect.EDGE_LEFT_TOP:
                return FloatRect.EDGE_RIGHT_TOP;
            case FloatRect.EDGE_RIGHT_TOP:
                return FloatRect.EDGE_LEFT_TOP;
            case FloatRect.EDGE_LEFT_BOTTOM:
                return FloatRect.EDGE_RIGHT_BOTTOM;
            case FloatRect.EDGE_RIGHT_BOTTOM:
                return FloatRect.EDGE_LEFT_BOTTOM;
            default:
                return edge;
        }
    }
}
