package updates

/** Binding (README, "The Compose binding"): a compiled layout's last node update (nodes.NodeUpdates) under the name that ContentLambda's column and row call it by. */
typealias LayoutUpdates = nodes.NodeUpdates
