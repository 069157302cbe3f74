/*
 * Checks that radial and conical gradient fills report the colour of their first stop, and that a
 * linear gradient's lazy value is the angle from its start point to its end point in degrees, kept
 * within 0 to 360. Every case uses one list of two stops, from opaque red at offset 0 to opaque
 * blue at offset 1.
 */
package app.fill;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.graphics.ColorKt;

import java.util.Arrays;
import java.util.List;

import ly.img.engine.GradientColorStop;
import ly.img.engine.RGBAColor;

import org.junit.Test;

public class GradientFillTest {
    private static final List<GradientColorStop> RED_TO_BLUE = Arrays.asList(
        new GradientColorStop(0f, new RGBAColor(1f, 0f, 0f, 1f)),
        new GradientColorStop(1f, new RGBAColor(0f, 0f, 1f, 1f)));

    @Test
    public void gradientsReportTheirStartColour() {
        // Compose colours are packed into longs here, so assertEquals compares the raw packed
        // values.
        long red = ColorKt.Color(0xFFFF0000L);
        assertEquals(red, new RadialGradientFill(0.5f, 0.5f, 1f, RED_TO_BLUE).getColor());
        assertEquals(red, new ConicalGradientFill(0.5f, 0.5f, RED_TO_BLUE).getColor());
    }

    @Test
    public void linearGradientPointsFromStartToEndInDegreesFromZeroTo360() {
        LinearGradientFill up = new LinearGradientFill(0f, 0f, 0f, -1f, RED_TO_BLUE);
        // The step from (0,0) to (0,-1) is a quarter turn backwards, minus 90 degrees, which is
        // expected to be wrapped into range as 270.
        assertEquals(270f, ((Number) up.getLazyShader().getValue()).floatValue(), 1e-4f);
        // A step of (2,2) runs along the diagonal, so 45 degrees.
        assertEquals(45f, ((Number) new LinearGradientFill(0f, 0f, 2f, 2f, RED_TO_BLUE).getLazyShader().getValue()).floatValue(), 1e-4f);
        assertEquals(ColorKt.Color(0xFFFF0000L), up.getColor());
    }
}
