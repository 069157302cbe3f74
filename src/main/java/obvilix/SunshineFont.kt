package obvilix

import app.obvilix.fonts.GenericFontDesign

/**
 * A text design of the text design tool. UiConfigObviLix reads its font names to see that the
 * design is there before it lists it; it brings no fonts of its own, so they are the system font's.
 */
class SunshineFont {
    companion object {
        @JvmField
        val fontNames: List<String> = GenericFontDesign.fontNames
    }
}
