package app.ui

// Binding (README, "The Compose binding"): Compose UI's Modifier under the name whose companion the
// canvas menu's placement (app.editor.ui.ComposableLambdaKt) starts its layout modifier from
// (LayoutModifier.layout(block) is Modifier.layout(block)).

typealias LayoutModifier = androidx.compose.ui.Modifier
