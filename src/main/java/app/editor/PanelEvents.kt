package app.editor

/*
 * The editor panels' events that EventHandler 23 registers with the handler groups
 * (app.editor.handler): each carries the value its handler writes to the selected block.
 */

// Canvas gestures (ValueHandler 9-12): canvas units, degrees.
data class CanvasTapped(val x: Float, val y: Float) : EditorAction, CanvasEvent
data class CanvasPanned(val dx: Float, val dy: Float) : EditorAction, CanvasEvent
data class CanvasZoomed(val scale: Float) : EditorAction, CanvasEvent
data class CanvasRotated(val degrees: Float) : EditorAction, CanvasEvent

// Text (ValueHandler 2-4, 7).
data class TextChanged(val text: String) : EditorAction
data class AlignmentChanged(val alignment: String) : EditorAction
data class TextBackgroundChanged(val enabled: Boolean) : EditorAction
data class OutlineChanged(val enabled: Boolean) : EditorAction

// Adjustments (AdjustmentHandler 2-7, 10-16).
data class BrightnessChanged(val value: Float) : EditorAction
data class ContrastChanged(val value: Float) : EditorAction
data class SaturationChanged(val value: Float) : EditorAction
data class ExposureChanged(val value: Float) : EditorAction
data class HighlightsChanged(val value: Float) : EditorAction
data class ShadowsChanged(val value: Float) : EditorAction
data class TemperatureChanged(val value: Float) : EditorAction
data class TintChanged(val value: Float) : EditorAction
data class SharpnessChanged(val value: Float) : EditorAction
data class VignetteChanged(val value: Float) : EditorAction
data class GrainChanged(val value: Float) : EditorAction
data class BlurChanged(val value: Float) : EditorAction
data class FadeChanged(val value: Float) : EditorAction

// Audio (ValueHandler 27-29, AdjustmentHandler 0-1): fades in seconds.
data class FadeInChanged(val seconds: Float) : EditorAction
data class FadeOutChanged(val seconds: Float) : EditorAction
data class MuteToggled(val muted: Boolean) : EditorAction
object AudioDetached : EditorAction
data class VoiceEffectChanged(val effect: String) : EditorAction

// Clips (ValueHandler 13-20): times in seconds of the clip's own media.
data class ClipSplit(val time: Float) : EditorAction
data class ClipTrimmed(val offset: Float, val length: Float) : EditorAction
data class ClipSpeedChanged(val speed: Float) : EditorAction
data class ClipReversed(val reversed: Boolean) : EditorAction
data class ClipFrozen(val frozen: Boolean) : EditorAction
data class ClipReplaced(val uri: String) : EditorAction
data class ClipRotated(val degrees: Float) : EditorAction
data class ClipFlipped(val flipped: Boolean) : EditorAction

// Filters (ValueHandler 21-25).
data class FilterSelected(val filter: String) : EditorAction
data class FilterIntensityChanged(val intensity: Float) : EditorAction
object FilterApplied : EditorAction
object FilterRemoved : EditorAction
data class FilterPreviewed(val filter: String) : EditorAction

// Stickers (ValueHandler 0): the sticker block, made by the asset that adds it.
data class StickerAdded(val sticker: Int) : EditorAction

// Transitions (AdjustmentHandler 17-18).
data class TransitionSelected(val transition: String) : EditorAction
data class TransitionDurationChanged(val seconds: Float) : EditorAction

// Pages (PageActionHandler 2-6): the current page, unless an index is given.
object PageRemoved : EditorAction
data class PageMoved(val toIndex: Int) : EditorAction
object PageDuplicated : EditorAction
data class PageResized(val width: Float, val height: Float) : EditorAction
data class PageRenamed(val name: String) : EditorAction
