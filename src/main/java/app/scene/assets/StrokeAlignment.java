/*
 * Where a stroke sits relative to the outline: centered, inside or outside.
 */
package app.scene.assets;

public enum StrokeAlignment {
    CENTER,
    INNER,
    OUTER
}
