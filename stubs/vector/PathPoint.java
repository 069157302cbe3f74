// Stand-in for Compose's PathParser.PathPoint, private in the served library: a point of the path
// being drawn (the current point, the last control point, the subpath start), changed in place.
package vector;

public final class PathPoint {
    public float x;
    public float y;
}
