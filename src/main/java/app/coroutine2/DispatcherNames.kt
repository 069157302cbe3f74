@file:OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)

package app.coroutine2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

// Binding (README, "Runtime names"): kotlinx.coroutines' dispatchers and global scope under the
// names their callers use: Q_2.b the IO dispatcher (file work: fonts read, recorded clips deleted),
// f0_2.a the global scope that such work is launched on.

object Q_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}

object f0_2 {
    @JvmField
    val a: CoroutineScope = GlobalScope
}
