/*
 * Suspends while the sheet's animation expands toward the given target value.
 */
package ui.sheet

public class SheetExpandCoroutine(
    public val sheetState: SheetState,
    public val target: SheetValue,
) {
    public suspend fun run() {
        sheetState.animation.expand(target)
    }
}
