package app.loading

/** PanelContentFactory's name for the preset editors' scope. */
typealias ListItem = loading.ListItem
