package layout

/** Binding: a layout's coordinates (app.lambda.SwitchLambda's bring-into-view kinds). */
typealias Coordinates = androidx.compose.ui.layout.LayoutCoordinates
