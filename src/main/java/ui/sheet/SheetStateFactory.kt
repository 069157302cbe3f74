/*
 * Builds a new sheet state through ModalSheet.createState on each call. It always starts at Hidden
 * and uses the captured spec, change callback and animated flag.
 */
package ui.sheet

import animation.AnimationSpec

public class SheetStateFactory(
    public val stateHolder: AnimationSpec,
    public val onStateChange: Function1<*, *>,
    public val animated: Boolean,
) : Function0<Any?> {
    public val initialState: SheetValue = SheetValue.Hidden

    public override fun invoke(): Any? {
        return ModalSheet.createState(stateHolder, onStateChange, initialState, animated)
    }
}
