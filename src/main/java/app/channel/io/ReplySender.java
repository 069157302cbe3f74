package app.channel.io;

/** Binding (README, "Runtime names"): the hash steps of Kotlin's compiled data-class members that the callers reach under this name. */
public final class ReplySender {
    private ReplySender() {
    }

    /** One step of a data class's hash for a float field: (hash + Float.hashCode(value)) * multiplier. */
    public static int mixFloatHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** The same step under the names that ObviLixPreset's and HsvColor's hashes call. */
    public static int combineFloatHash(float value, int hash, int multiplier) {
        return mixFloatHash(value, hash, multiplier);
    }

    public static int combine(float value, int hash, int multiplier) {
        return mixFloatHash(value, hash, multiplier);
    }

    /** A string resource read in its own replaceable group (its key), as compiled composables read their texts. */
    public static String stringInGroup(androidx.compose.runtime.Composer composer, int key, int id, Object sameComposer, boolean isNode) {
        composer.startReplaceableGroup(key);
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
        composer.endReplaceableGroup();
        if (isNode) {
            composer.endNode();
        }
        return text;
    }

    /** A new icon path ({@code kind} as B0.s0_2 takes it) that starts at (x0, y0) with a line to (x1, y1). */
    public static B0.s0_2 startPathAt(int kind, float x0, float y0, float x1, float y1) {
        B0.s0_2 path = new B0.s0_2(kind);
        path.j(x0, y0);
        path.i(x1, y1);
        return path;
    }

    /** Ends an icon path with lines to (x1, y1) and (x2, y2), then closes it. */
    public static void addRoundCorner(B0.s0_2 path, float x1, float y1, float x2, float y2) {
        path.i(x1, y1);
        path.i(x2, y2);
        path.f();
    }

    /** Ends an icon path with lines to y and then to x, then closes it. */
    public static void addPoint(B0.s0_2 path, float y, float x) {
        path.l(y);
        path.h(x);
        path.f();
    }

    /** The groups that a compiled row opened, closed in order (true ends a node): j0.q_2.x. */
    public static void closeGroups(androidx.compose.runtime.Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        j0.q_2.x(composer, first, second, third, fourth);
    }

    /** closeGroups, as the inspector bar's items call it. */
    public static void x(androidx.compose.runtime.Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        closeGroups(composer, first, second, third, fourth);
    }
}
