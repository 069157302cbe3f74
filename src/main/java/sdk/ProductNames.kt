package sdk

import license.SettingsMode
import license.ToolFeature

// The camera screen's names for the licensed editor and its tools: the product is the settings
// mode (PESDK, VESDK) and a feature is a tool feature; hasFeature asks the loaded licence.

typealias Product = SettingsMode

typealias Feature = ToolFeature

/** Whether the licence loaded for this editor grants [feature]. */
fun SettingsMode.hasFeature(feature: ToolFeature): Boolean = isSupported(feature)
