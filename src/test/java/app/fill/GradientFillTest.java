package app.fill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.compose.ui.graphics.ColorKt;

import java.util.Arrays;
import java.util.Collections;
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
        long red = ColorKt.Color(0xFFFF0000L);
        assertEquals(red, new RadialGradientFill(0.5f, 0.5f, 1f, RED_TO_BLUE).getColor());
        assertEquals(red, new ConicalGradientFill(0.5f, 0.5f, RED_TO_BLUE).getColor());
    }

    @Test
    public void gradientsAreEqualByGeometryAndStops() {
        RadialGradientFill radial = new RadialGradientFill(0.5f, 0.5f, 1f, RED_TO_BLUE);
        RadialGradientFill same = new RadialGradientFill(0.5f, 0.5f, 1f, Arrays.asList(
            new GradientColorStop(0f, new RGBAColor(1f, 0f, 0f, 1f)),
            new GradientColorStop(1f, new RGBAColor(0f, 0f, 1f, 1f))));
        assertEquals(radial, same);
        assertEquals(radial.hashCode(), same.hashCode());
        assertNotEquals(radial, new RadialGradientFill(0.5f, 0.5f, 2f, RED_TO_BLUE));
        List<GradientColorStop> reversed = Arrays.asList(RED_TO_BLUE.get(1), RED_TO_BLUE.get(0));
        assertNotEquals(new ConicalGradientFill(0f, 0f, RED_TO_BLUE), new ConicalGradientFill(0f, 0f, reversed));
    }

    @Test(expected = IllegalArgumentException.class)
    public void colorsFillNeedsAColour() {
        new ColorsFill(Collections.emptyList());
    }
}
