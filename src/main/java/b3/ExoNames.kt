package b3

import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.util.Clock
import com.google.common.collect.ImmutableList

// Binding: ExoPlayer's track selections under the names that SdkUtils calls them by; a
// Definition's a, b and c are its group, tracks and type.

typealias r_2 = ExoTrackSelection

val ExoTrackSelection.Definition.a: TrackGroup get() = group

val ExoTrackSelection.Definition.b: IntArray get() = tracks

val ExoTrackSelection.Definition.c: Int get() = type

/**
 * AdaptiveTrackSelection made as its factory makes it: the three durations and the checkpoints
 * given, ExoPlayer's defaults for the rest (its full constructor is protected).
 */
class b_2(
    group: TrackGroup,
    tracks: IntArray,
    type: Int,
    bandwidthMeter: BandwidthMeter,
    minDurationForQualityIncreaseMs: Long,
    maxDurationForQualityDecreaseMs: Long,
    minDurationToRetainAfterDiscardMs: Long,
    checkpoints: List<*>,
) : AdaptiveTrackSelection(
    group, tracks, type, bandwidthMeter, minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs,
    minDurationToRetainAfterDiscardMs, DEFAULT_MAX_WIDTH_TO_DISCARD, DEFAULT_MAX_HEIGHT_TO_DISCARD,
    DEFAULT_BANDWIDTH_FRACTION, DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE,
    @Suppress("UNCHECKED_CAST") (checkpoints as List<AdaptationCheckpoint>), Clock.DEFAULT,
) {
    companion object {
        /** AdaptiveTrackSelection.getAdaptationCheckpoints, private in the library: one list per definition. */
        fun v(definitions: Array<ExoTrackSelection.Definition?>): ImmutableList<*> {
            val method = AdaptiveTrackSelection::class.java.getDeclaredMethod(
                "getAdaptationCheckpoints", Array<ExoTrackSelection.Definition>::class.java
            )
            method.isAccessible = true
            return method.invoke(null, definitions) as ImmutableList<*>
        }
    }
}

/** A track selection factory as SdkUtils implements it; nothing calls it through this name. */
interface q_2
