package app.scene.assets

/** The companion of the engine's Color kinds (ly.img.engine.Color.Companion); no member is called yet. */
object ColorCompanion
