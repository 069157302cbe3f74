package layout

/** Binding (part 25): a layout's coordinates (app.lambda.SwitchLambda's bring-into-view kinds). */
typealias Coordinates = androidx.compose.ui.layout.LayoutCoordinates
