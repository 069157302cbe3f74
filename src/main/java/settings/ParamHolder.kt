package settings

/** A colour as the list item slots hold it: Compose's Color (made from its packed value). */
typealias ParamHolder = androidx.compose.ui.graphics.Color
