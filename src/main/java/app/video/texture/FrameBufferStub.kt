package app.video.texture

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A pool of frame buffer textures of one GL context: the free ones wait to be reused, the used ones
 * are handed back to the free queue once a frame is done with them.
 */
class FrameBufferStub {
    val freeTextures = ConcurrentLinkedQueue<GlFrameBufferTexture>()
    val usedTextures = ArrayList<GlFrameBufferTexture>()
}
