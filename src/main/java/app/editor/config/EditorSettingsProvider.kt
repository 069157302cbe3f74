/*
 * A no-argument factory whose kind picks the product: kind 0 yields the engine fetched or created
 * under a fixed id, and any other kind yields a new o0_2.
 */
package app.editor.config

import androidx.lifecycle.o0_2
import app.scene.assets.EngineInstance
import app.sdk.helpers.SdkUtils
import kotlin.jvm.internal.Lambda

// Shared factory lambda; kind selects what gets created.
class EditorSettingsProvider(@JvmField val kind: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val engine: EngineInstance = SdkUtils.getOrCreateEngine("ly.img.editor")
            // initialize runs on every invocation, even when getOrCreateEngine returns an engine
            // that already exists, and it always runs before rendering is switched on.
            engine.initialize()
            engine.rendering = true
            engine
        }
        else -> o0_2()
    }

    companion object {
        @JvmField
        val ENGINE_FACTORY = EditorSettingsProvider(0)

        @JvmField
        val LIFECYCLE_FACTORY = EditorSettingsProvider(1)
    }
}
