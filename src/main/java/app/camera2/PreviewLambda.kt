package app.camera2

import D.v0_2

import Xc.b_2

import kotlin.jvm.internal.Lambda

/**
 * Shared no-op callback over v0_2; INSTANCE is built with arity 1 to match its single invoke
 * parameter.
 */
class PreviewLambda(arity: Int) : Lambda<Unit>(arity), b_2<v0_2, Unit> {
    // Accepts its argument and does nothing with it.
    override operator fun invoke(it: v0_2) {
    }

    companion object {
        @JvmField
        val INSTANCE = PreviewLambda(1)
    }
}
