/*
 * Reports, in registration order, whether each entry of settings.C0 is enabled; every entry must
 * cast to SettingsDelegate.
 */
package app.settings

import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

class EnabledFlagsProvider(
    private val settings: ImglySettings
) : () -> Array<Boolean> {
    override fun invoke(): Array<Boolean> {
        return Array<Boolean>(settings.C0.size){
            (settings.C0.get(it) as SettingsDelegate<*>).enabled
        }
    }
}
