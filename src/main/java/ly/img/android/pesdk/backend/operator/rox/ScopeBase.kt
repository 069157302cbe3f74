package ly.img.android.pesdk.backend.operator.rox

import editor.VideoClip
import ly.img.android.pesdk.backend.decoder.VideoSource

/**
 * A scope of the composition operation that [AudioPlayerFactory] makes in pairs for ids other than 0.
 */
internal class ScopeBase(val operation: RoxVideoCompositionOperation)

/** The video of a clip that a composition texture holds. */
internal val video.Track.source: VideoSource
    get() = (this as VideoClip).source
