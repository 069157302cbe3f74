package app.editor.state

import app.sheet.fontsize.FontSizeValue
import ly.img.engine.Typeface

// The events of EditorViewModel's own sheets, each handled by the EventHandler id that
// registerHandlers ties to its class (0 to 4).

/** A font size was picked on the font-size sheet: [state] is the size entry. */
data class EditorSession(@JvmField val state: FontSizeValue)

/** A fill colour was picked, as a packed Compose colour value. */
data class FillColorEvent(@JvmField val color: Long)

/** An edit that the view model does not take (its handler fails). */
object EditAction

/** A typeface was picked for the text block. */
data class PanelSources(@JvmField val typeface: Typeface)

/** A colour was picked for the palette group [name], as a packed Compose colour value. */
data class GizmoLayoutParams(@JvmField val name: String, @JvmField val color: Long)
