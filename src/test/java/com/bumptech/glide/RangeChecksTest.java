/*
 * Pins the exception types and exact messages of d_2's static checks: an integer range check that
 * names the side the value left, a float check that tells NaN from infinity, and the null, state
 * and non-negative checks. Messages are compared word for word through getMessage.
 */
package com.bumptech.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class RangeChecksTest {
    @Test
    public void rangeCheckNamesTheValueAndTheSideItLeft() {
        // Both bounds are inclusive: 1 and 5 pass for the range [1, 5].
        d_2.A(1, 1, 5, "count");
        d_2.A(5, 1, 5, "count");
        assertEquals("count is out of range of [1, 5] (too low)",
                assertThrows(IllegalArgumentException.class, () -> d_2.A(0, 1, 5, "count")).getMessage());
        assertEquals("count is out of range of [1, 5] (too high)",
                assertThrows(IllegalArgumentException.class, () -> d_2.A(6, 1, 5, "count")).getMessage());
        // With from > to the lower bound is checked first.
        assertEquals("count is out of range of [5, 1] (too low)",
                assertThrows(IllegalArgumentException.class, () -> d_2.A(3, 5, 1, "count")).getMessage());
    }

    @Test
    public void floatCheckTellsNanFromInfinity() {
        // A negative finite value passes, so only NaN and the infinities are refused.
        d_2.z("scale", -0.5f);
        assertEquals("scale must not be NaN",
                assertThrows(IllegalArgumentException.class, () -> d_2.z("scale", Float.NaN)).getMessage());
        assertEquals("scale must not be infinite",
                assertThrows(IllegalArgumentException.class, () -> d_2.z("scale", Float.NEGATIVE_INFINITY)).getMessage());
    }

    @Test
    public void checksCarryTheirMessages() {
        assertEquals("null", assertThrows(IllegalArgumentException.class, () -> d_2.x(null, false)).getMessage());
        assertEquals("no value", assertThrows(NullPointerException.class, () -> d_2.D(null, "no value")).getMessage());
        assertEquals("bad state", assertThrows(IllegalStateException.class, () -> d_2.E("bad state", false)).getMessage());
        // -1 is refused while 0 passes, so zero lies inside the allowed values.
        assertThrows(IllegalArgumentException.class, () -> d_2.B(-1));
        d_2.B(0);
    }
}
