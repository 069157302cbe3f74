package app.geometry

// Binding (README, "The Compose binding"): a pointer's position (Offset) under
// app.geometry.Color2, made from its packed value as app.lambda.PageLoaderJob keeps it.
typealias Color2 = androidx.compose.ui.geometry.Offset
