package z0;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

import app.model.PageKind;
import app.time.Duration2;
import app.ui.compose5.PageModel;
import drag.Direction;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** A timeline entry's handle arrows (p0_2's directions). */
public class TimelineEntryTest {
    private static long seconds(int value) {
        return DurationKt.toDuration(value, DurationUnit.SECONDS);
    }

    /** A video entry of 4 s at 10 s on the timeline, its source 10 s long, trimmed by [trim] s. */
    private static PageModel video(int trim, boolean loaded) {
        return new PageModel(1, PageKind.Video, 2, null, null, null, Collections.emptyList(), "clip", seconds(4),
                (Duration) Duration2.box(seconds(10)), seconds(10), true, false, seconds(trim), false, 1f, false, loaded);
    }

    @Test
    public void arrowsShowWhereTheSourceHasRoomLeft() {
        // Trimmed 2 s at the start: 10 - 2 - 4 = 4 s left after the entry.
        assertEquals(Direction.Left, p0_2.leftDirection(video(2, true), null));
        assertEquals(Direction.Right, p0_2.rightDirection(video(2, true), null));
        // Not trimmed: nothing before the start; 6 s trimmed: nothing after the end.
        assertEquals(Direction.Neutral, p0_2.leftDirection(video(0, true), null));
        assertEquals(Direction.Neutral, p0_2.rightDirection(video(6, true), null));
        // At the drag's limit, or before the source's length is loaded: no arrow.
        assertEquals(Direction.Neutral, p0_2.leftDirection(video(2, true), true));
        assertEquals(Direction.Neutral, p0_2.rightDirection(video(2, false), null));
    }

    @Test
    public void anEntryWithoutASourceLengthensBothWays() {
        PageModel text = new PageModel(1, PageKind.Video, 1, null, null, null, null, "text", seconds(4), null,
                seconds(0), false, false, seconds(0), false, 1f, false, true);
        assertEquals(Direction.Left, p0_2.leftDirection(text, null));
        assertEquals(Direction.Right, p0_2.rightDirection(text, null));
    }
}
