/*
 * Checks the one-row BitMatrix that d_2's j builds from the pattern of PatternWriter, a subclass
 * whose F hands back a fixed pattern whatever the contents. The tests cover the quiet zone and
 * centring, scaling to a wider size, the MARGIN hint and refused input, and they check the run
 * writer w on its own.
 */
package com.bumptech.glide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.util.Collections;

import org.junit.Test;

public class OneRowBarcodeTest {
    /** A writer whose pattern is given: the layout is d_2's own. */
    private static final class PatternWriter extends d_2 {
        /**
         * Returned as is by every F call; the constructor keeps the varargs array itself, without
         * copying it.
         */
        private final boolean[] pattern;

        PatternWriter(boolean... pattern) {
            this.pattern = pattern;
        }

        @Override
        public boolean[] F(String contents) {
            return pattern;
        }

        @Override
        public View U(int cacheValidity) {
            // None of these tests reaches U, so any call to it fails the test with this exception.
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean V() {
            return false;
        }
    }

    @Test
    public void patternIsCentredInItsQuietZoneAndScaled() {
        BitMatrix matrix = new PatternWriter(true, false, true).j("x", 0, 0, 0, null);
        // With sizes of 0 the expected width is 13: the 3 pattern entries plus 5 margin columns on
        // each side, so the pattern fills columns 5 to 7 and column 4 is margin.
        assertEquals(13, matrix.getWidth());
        assertEquals(1, matrix.getHeight());
        assertTrue(matrix.get(5, 0));
        assertFalse(matrix.get(6, 0));
        assertTrue(matrix.get(7, 0));
        assertFalse(matrix.get(4, 0));

        // 27 columns over 13 give each entry 2 columns, and (27 - 6) / 2 = 10 on the left.
        BitMatrix wide = new PatternWriter(true, false, true).j("x", 0, 27, 4, null);
        // Height 4 gives 4 rows, and the first bar is checked in row 3 while the last is checked
        // in row 0, so every row is expected to carry the same columns: bars at 10 to 11 and 14 to
        // 15.
        assertTrue(wide.get(10, 3) && wide.get(11, 3) && wide.get(14, 0) && wide.get(15, 0));
        // Column 12 is the doubled space, and columns 9 and 16 lie in the left and right margins.
        assertFalse(wide.get(12, 0) || wide.get(9, 0) || wide.get(16, 0));
    }

    @Test
    public void marginHintReplacesTheQuietZone() {
        // The margin is given as the String "0", and the expected width of 2 is the pattern alone,
        // with no quiet zone.
        BitMatrix matrix = new PatternWriter(true, true).j("x", 0, 0, 0,
                Collections.singletonMap(EncodeHintType.MARGIN, "0"));
        assertEquals(2, matrix.getWidth());
        assertTrue(matrix.get(0, 0) && matrix.get(1, 0));
    }

    @Test
    public void emptyContentsAndNegativeSizesAreRefused() {
        PatternWriter writer = new PatternWriter(true);
        assertEquals("Found empty contents",
                assertThrows(IllegalArgumentException.class, () -> writer.j("", 0, 10, 10, null)).getMessage());
        assertEquals("Negative size is not allowed. Input: -1x10",
                assertThrows(IllegalArgumentException.class, () -> writer.j("x", 0, -1, 10, null)).getMessage());
    }

    @Test
    public void runsAlternateFromTheInitialValue() {
        boolean[] out = new boolean[7];
        // Writing starts at offset 1: runs of 3, 1 and 2 give true at 1 to 3, false at 4 and true
        // at 5 to 6, and the returned 6 is their sum. Index 0 is never written and stays false.
        assertEquals(6, d_2.w(out, 1, new int[] {3, 1, 2}, true));
        assertArrayEquals(new boolean[] {false, true, true, true, false, true, true}, out);
    }
}
