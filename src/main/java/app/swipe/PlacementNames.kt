package app.swipe

import app.measure.Placeable2
import app.measure.PlacementScope2

// Binding (README, "The Compose binding"): `scope.place(placeable, x, y)` is the placement
// scope's own `placeable.place(x, y)` (PlacementLayout).
fun PlacementScope2.place(placeable: Placeable2, x: Int, y: Int) = placeable.place(x, y)
