@file:Suppress("OPT_IN_USAGE_ERROR")

package app.select

/** Binding (README, "Library names"): kotlinx.coroutines' select instance (its context). */
typealias SelectWaiter = kotlinx.coroutines.selects.SelectInstance<*>
