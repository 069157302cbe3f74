/*
 * Holds two callbacks for one sheet state and coroutine scope, and the constructor's parameter
 * order picks which one. (state, scope) gives kind 0 and (scope, state) gives kind 1. Kind 0 fills
 * a semantics configuration with accessibility actions that match the sheet's position, each
 * backed by a SheetScopeAction of a different kind. Kind 1 launches an expand toward the given
 * SheetValue in the scope and returns without waiting.
 */
package ui.sheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import semantics.AccessibilityAction
import semantics.SemanticsActions
import semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

public class SheetStateCallback private constructor(
    public val kind: Int,
    public val sheetState: SheetState,
    public val scope: CoroutineScope,
) : Function1<Any?, Unit> {

    public constructor(sheetState: SheetState, scope: CoroutineScope) : this(0, sheetState, scope)

    public constructor(scope: CoroutineScope, sheetState: SheetState) : this(1, sheetState, scope)

    public override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                // Nothing is added while the sheet is hidden. Otherwise dismiss is always offered,
                // plus expand when resting at HalfExpanded, or collapse when resting elsewhere
                // (e.g. Expanded) if a HalfExpanded anchor exists.
                if (sheetState.isVisible()) {
                    val dismissAction = SheetScopeAction(sheetState, scope, 1)
                    val action = AccessibilityAction(null, dismissAction)
                    val configuration = semantics as SemanticsConfiguration
                    configuration.set(SemanticsActions.dismiss, action)
                    val swipeState = sheetState.animation
                    val current = swipeState.currentValue.value
                    val halfExpanded = SheetValue.HalfExpanded
                    if (current == halfExpanded) {
                        val expandAction = SheetScopeAction(sheetState, scope, 2)
                        configuration.set(SemanticsActions.expand, AccessibilityAction(null, expandAction))
                    } else if (swipeState.anchors().containsKey(halfExpanded)) {
                        val collapseAction = SheetScopeAction(sheetState, scope, 3)
                        configuration.set(SemanticsActions.collapse, AccessibilityAction(null, collapseAction))
                    }
                }
            }
            else -> {
                val target = p1 as SheetValue
                scope.launch { SheetExpandCoroutine(sheetState, target).run() }
            }
        }
    }
}
