package vector

// Binding (README, "The Compose binding"): the ImageVector builder under the "None" icon's name (app.asset.CardRenderer).

typealias VectorBuilder = ImageVectorBuilder
