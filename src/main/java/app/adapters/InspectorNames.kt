package app.adapters

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

/** Binding (README, "The Compose binding"): Compose UI's NoInspectorInfo under r_2.K0 (CameraContent's composed modifier). */
object r_2 {
    @JvmField
    val K0: InspectorInfo.() -> Unit = NoInspectorInfo
}
