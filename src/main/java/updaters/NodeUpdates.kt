package updaters

// Binding (README, "The Compose binding"): nodes.NodeUpdates (a compiled layout's last node update,
// handing its SkippableUpdater on) under the name that app.actions2's timeline lambda imports.
typealias NodeUpdates = nodes.NodeUpdates
