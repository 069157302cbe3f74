package threading

import app.scene.assets.EngineInstance

/**
 * The engine as the thread that its calls run on (EditorActionLambda: a scene load's engine, a block
 * API's engine): tasks go to its handler (submit) and its pending render is posted (flush).
 */
typealias EngineThread = EngineInstance
