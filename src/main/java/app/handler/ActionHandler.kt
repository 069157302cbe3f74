package app.handler

/**
 * A one-argument handler as the asset library's Java lambdas call it (CollectItemsLambda's item
 * transform and its result handler): Kotlin's one-argument function type.
 */
fun interface ActionHandler : (Any?) -> Any?
