/*
 * Returns one settings or state object from the owner when invoked, picked by the index fixed at
 * construction. Several indices lead to the same type.
 */
package editor

import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import app.settings.SettingsObject

class StateSelector(
  private val owner: SettingsObject,
  private val index: Int,
) : () -> SettingsObject {
  /**
   * Indices 0, 2 and 6 give LoadSettings; 1, 3, 5 and 9 give LoadState; 8 and 10 give
   * TrimSettings; 4 gives TransformSettings and 7 gives VideoState. Any other value, negative or
   * above 10, falls through to ProgressState instead of failing.
   */
  override fun invoke(): SettingsObject = when (index) {
    0 -> owner.getSettings(LoadSettings::class.java)
    1 -> owner.getSettings(LoadState::class.java)
    2 -> owner.getSettings(LoadSettings::class.java)
    3 -> owner.getSettings(LoadState::class.java)
    4 -> owner.getSettings(TransformSettings::class.java)
    5 -> owner.getSettings(LoadState::class.java)
    6 -> owner.getSettings(LoadSettings::class.java)
    7 -> owner.getSettings(VideoState::class.java)
    8 -> owner.getSettings(TrimSettings::class.java)
    9 -> owner.getSettings(LoadState::class.java)
    10 -> owner.getSettings(TrimSettings::class.java)
    else -> owner.getSettings(ProgressState::class.java)
  }
}
