package ui.sheet;

/**
 * The measured height of the editor's bottom sheet, in dp (OnHeightChangeCollector turns a sheet
 * offset into the visible height with it).
 */
public final class SheetMetrics {
    private final float sheetHeight;

    public SheetMetrics(float sheetHeight) {
        this.sheetHeight = sheetHeight;
    }

    public float sheetHeight() {
        return this.sheetHeight;
    }
}
