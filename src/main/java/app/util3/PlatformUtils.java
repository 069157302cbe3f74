package app.util3;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

import app.fill.GradientFill;

import ly.img.engine.GradientColorStop;
import ly.img.engine.RGBAColor;

/**
 * Shared helpers; only the members that the compiled files call.
 */
public final class PlatformUtils {
    private PlatformUtils() {
    }

    /** The colour of a gradient's first stop, as an sRGB colour value. */
    public static long gradientStartColor(GradientFill fill) {
        RGBAColor color = (RGBAColor) ((GradientColorStop) fill.getColorStops().get(0)).getColor();
        return ColorKt.Color(color.getR(), color.getG(), color.getB(), color.getA(), ColorSpaces.INSTANCE.getSrgb());
    }
}
