package Ya

// Binding: the external (OES) texture under Ya, as app.lazy.ActionFunction's case 16 sets its
// texture parameters on GL_TEXTURE_EXTERNAL_OES: one class with app.video.texture.ExternalTexture.
typealias a_2 = app.video.texture.ExternalTexture
