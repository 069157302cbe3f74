/*
 * Exposes the preview texture through RoxLoadOperation's shared source-tile texture delegate.
 */
package ly.img.android.pesdk.backend.operator.rox

import app.video.texture.GlFrameBufferTexture

class PreviewTextureHolder {
    val previewTexture: GlFrameBufferTexture by RoxLoadOperation.sourceTileTextureProperty
}
