package contexts

// Join: ContextUtils.findActivity is Contexts.findActivity.
typealias ContextUtils = Contexts
