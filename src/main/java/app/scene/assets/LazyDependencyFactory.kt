/*
 * Builds one engine dependency on demand, picked by the kind code: a coroutine scope on the engine
 * dispatcher, an asset loader, a main-thread dispatcher, a message handler or a looper. The result
 * is typed Any?, so each caller casts it back to the type its kind produces.
 */
package app.scene.assets

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.jalvodex.AssetLoader
import app.handlers.MessageHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher

internal class LazyDependencyFactory(val kind: Int, val engine: EngineInstance) : () -> Any? {
    override fun invoke(): Any? {
        when(kind){
            0 ->{
                val dispatcher = engine.engineDispatcher as CoroutineDispatcher
                // SupervisorJob keeps one failed child from cancelling the scope's other children.
                return CoroutineScope(dispatcher + SupervisorJob())
            }
            1 ->{
                return AssetLoader(engine)
            }
            2 ->{
                // Persistent engines dispatch through their own main handler; others use the
                // immediate main dispatcher, which runs at once when already on the main thread.
                return if (engine.persistent) {
                    val handler = engine.mainHandler as Handler
                    handler.asCoroutineDispatcher()
                } else {
                    Dispatchers.Main.immediate
                }
            }
            3 ->{
                val looper = engine.mainLooper as Looper
                return MessageHandler(engine, looper, 5)
            }
            else ->{
                // Every kind other than 0 to 3 yields a looper; for a persistent engine each call
                // starts a new HandlerThread named by the engine id.
                val looper = when (engine.persistent) {
                    true -> HandlerThread(engine.id).apply { start() }.looper
                    false -> Looper.getMainLooper()
                }
                return looper
            }
        }

    }
}
