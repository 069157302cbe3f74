/*
 * basicColors must hold five entries, the last two being opaque black and opaque white.
 * accentColors must be exactly 0xFFFF69B4 followed by 0xFF00FFFF, all compared through StrokeColor
 * equality.
 */
package app.color2;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.graphics.ColorKt;

import java.util.Arrays;

import org.junit.Test;

import settings.StrokeColor;

public class PalettesTest {
    @Test
    public void palettesListTheirColoursInOrder() {
        assertEquals(5, Palettes.basicColors.size());
        assertEquals(Arrays.asList(new StrokeColor(ColorKt.Color(0xFF000000L)), new StrokeColor(ColorKt.Color(0xFFFFFFFFL))),
            Palettes.basicColors.subList(3, 5));
        assertEquals(Arrays.asList(new StrokeColor(ColorKt.Color(0xFFFF69B4L)), new StrokeColor(ColorKt.Color(0xFF00FFFFL))),
            Palettes.accentColors);
    }
}
