/*
 * Tap timeout read once from ViewConfiguration at class load, in milliseconds, plus a default flag
 * of 0.
 */
package app.effects;

import android.view.ViewConfiguration;

public abstract class TapDefaults {
    public static final long tapTimeout;
    public static final int defaultFlag = 0;

    static {
        tapTimeout = ViewConfiguration.getTapTimeout();
    }
}
