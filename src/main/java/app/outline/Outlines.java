/*
 * Casts an untyped listener to StateChangeListener: null passes through, and other types throw
 * ClassCastException.
 */
package app.outline;

import app.settings.StateChangeListener;

public final class Outlines {
    private Outlines() {
    }

    public static StateChangeListener castListener(Object listener) {
        return (StateChangeListener) listener;
    }
}
