package R0

// Binding (README, "The Compose binding"): Compose UI's GraphicsLayerScope under R0.I_2 (its a, b, c:
// scaleX, scaleY, alpha, for app.channel.io's layer lambdas in app/channel/io/ChannelNames.kt).
typealias I_2 = androidx.compose.ui.graphics.GraphicsLayerScope
