package lg

// Binding (README, "The Compose binding"): the font list's font (its typeface, file, weight and
// style) under the name that the menu item and the font file loader give it.
typealias a_2 = fonts.FontOption
