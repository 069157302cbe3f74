package colorpicker

/** The events ColorPickerScreen sends to its onEvent (the handlers Callbacks.storeEventHandler and EventEffect build). */
sealed interface ColorPickerEvent {
    /** The title bar's close action (kind 15). */
    data object Close : ColorPickerEvent

    /** The picker's change finished: the colour last sent through onColorChange is the picked one (kind 16). */
    data object PickFinished : ColorPickerEvent

    /** The screen left the composition (EventEffect kind 22). */
    data object Dismissed : ColorPickerEvent
}
