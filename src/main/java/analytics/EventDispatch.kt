package analytics

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet

/**
 * A video renderer's event for the analytics listeners (dalvaNix.CodecTask kinds 0, 1): dropped frames
 * (count, elapsed ms), or a frame-processing offset (frame count, total offset µs).
 */
class EventDispatch private constructor(
    private val count: Int,
    private val value: Long,
    private val eventTime: AnalyticsListener.EventTime,
    private val offset: Boolean,
) : ListenerSet.Event<AnalyticsListener> {
    constructor(droppedFrames: Int, elapsedMs: Long, eventTime: AnalyticsListener.EventTime) :
        this(droppedFrames, elapsedMs, eventTime, false)

    constructor(frameCount: Int, @Suppress("UNUSED_PARAMETER") kind: Int, totalOffsetUs: Long, eventTime: AnalyticsListener.EventTime) :
        this(frameCount, totalOffsetUs, eventTime, true)

    override fun invoke(listener: AnalyticsListener) {
        if (offset) {
            listener.onVideoFrameProcessingOffset(eventTime, value, count)
        } else {
            listener.onDroppedVideoFrames(eventTime, count, value)
        }
    }
}
