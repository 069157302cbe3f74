package app.video.texture

/**
 * A GL texture. Its companion keeps the GL size limits, read once per process on the GL thread.
 * (Part 23 wrote the limits that SdkUtils reads; the texture itself comes with the GL part.)
 */
abstract class GlTexture2 {
    companion object {
        /** GL_MAX_TEXTURE_SIZE; 0 until read. */
        @JvmField
        var maxTextureSize = 0

        /** The largest texture size that is used: the smaller of maxTextureSize and textureSizeLimit. */
        @JvmField
        var maxUsableTextureSize = 0

        /** The limit on texture sizes, by default the largest viewport dimension; 0 until set. */
        @JvmField
        var textureSizeLimit = 0
    }
}
