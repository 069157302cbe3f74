package app.ui4

import app.assets.model.AssetFilter
import app.activity.ResultLauncher

/** Launches the launcher with the filter's input; every kind does the same. */
class ActionInvoker(
    private val callback: ResultLauncher,
    private val item: AssetFilter,
    private val kind: Int) : () -> Unit {
    /**
     * launchInput is read on each call, not captured at construction.
     */
    override fun invoke() { callback.launch(item.launchInput) }
}
