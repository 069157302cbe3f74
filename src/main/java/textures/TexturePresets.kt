package textures

// The image texture's presets (its companion) under the name that the operators' texture factory
// is given.
typealias TexturePresets = GlImageTexture.Companion
