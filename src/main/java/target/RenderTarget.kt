package target

import app.scene.assets.EngineInstance

/**
 * Where an engine renders (offscreen, a surface, a texture); the engine instance destroys its
 * current target when it unbinds it.
 */
abstract class RenderTarget(engine: EngineInstance) {
    open fun onDestroy() = M()

    /** onDestroy under the name that the texture target overrides. */
    open fun M() {
    }
}
