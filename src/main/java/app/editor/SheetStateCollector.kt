package app.editor

import androidx.compose.runtime.MutableState

/** Puts each rest value that the sheet settles at (SheetStateObserver's snapshot flow) in [currentSheetState]. */
class SheetStateCollector(val currentSheetState: MutableState<*>) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        (currentSheetState as MutableState<Any?>).value = value
    }
}
