package main

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Binding (README, "Runtime names"): kotlinx.coroutines' Main dispatcher. */
object MainDispatchers {
    val MAIN: CoroutineDispatcher
        get() = Dispatchers.Main
}
