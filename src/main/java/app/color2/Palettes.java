package app.color2;

import kotlin.collections.CollectionsKt;

import settings.StrokeColor;

import java.util.List;

/**
 * Shared stroke palettes built once when the class loads: five basic colors and two accent colors,
 * in the listed order.
 */
public abstract class Palettes
{
    public static final List basicColors = CollectionsKt.listOf(new StrokeColor[] {
        new StrokeColor(androidx.compose.ui.graphics.ColorKt.Color(4283066367L)),
        new StrokeColor(androidx.compose.ui.graphics.ColorKt.Color(4294955827L)),
        new StrokeColor(androidx.compose.ui.graphics.ColorKt.Color(4291039792L)),
        new StrokeColor(androidx.compose.ui.graphics.ColorKt.Color(4278190080L)),
        new StrokeColor(androidx.compose.ui.graphics.ColorKt.Color(4294967295L))
    });
    public static final List accentColors = CollectionsKt.listOf(new StrokeColor[] {
        new StrokeColor(androidx.compose.ui.graphics.ColorKt.Color(4294928820L)),
        new StrokeColor(androidx.compose.ui.graphics.ColorKt.Color(4278255615L))
    });
}
