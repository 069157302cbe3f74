package app.engine.asset

import app.engine.EngineContext
import kotlinx.coroutines.CoroutineScope
import ly.img.engine.AssetSource

/** The block that adds [assetSource] to the engine of [api] (the default font loader's form). */
@Suppress("UNUSED_PARAMETER")
fun AddSourceCoroutine(api: EngineContext, completion: Any?, receiver: EngineContext, assetSource: AssetSource): suspend CoroutineScope.() -> Unit =
    { receiver.addSource(receiver.engine.sceneApi, assetSource) }
