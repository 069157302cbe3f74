package ui.widgets

import androidx.compose.runtime.Composer

/** `startGroup(key)`, as the widgets' composed modifiers open their group: a replaceable group. */
fun Composer.startGroup(key: Int) = startReplaceableGroup(key)

/** `endGroup(false)`: closes the replaceable group that startGroup opened. */
fun Composer.endGroup(@Suppress("UNUSED_PARAMETER") isNode: Boolean) = endReplaceableGroup()
