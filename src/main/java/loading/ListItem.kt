package loading

import ly.img.android.pesdk.ui.panels.PanelIconFactory

/**
 * The scope that the preset editors (r_2.a-d) are called on; EditorActivity reads its companion as
 * iconFactory before it picks a preset's panel.
 */
class ListItem private constructor() {
    companion object {
        @JvmField
        val iconFactory: PanelIconFactory = PanelIconFactory
    }
}
