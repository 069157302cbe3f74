/*
 * Converts between timeline durations and pixel widths linearly, as pixels = seconds × zoom ×
 * baseScale. The display variants also multiply or divide by the system display density. The zoom
 * lives in Compose mutable state, so each conversion reads its current value.
 */
package app.timeline;

import app.ui.compose.ComposeRuntime;
import app.support.CoreHelpers;
import app.time.DurationUnit2;
import app.util3.KotlinRuntime;
import app.ui.compose.NeverEqualPolicy;
import androidx.compose.runtime.MutableState;

import kotlin.time.DurationKt;

import android.content.res.Resources;

import app.time.Duration2;
import kotlin.time.DurationUnit;

/**
 * Converts between pixel offsets and durations based on a linear zoom level.
 *
 * baseScale defines how many dp-equivalent pixels represent one second at
 * zoom=1. The zoom starts at 2 (24 dp per second).
 */
public final class PixelTimeConverter {
    public final int baseScale = 12;
    public final float defaultZoom = 0.6f;
    public final float maxZoom = 6.0f;

    public final MutableState zoom;

    public PixelTimeConverter() {
        this.zoom = ComposeRuntime.createMutableState(2.0f, NeverEqualPolicy.INSTANCE);
    }

    public final float getZoom() {
        return ((Number) this.zoom.getValue()).floatValue();
    }

    /**
     * Example: 1.5 s at zoom 2 gives 1.5 × 2 × 12 = 36 pixels.
     */
    public final float timeToPixels(long duration) {
        double seconds = Duration2.toDouble(duration, DurationUnit2.SECONDS);
        return (float) (seconds * this.getZoom() * this.baseScale);
    }

    public final float timeToDisplayPixels(long duration) {
        float pixels = this.timeToPixels(duration);
        // Uses the system resources' density, not a context's, so at density 3 the 36 pixels above
        // become 108.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return pixels * density;
    }

    public final long displayPixelsToTime(float pixels) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Density is divided out first, so 108 display pixels at density 3 reach pixelsToTime as
        // 36.
        pixels /= density;
        return this.pixelsToTime(pixels);
    }

    /**
     * Inverse of timeToPixels: 36 pixels at zoom 2 give 36 / 2 / 12 = 1.5 s.
     */
    public final long pixelsToTime(float pixels) {
        pixels /= this.getZoom();
        pixels /= this.baseScale;
        return CoreHelpers.durationFromDouble(pixels, DurationUnit2.SECONDS);
    }
}
