package app.upload.asset

import androidx.activity.result.contract.ActivityResultContract

/** The screen's UI events under the names the dock's actions send them by. */
object UiEvent {
    /** Opens [contract] with [input] on the screen; its result goes to onResult with the editor scope (LaunchContract). */
    @JvmStatic
    fun Open(contract: ActivityResultContract<*, *>, input: Any?, onResult: Function2<*, *, *>): LaunchContract =
        LaunchContract(contract, input, onResult)
}
