package editor

import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings

class SettingsLockAction(
  private val settings: VideoCompositionSettings,
  private val action: Int,
) : () -> Unit {
  fun runAction() {
    // Each lock needs a matching release. Any action above 2 releases the write lock.
    when (action) {
      0 -> settings.lockRead()
      1 -> settings.unlockRead()
      2 -> settings.partsLock.writeLock().lock()
      else -> settings.partsLock.writeLock().unlock()
    }
  }

  override fun invoke() = runAction()
}
