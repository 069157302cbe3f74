/*
 * Calls d_2's static methods with fixed inputs and checks their results. A W.a_2 built from two
 * values goes to X and Y; a0 gets a bitrate, counts, rates and a range; b0 gets a range, a count,
 * an encoding and a requested rate.
 */
package com.bumptech.glide;

import static org.junit.Assert.assertEquals;

import android.media.AudioFormat;
import android.util.Range;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioConfigTest {
    @Test
    public void unsetSourceAndFormatTakeTheirDefaults() {
        // When both values are -1, X and Y give 5 and 2. When they are given, Y returns the first
        // value and X the second.
        W.a_2 unset = new W.a_2(-1, -1);
        assertEquals(5, d_2.X(unset));
        assertEquals(2, d_2.Y(unset));
        W.a_2 given = new W.a_2(AudioFormat.ENCODING_PCM_FLOAT, 1);
        assertEquals(1, d_2.X(given));
        assertEquals(AudioFormat.ENCODING_PCM_FLOAT, d_2.Y(given));
    }

    @Test
    public void bitrateScalesWithChannelsAndSampleRateThenClamps() {
        // Worked numbers: 64000 × 2 / 1 × 48000 / 44100 is about 139319.7, which comes back as
        // 139319 under W.a_2.f. Within 32000 to 128000 it is clamped to 128000.
        assertEquals(139319, d_2.a0(64000, 2, 1, 48000, 44100, W.a_2.f));
        assertEquals(128000, d_2.a0(64000, 2, 1, 48000, 44100, new Range<>(32000, 128000)));
    }

    @Test
    public void sampleRateFallsBackToTheNearestCommonRateInRange() {
        int format = AudioFormat.ENCODING_PCM_16BIT;
        // 48000 lies within 8000 to 48000, so the request is kept.
        assertEquals(48000, d_2.b0(new Range<>(8000, 48000), 2, format, 48000));
        // 44100 and 48000 are nearer to the request but out of range.
        assertEquals(22050, d_2.b0(new Range<>(8000, 24000), 1, format, 44100));
        // No common rate lies within 100 to 200, and the result for a request of 300 is 44100.
        assertEquals(44100, d_2.b0(new Range<>(100, 200), 1, format, 300));
    }
}
