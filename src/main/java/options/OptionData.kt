package options

import androidx.compose.ui.graphics.vector.ImageVector

/** One option of an options list: its title resource and icon; a click hands the option to the event callback. */
data class OptionData(val titleRes: Int, val icon: ImageVector?)

/** An options row's item, as the row's content slot takes it. */
typealias OptionItem = OptionData

/** An option as a click hands it to the sheet's callback. */
typealias Option = OptionData
