package texture

/** The GL texture under the name that the sharpness operation imports (one class: GlTexture2). */
typealias GlTexture = app.video.texture.GlTexture2
