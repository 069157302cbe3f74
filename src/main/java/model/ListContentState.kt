package model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** An item row's selection (app.asset.ComposableSlot kind 1): the item shown as selected, none at first. */
class ListContentState(selected: Any? = null) {
    var selected: Any? by mutableStateOf(selected)
}
