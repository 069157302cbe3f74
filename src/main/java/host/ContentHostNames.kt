package host

/**
 * Binding (README, "The Compose binding"): the text field's selection manager that foundation's
 * context menu area takes (com.bumptech.glide.c_2.a); its class is internal to foundation, so it is
 * handed on as it is.
 */
typealias ContentHost = Any
