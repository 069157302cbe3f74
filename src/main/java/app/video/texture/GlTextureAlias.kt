package app.video.texture

/** The texture type under the name that the layer combine operation imports. */
typealias GlTexture = GlTexture2
