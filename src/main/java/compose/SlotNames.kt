package compose

// Binding: Composer.Empty, the value of an unset remembered slot, under the name that the
// dock makers (app.editor2.PanelContentBuilder) read it by.
typealias SlotValues = app.ui.compose.EmptySlot
