/*
 * The six built-in shape kinds, one instance each under //ly.img.ubq/shape/, all gathered in
 * KindSets.shapeKinds. Equality is identity, so a new ShapeType with a listed path is still not a
 * member of that set.
 */
package app.scene.assets;

public final class ShapeType extends ShapeKind {
    public static final ShapeType ellipse = new ShapeType("//ly.img.ubq/shape/ellipse");
    public static final ShapeType line = new ShapeType("//ly.img.ubq/shape/line");
    public static final ShapeType polygon = new ShapeType("//ly.img.ubq/shape/polygon");
    public static final ShapeType rect = new ShapeType("//ly.img.ubq/shape/rect");
    public static final ShapeType star = new ShapeType("//ly.img.ubq/shape/star");
    public static final ShapeType vectorPath = new ShapeType("//ly.img.ubq/shape/vector_path");

    public ShapeType(String path) {
        super(path);
    }
}
