package ly.img.android.pesdk.backend.operator.rox

/**
 * A setup block of this operation whose value the initializer makes on each setup pass.
 */
internal fun <T : Any> RoxOperation.SetupInit(initializer: () -> T): SetupInit<T> = SetupInit(this, initializer)
