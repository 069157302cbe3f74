package app.editor2

import app.mapping.MappingUtils

/**
 * Passes null and the discarding TimestampSink as mapTimestamps' remaining arguments.
 */
suspend fun collectTimestamps(value: TimestampHolder) {
    MappingUtils.mapTimestamps(value, null, TimestampSink)
}
