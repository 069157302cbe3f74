/*
 * Screen orientation choices, each paired with a fixed integer value.
 */
package panels;

public enum ScreenOrientation {
    PORTRAIT(1),
    LANDSCAPE(0),
    SENSOR(4),
    LOCKED(14),
    MANIFEST(-1);

    public final int value;

    ScreenOrientation(int i) {
        value = i;
    }
}
