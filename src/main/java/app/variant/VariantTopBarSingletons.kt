package app.variant

/** The top bar's icons (app.ui2.TopBarSingletons) under the other editor's name. */
typealias VariantTopBarSingletons = app.ui2.TopBarSingletons
