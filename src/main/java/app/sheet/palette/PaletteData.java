package app.sheet.palette;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * What the palette sheet shows: the editor's canvas (EditorImpl.attachCanvas()) and the page's
 * colour groups (app.palette.ColorGroup, as EditorViewModel.initSelection collected them).
 */
public final class PaletteData {
    public final Object canvas;
    public final List groups;

    public PaletteData(Object canvas, List groups) {
        Intrinsics.checkNotNullParameter(groups, "groups");
        this.canvas = canvas;
        this.groups = groups;
    }
}
