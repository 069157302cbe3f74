package d1

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifier

// Binding (README, "The Compose binding"): Compose UI's OnGloballyPositionedModifier under d1.O_2;
// K is its onGloballyPositioned.
interface O_2 : OnGloballyPositionedModifier {
    fun K(source: u_2)

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) = K(coordinates)
}
