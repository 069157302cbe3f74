package scrollingcompat

// Join: the compat scroll responder is scrolling.ScrollResponder.
typealias ScrollResponder = scrolling.ScrollResponder
