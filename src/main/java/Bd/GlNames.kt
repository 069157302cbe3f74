package Bd

import app.video.texture.GlTexture2

// Binding: GlTexture2 under the name that SdkUtils gives it; B0 is its max texture size,
// A0 the max usable texture size and z0 the texture size limit.

typealias p_2 = GlTexture2

var GlTexture2.Companion.B0: Int
    get() = GlTexture2.maxTextureSize
    set(value) { GlTexture2.maxTextureSize = value }

var GlTexture2.Companion.A0: Int
    get() = GlTexture2.maxUsableTextureSize
    set(value) { GlTexture2.maxUsableTextureSize = value }

var GlTexture2.Companion.z0: Int
    get() = GlTexture2.textureSizeLimit
    set(value) { GlTexture2.textureSizeLimit = value }
