/*
 * Three ways of giving a size: absolute, percent or automatic.
 */
package app.scene.assets;

public enum SizeMode {
    ABSOLUTE,
    PERCENT,
    AUTO
}
