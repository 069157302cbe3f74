package material

// Binding (README, "The Compose binding"): material3's Shapes (the theme's shape set).

typealias ShapeSet = androidx.compose.material3.Shapes
