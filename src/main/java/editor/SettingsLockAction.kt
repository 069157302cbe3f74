package editor

import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings

class SettingsLockAction(
  private val settings: VideoCompositionSettings,
  private val action: Int,
) : () -> Unit {
  fun runAction() {
    // Each lock needs a matching release. Any action above 2 releases the write lock.
    when (action) {
      0 -> settings.acquirePartListReadLock()
      1 -> settings.releasePartListReadLock()
      2 -> settings.J0.writeLock().lock()
      else -> settings.J0.writeLock().unlock()
    }
  }

  override fun invoke() = runAction()
}

/** The lock action under the name that VideoCompositionSettings creates it by. */
typealias PartsCallback = SettingsLockAction
