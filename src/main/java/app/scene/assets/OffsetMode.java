/*
 * Three ways of giving an offset: absolute, percent or automatic.
 */
package app.scene.assets;

public enum OffsetMode {
    ABSOLUTE,
    PERCENT,
    AUTO
}
