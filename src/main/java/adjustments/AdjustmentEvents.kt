package adjustments


/**
 * The events of the asset screens' panels (AdjustmentOptions, SettingsList) that their remembered
 * handlers send to the panel's onEvent.
 */
sealed interface PanelEvent {
    /** The header's back arrow (AdjustmentOptions kind 10, SettingsList kind 17). */
    data object Back : PanelEvent

    data class StepsChanged(val steps: Float) : PanelEvent

    data class IntensityChanged(val intensity: Float) : PanelEvent

    data class ScaleChanged(val scale: Float) : PanelEvent

    /** A slider let go: the value is final (one undo step). */
    data object StepsChangeFinished : PanelEvent

    data object IntensityChangeFinished : PanelEvent

    data object ScaleChangeFinished : PanelEvent
}

/** A panel's action handler: sends the kind's event to [onEvent]. */
class PanelAction(private val kind: Int, private val onEvent: (Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(
            when (kind) {
                11, 15 -> PanelEvent.ScaleChangeFinished
                12, 14 -> PanelEvent.IntensityChangeFinished
                13, 16 -> PanelEvent.StepsChangeFinished
                else -> PanelEvent.Back
            },
        )
    }
}

/** A panel's slider handler: sends the kind's value event to [onEvent]. */
class PanelValueAction(private val kind: Int, private val onEvent: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val number = (value as Number).toFloat()
        onEvent(
            when (kind) {
                12, 16 -> PanelEvent.StepsChanged(number)
                13, 14 -> PanelEvent.IntensityChanged(number)
                else -> PanelEvent.ScaleChanged(number)
            },
        )
    }
}

