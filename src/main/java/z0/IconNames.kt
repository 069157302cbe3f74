package z0

// Binding (README, "The Compose binding"): material3's Icon in compiled form under z0.j0_2 (b) is app.swipe.j0_2's.

typealias j0_2 = app.swipe.j0_2
