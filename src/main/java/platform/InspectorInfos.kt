package platform

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

/** Binding (part 23, COMPOSE-BINDING.md): Compose UI's NoInspectorInfo. */
object InspectorInfos {
    @JvmField
    val noInspectorInfo: InspectorInfo.() -> Unit = NoInspectorInfo
}
