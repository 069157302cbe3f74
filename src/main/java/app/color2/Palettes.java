/*
 * Two fixed lists of stroke colors, built once when the class is initialised: five basic colors
 * and two accent colors. Each color is made from a packed 32-bit value.
 */
package app.color2;

import app.util3.PlatformUtils;

import settings.StrokeColor;

import java.util.List;

public abstract class Palettes
{
    public static final List basicColors = PlatformUtils.listOfElements(new StrokeColor[] {
        new StrokeColor(androidx.compose.ui.graphics.a_2.e(4283066367L)),
        new StrokeColor(androidx.compose.ui.graphics.a_2.e(4294955827L)),
        new StrokeColor(androidx.compose.ui.graphics.a_2.e(4291039792L)),
        new StrokeColor(androidx.compose.ui.graphics.a_2.e(4278190080L)),
        new StrokeColor(androidx.compose.ui.graphics.a_2.e(4294967295L))
    });
    public static final List accentColors = PlatformUtils.listOfElements(new StrokeColor[] {
        new StrokeColor(androidx.compose.ui.graphics.a_2.e(4294928820L)),
        new StrokeColor(androidx.compose.ui.graphics.a_2.e(4278255615L))
    });
}
