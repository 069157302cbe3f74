/*
 * The six dash patterns a stroke can use, from solid to dotted.
 */
package app.scene.assets;

public enum StrokeStyle {
    DASHED,
    DASHED_ROUND,
    DOTTED,
    LONG_DASHED,
    LONG_DASHED_ROUND,
    SOLID
}
