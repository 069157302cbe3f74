package bringintoviewcompat

// Join: the compat responder node is bringintoview.ResponderNode.
typealias ResponderNode = bringintoview.ResponderNode
