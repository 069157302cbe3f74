/*
 * Suspends while the sheet's animation settles at the target, starting from the given velocity.
 */
package ui.sheet

public class SheetSettleCoroutine(
    public val sheetState: SheetState,
    public val target: SheetValue,
    public val velocity: Float,
) {
    public suspend fun run() {
        sheetState.animation.settle(target, velocity)
    }
}
