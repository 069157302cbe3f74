/*
 * Builds the default text design set in one call: a ThumbnailRequest typed to TextLayout, which
 * apply fills with one design object per id, in the order written.
 */
package ly.img.android.pesdk.backend.model.state

import app.obvilix.fonts.AbrilFatfaceFont
import app.obvilix.fonts.BanderoleTextLayer
import app.obvilix.fonts.BaseFontDesign
import app.obvilix.fonts.HandycheeraLayout
import app.obvilix.fonts.NarrowTextLayer
import app.obvilix.fonts.OstrichLayout
import app.obvilix.fonts.OutfitBoldFont
import app.obvilix.fonts.ParticleObviLix
import app.obvilix.fonts.PermanentMarkerFont
import app.obvilix.fonts.RasaTextLayer
import app.obvilix.fonts.RobotoFont
import app.obvilix.fonts.SueEllenLayout
import app.obvilix.fonts.TextLayout
import app.obvilix.fonts.UltraLayout
import app.obvilix.fonts.UltraTextLayer
import app.obvilix.fonts.UppercaseOutfitFont
import app.obvilix.fonts.WideTextLayer
import app.thumbnail.ThumbnailRequest

/**
 * The text designs that the asset config holds by default: the sixteen of the text design tool's
 * list (UiConfigObviLix.obviLixList), each under its list id and made by its own design class.
 */
internal object TextDesignAssets {
    /**
     * Each call makes a new request and new design objects, so callers never share instances;
     * apply returns the request itself once every put has run.
     */
    fun defaults(): ThumbnailRequest = ThumbnailRequest(TextLayout::class.java).apply {
        // Each design gets its id string through its constructor, and the request is given the
        // finished object.
        put(BanderoleTextLayer("imgly_text_design_blocks"))
        put(SueEllenLayout("imgly_text_design_rotated"))
        put(HandycheeraLayout("imgly_text_design_blocks_light"))
        put(UltraTextLayer("imgly_text_design_equal_width"))
        put(BaseFontDesign("imgly_text_design_masked"))
        put(UppercaseOutfitFont("imgly_text_design_celebrate"))
        put(WideTextLayer("imgly_text_design_sunshine"))
        put(OutfitBoldFont("imgly_text_design_masked_badge"))
        put(OstrichLayout("imgly_text_design_blocks_condensed"))
        put(RasaTextLayer("imgly_text_design_celebrate_simple"))
        put(UltraLayout("imgly_text_design_equal_width_fat"))
        put(NarrowTextLayer("imgly_text_design_watercolor"))
        put(ParticleObviLix("imgly_text_design_particles"))
        put(RobotoFont("imgly_text_design_masked_speech_bubble"))
        put(PermanentMarkerFont("imgly_text_design_masked_speech_bubble_comic"))
        // The sixteenth and last put; adding or removing a design here changes the default set
        // that defaults returns.
        put(AbrilFatfaceFont("imgly_text_design_multiline"))
    }
}
