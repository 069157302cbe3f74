package ui

/** Binding (README, "The Compose binding"): the empty Modifier under the name that the permission buttons read it by. */
typealias LayoutModifierDefaults = EmptyModifier
