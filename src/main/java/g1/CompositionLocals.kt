package g1

// Binding (README, "The Compose binding"): Compose UI's composition locals under g1.j0_2 (e density,
// k layout direction, p view configuration) are the ones that app.adapters.j0_2 holds.

typealias j0_2 = app.adapters.j0_2
