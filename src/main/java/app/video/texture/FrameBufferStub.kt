package app.video.texture

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A pool of frame buffer textures of one EGL surface ([FrameBufferPools]): the load operation takes
 * a free one, or makes one when none is free, and lists it as used.
 */
class FrameBufferStub {
    val freeTextures = ConcurrentLinkedQueue<GlFrameBufferTexture>()
    val usedTextures = ArrayList<GlFrameBufferTexture>()

    /** The most recently taken texture (the thumbnail view shows it); null while none is used. */
    val lastTexture: GlFrameBufferTexture?
        get() = usedTextures.lastOrNull()
}
