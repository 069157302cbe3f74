package kd

// Binding (README, "Library names"): kotlinx.coroutines' Channel under the obfuscated package kd.

typealias e_2 = kotlinx.coroutines.channels.Channel<Any?>
