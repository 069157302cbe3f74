package fonts

// Binding: the font panel's FontData is the font list's FontOption (its names: app/font/panel/FontPanelNames.kt).
typealias FontData = FontOption
