package app.sticker

import app.fill.Selection2
import app.fonts.TypefaceLoader
import app.scene.assets.EngineInstance

/** The selected block's info read from the engine (TypefaceLoader's loader). */
fun loadStickerInfo(selectedId: Int, engine: EngineInstance): Selection2 = TypefaceLoader.loadStickerInfo(selectedId, engine)
