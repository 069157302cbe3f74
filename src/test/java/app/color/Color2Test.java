/*
 * Converts XYZ colours to linear sRGB through a ColorModel. The model is built from the usual D65
 * XYZ-to-linear-sRGB matrix and an identity transfer. A colour in D65 converts directly, while one
 * in D50 is adapted so that D50 white becomes (1, 1, 1). Each channel is checked within 2e-3.
 */
package app.color;

import static org.junit.Assert.assertEquals;

import colorspace.WhitePoints;

import org.junit.Test;

public class Color2Test {
    // Linear sRGB primaries, D65.
    private static final ColorModel LINEAR_SRGB = new ColorModel(WhitePoints.D65, v -> v, new float[] {
        3.2404542f, -1.5371385f, -0.4985314f,
        -0.9692660f, 1.8760108f, 0.0415560f,
        0.0556434f, -0.2040259f, 1.0572252f,
    });

    private static void assertRgb(CategoryItem rgb, float r, float g, float b) {
        assertEquals(r, rgb.r, 2e-3f);
        assertEquals(g, rgb.g, 2e-3f);
        assertEquals(b, rgb.b, 2e-3f);
    }

    @Test
    public void xyzInTheSameWhiteConvertsToRgb() {
        // These are the XYZ values of pure sRGB red, so the expected output is (1, 0, 0), with
        // alpha passed through unchanged.
        CategoryItem red = new Color2(0.4124564f, 0.2126729f, 0.0193339f, 0.5f, ColorSpaces.D65).convert(LINEAR_SRGB);
        assertRgb(red, 1f, 0f, 0f);
        assertEquals(0.5f, red.alpha, 0f);
    }

    @Test
    public void xyzInAnotherWhiteIsAdaptedFromItsXyyChromaticity() {
        ChromaticityXyy d50 = WhitePoints.D50.chromaticity;
        // White is built from the D50 xyY chromaticity at Y = 1, which gives X = x / y.
        Color2 white = new Color2(d50.x / d50.y, 1f, d50.getZ(), 1f, ColorSpaces.D50);
        assertRgb(white.convert(LINEAR_SRGB), 1f, 1f, 1f);
    }
}
