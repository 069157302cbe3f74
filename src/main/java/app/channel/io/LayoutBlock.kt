/*
 * Places its placeable at the origin of the given placement scope, using the placement call that
 * kind selects.
 */
package app.channel.io

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

class LayoutBlock(val placeable: Placeable, val kind: Int) : Function1<Placeable.PlacementScope, Unit> {
  override fun invoke(scope: Placeable.PlacementScope) {
    with(scope) {
      when (kind) {
        // placeRelative mirrors the position in right-to-left layouts.
        0, 1, 2, 4 -> placeable.placeRelative(0, 0);
        5, 6, 7, 9 -> placeable.placeRelative(0, 0);
        11 -> placeable.placeRelative(0, 0);
        // Mirrored horizontally when the parent is laid out right to left.
        3 -> placeable.placeRelative(IntOffset.Zero);
        // The placeable gets its own graphics layer.
        8 -> placeable.placeRelativeWithLayer(0, 0);
        // place never mirrors, whatever the layout direction.
        10 -> placeable.place(0, 0);
        else -> placeable.place(0, 0);
      }
    }
  }
}
