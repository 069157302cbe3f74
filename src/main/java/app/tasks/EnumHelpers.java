package app.tasks;

import B0.s0_2;

/** Icon path helpers that the compiled icons call under this name. */
public final class EnumHelpers {
    private EnumHelpers() {
    }

    /** A new icon path ({@code kind} as B0.s0_2 takes it) that starts at (x, y). */
    public static s0_2 startCircle(int kind, float x, float y) {
        s0_2 path = new s0_2(kind);
        path.j(x, y);
        return path;
    }

    /** An int enum parameter (1-based) that must be set: 0 is its null. */
    public static void requireValid(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** A compiled layout's materialize step and content group, as the inspector bar's items call it (app.ui.placement.PlacementSpec). */
    public static void p(int changed, Object materializer, Object updater, androidx.compose.runtime.Composer composer, int contentKey) {
        app.ui.placement.PlacementSpec.invokeContent(changed, materializer, updater, composer, contentKey);
    }

    /** Tells the observer that its value is ready; a null observer is skipped. */
    public static void refresh(Runnable observer) {
        if (observer != null) {
            observer.run();
        }
    }
}
