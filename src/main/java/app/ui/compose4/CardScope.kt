package app.ui.compose4

/** A card's content scope as app.lazy.ContentLambda's kinds 1 and 2 get it (the timer menu's and the fill card's column): foundation-layout's ColumnScope (app.ui.layout.CardScope). */
typealias CardScope = app.ui.layout.CardScope
