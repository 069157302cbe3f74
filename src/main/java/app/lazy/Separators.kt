package app.lazy

/** Material's HorizontalDivider in compiled form (dividers.Dividers) under the name that ContentLambda calls. */
typealias Separators = dividers.Dividers
