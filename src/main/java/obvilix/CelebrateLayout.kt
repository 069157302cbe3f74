package obvilix

import app.obvilix.fonts.UppercaseOutfitFont

/**
 * The celebrate text design's font names, as UiConfigObviLix reads them before it lists the
 * design: the fonts of its design class, UppercaseOutfitFont (the asset config's
 * "imgly_text_design_celebrate").
 */
class CelebrateLayout {
    companion object {
        @JvmField
        val FONT_NAMES: List<String> = UppercaseOutfitFont.fontNamesOutfit.map { it as String }
    }
}
