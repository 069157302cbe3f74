package app.assets

import app.scene.assets.EngineInstance

/**
 * The id of the scene's "Greeting" block, the text block that the editor's type sheets (font
 * size, colour, typeface) edit: the first block of that name. Throws IllegalStateException when
 * the scene has none. AssetsUi's Engine.getGreeting is the same lookup for the Compose editor.
 */
fun getGreetingBlock(engine: EngineInstance): Int =
    engine.blockApi.findBlockIds("Greeting").firstOrNull() as Int?
        ?: throw IllegalStateException("Required value was null.")
