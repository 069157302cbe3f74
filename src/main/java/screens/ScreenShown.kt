package screens

import screenmodels.ScreenModel

/** The state of a shown [screen]. */
data class ScreenShown(val screen: ScreenModel)
