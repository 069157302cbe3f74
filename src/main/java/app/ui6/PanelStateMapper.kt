/*
 * Reads the engine's boolean value for every flag and option key of a panel state, stores the
 * key-to-value map in the view model's values flow and returns it, as a hand-built two-argument
 * suspend lambda. invoke builds a fresh copy through create, which binds the panel state, and then
 * runs invokeSuspend. There, the state field tells the first run apart from a resume after a
 * suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.ui6

import app.common.CommonKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * LoadCoroutine's step for one panel state: reads the engine's value of each of its flags and
 * options into the view model's values, and gives the values.
 */
class PanelStateMapper(
    val viewModel: PanelSources, continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var state = 0
    var panel: PanelState? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PanelStateMapper(viewModel, completion as Continuation<Any?>).also { it.panel = value as PanelState } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as PanelStateMapper).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                CommonKt.throwOnFailure(result)
                val panel = panel!!
                // A key listed in both flags and options gets one entry, so flags [a] and options
                // [b] give {a: value, b: value}.
                val read: suspend () -> Any? = {
                    val editorApi = viewModel.engineHolder.engine.editorApi
                    (panel.flags + panel.options).associateWith { editorApi.getSettingBoolean(it) }
                }
                // Set before the read so that, if the read suspends, the resume lands in branch 1
                // with the map as its result.
                state = 1
                val values = (read as Function1<Continuation<Any?>, Any?>).invoke(this)
                if (values === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                viewModel.values.value = values as Map<String, Boolean>
                return values
            }

            1 -> {
                CommonKt.throwOnFailure(result)
                val values = result.getOrNull() as Map<String, Boolean>
                viewModel.values.value = values
                return values
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
