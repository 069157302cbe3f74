/*
 * Maps lifecycle events to case numbers: ON_PAUSE to 1, ON_RESUME to 2, and every other event to
 * 0, the array's default.
 */
package app.camera.ui2;

import androidx.lifecycle.Lifecycle;

/**
 * Switch table mapping lifecycle events to their case indices.
 */
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        // Each entry is guarded so that an event missing at runtime is skipped instead of failing
        // class setup.
        try {
            map[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
