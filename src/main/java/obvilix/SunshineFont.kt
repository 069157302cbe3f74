package obvilix

import app.obvilix.fonts.GenericFontDesign

/**
 * The font names of a text design of the text design tool, as UiConfigObviLix reads them before it
 * lists the design; its design class, WideTextLayer (the asset config's "imgly_text_design_sunshine"), brings no fonts of
 * its own, so they are the system font's.
 */
class SunshineFont {
    companion object {
        @JvmField
        val fontNames: List<String> = GenericFontDesign.fontNames
    }
}
