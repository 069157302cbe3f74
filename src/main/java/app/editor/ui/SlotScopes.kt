package app.editor.ui

// The scopes that ComposableSlot's slots draw their content in.

/** A slot of a row of the editor's components. */
interface SlotScope

/** A slot of a bar (the inspector and canvas bars, drawn full width). */
interface BarScope

/** A slot of a panel. */
interface PanelScope

/** A slot of an option row. */
interface OptionScope

/** A toolbar's slot: its back button calls [onBack]. */
interface ToolbarScope {
    fun onBack()
}
