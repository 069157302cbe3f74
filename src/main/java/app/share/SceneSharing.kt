/*
 * Saves the engine's current scene to a string and hands it, as plain text, to the system share
 * chooser, started from the application context.
 */
package app.share

import android.content.Intent
import app.scene.assets.EngineInstance
import appcontext.ApplicationContextHolder

/** Shares the engine's current scene (saved as text) through the system's share sheet. */
object SceneSharing {
    fun share(engine: EngineInstance) {
        val context = requireNotNull(ApplicationContextHolder.context)
        val sceneApi = engine.sceneApi
        // requireNotNull makes this throw when sceneApi.get() returns null, so nothing is shared
        // without a scene.
        val scene = sceneApi.saveToString(
            requireNotNull(sceneApi.get()),
            listOf("blob", "buffer", "bundle", "file", "http", "https", "content", "android.resource")
        )
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, scene)
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
