package ly.img.android.pesdk.backend.operator.rox

/**
 * A setup block of this operation whose value the initializer makes on each setup pass.
 */
internal fun <T : Any> RoxOperation.SetupInit(initializer: () -> T): SetupInit<T> = SetupInit(this, initializer)

/** The setup block under the name that the screen and save operations give it. */
internal typealias e_2<T> = SetupInit<T>
