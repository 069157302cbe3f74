package dispatch

import com.google.android.exoplayer2.video.VideoRendererEventListener

/**
 * A video renderer's event dispatcher as dalvaNix.CodecTask (kinds 0, 1) reads it: the listener that it
 * hands a renderer's dropped frames and frame-processing offset to (ExoPlayer's
 * VideoRendererEventListener.EventDispatcher keeps it private).
 */
class ListenerDispatcher(@JvmField val listener: VideoRendererEventListener?)
