package obvilix

import app.obvilix.fonts.GenericFontDesign

/**
 * The font names of a text design of the text design tool, as UiConfigObviLix reads them before it
 * lists the design; its design class, NarrowTextLayer (the asset config's "imgly_text_design_watercolor"), brings no fonts of
 * its own, so they are the system font's.
 */
class WatercolorFont {
    companion object {
        @JvmField
        val fontNames: List<String> = GenericFontDesign.fontNames
    }
}
