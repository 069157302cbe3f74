/*
 * Suspends while MappingUtils.mapTimestamps runs on the pointer scope with null and TimestampSink,
 * whose invoke ignores its Offset.
 */
package app.editor2

import androidx.compose.ui.input.pointer.PointerInputScope
import app.mapping.MappingUtils

suspend fun collectTimestamps(value: PointerInputScope) {
    MappingUtils.mapTimestamps(value, null, TimestampSink)
}
