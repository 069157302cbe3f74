package arrows;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import drag.Direction;
import entry.EntryCalls;

/** The arrow on a timeline entry's handle (entry.DirectionArrowContent), as its compiled form calls it. */
public final class DirectionArrow {
    private DirectionArrow() {
    }

    public static void draw(Direction direction, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        EntryCalls.arrow(direction, modifier, tint, composer, changed, defaults);
    }
}
