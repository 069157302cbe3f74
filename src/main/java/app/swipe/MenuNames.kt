package app.swipe

// Binding (README, "The Compose binding"): a menu item's colours are material3's
// MenuItemColors (PanelContent kind 0, DropdownMenuItem).
typealias ChipColors = androidx.compose.material3.MenuItemColors
