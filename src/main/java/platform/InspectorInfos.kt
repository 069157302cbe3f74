package platform

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

/** Binding (README, "The Compose binding"): Compose UI's NoInspectorInfo. */
object InspectorInfos {
    @JvmField
    val noInspectorInfo: InspectorInfo.() -> Unit = NoInspectorInfo

    /** The same, under the inspector bar's name. */
    @JvmField
    val NONE: InspectorInfo.() -> Unit = NoInspectorInfo

    /** The same, under the item list's name. */
    @JvmField
    val NO_INSPECTOR_INFO: InspectorInfo.() -> Unit = NoInspectorInfo
}
