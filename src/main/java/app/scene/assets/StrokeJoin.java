/*
 * The three corner styles a stroke can use: bevel, miter or round.
 */
package app.scene.assets;

public enum StrokeJoin {
    BEVEL,
    MITER,
    ROUND
}
