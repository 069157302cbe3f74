package app.editor.engine

import engine.nativecalls.EngineBlockApi
import engine.nativecalls.TextColorsFetcher
import kotlinx.coroutines.runBlocking
import ly.img.engine.Color

// The colours of a text block's whole text (range -1, -1), waited for on the calling thread
internal fun getTextColors(block: EngineBlockApi, id: Int): List<Color> =
    runBlocking { TextColorsFetcher(block, block, id, -1, -1).fetch() }
