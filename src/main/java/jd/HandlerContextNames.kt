@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package jd

import android.os.Handler
import kotlinx.coroutines.android.HandlerContext

// Binding (README, "Runtime names"): kotlinx.coroutines' Android main dispatcher (HandlerContext)
// under jd.d_2, as app.adapters.SwitchLambda's case 11 (a delayed resume's cancellation) reads it:
// c its handler (a private field, read by reflection).
typealias d_2 = HandlerContext

val d_2.c: Handler
    get() = HandlerContext::class.java.getDeclaredField("handler").let {
        it.isAccessible = true
        it.get(this) as Handler
    }
