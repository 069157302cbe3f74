package ly.img.android.opengl.textures

/** The image texture under the name that the filter preview imports (one class: textures.GlImageTexture). */
typealias GlImageTexture = textures.GlImageTexture
