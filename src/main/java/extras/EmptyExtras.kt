package extras

import androidx.lifecycle.viewmodel.CreationExtras

/** Binding (README, "Library names"): lifecycle's empty CreationExtras, for an owner that gives none. */
object EmptyExtras {
    @JvmField
    val INSTANCE: CreationExtras = CreationExtras.Empty
}
