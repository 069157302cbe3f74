package app.loader

import ui.components.SectionItem

// A library category's state under app.loader (LazyColumnContent): the loader's state, whose items
// are its loaded sections.

typealias LoaderState = loaderstate.LoaderState

val LoaderState.items: List<SectionItem> get() = sections
