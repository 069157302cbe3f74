package app.adapters

/**
 * What a disposable effect runs when it leaves the composition: its callback, which the effect's
 * result (ReleaseTask kind 9) invokes on dispose.
 */
class DisposeAction(@JvmField val onDispose: () -> Unit)
