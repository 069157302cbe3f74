/*
 * Enum with one constant, the brush preview popup mode.
 */
package ly.img.android.pesdk.ui.panels;

public enum BrushPreviewPopupMode {
    BRUSH_PREVIEW_POPUP

}
