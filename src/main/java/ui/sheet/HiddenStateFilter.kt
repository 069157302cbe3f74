/*
 * Accepts every SheetValue: invoke ignores its argument and always returns true.
 */
package ui.sheet

public object HiddenStateFilter : Function1<SheetValue, Boolean> {
    public override fun invoke(it: SheetValue): Boolean {
        return true
    }
}
