package Rf

/** Binding: the linear gradient fill under its compiled name (its points read as a, b, c, d). */
typealias k_2 = app.fill.LinearGradientFill
