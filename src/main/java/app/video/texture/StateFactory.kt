/*
 * Returns a fresh GlState on every call, through a shared companion instance.
 */
package app.video.texture

import app.video.gl.GlState

class StateFactory : () -> GlState {
  companion object { val instance = StateFactory() }
  override fun invoke(): GlState = GlState()
}
