package player

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.video.VideoRendererEventListener

/**
 * A player's listener of its video renderer (ExoPlayer's component listener, private there), as
 * dalvaNix.CodecTask (kinds 0, 1) reads it: the player whose analytics collector gets the renderer's events.
 */
class PlayerListener(@JvmField val player: ExoPlayer) : VideoRendererEventListener
