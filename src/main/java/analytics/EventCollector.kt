package analytics

import android.os.Looper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.ListenerSet

/**
 * ExoPlayer's analytics collector as dalvaNix.CodecTask (kinds 0, 1) reaches it: the media period that
 * [tracker] holds, an event time for a period of the player's current item, and an event sent to the
 * collector's listeners.
 */
class EventCollector(clock: Clock) : DefaultAnalyticsCollector(clock) {
    private var player: Player? = null

    /** The media period that renderer events are for, none until one is known. */
    class PeriodTracker {
        var current: MediaSource.MediaPeriodId? = null
    }

    val tracker = PeriodTracker()

    override fun setPlayer(player: Player, looper: Looper) {
        super.setPlayer(player, looper)
        this.player = player
    }

    fun createEventTime(period: MediaSource.MediaPeriodId?): AnalyticsListener.EventTime {
        val player = checkNotNull(player) { "No player is set." }
        return generateEventTime(player.currentTimeline, player.currentMediaItemIndex, period)
    }

    fun sendEvent(eventTime: AnalyticsListener.EventTime, flag: Int, event: EventDispatch) =
        sendEvent(eventTime, flag, event as ListenerSet.Event<AnalyticsListener>)
}
