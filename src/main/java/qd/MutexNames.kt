package qd

// Binding (README, "Runtime names"): kotlinx.coroutines' mutex under qd, as SwitchLambda's case 12
// calls it (a cancelled lock waiter gives the lock back for its owner): d_2 = Mutex (MutexImpl's
// public face), b(owner) = unlock(owner).
typealias d_2 = kotlinx.coroutines.sync.Mutex

fun d_2.b(owner: Any?) = unlock(owner)
