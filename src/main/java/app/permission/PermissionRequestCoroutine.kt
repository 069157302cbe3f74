/*
 * A suspend lambda that looks up a permission's status and acts on it. It runs
 * PermissionStatusCoroutine on ListUtils.IO. Then, depending on the status ordinal, it does
 * nothing, launches the ActivityResultLauncher with the permission name, or opens the app's
 * details screen in system settings. The field named owner holds the permission name, and
 * permission holds the launcher.
 */
package app.permission

import results.ResultKt
import android.content.Intent
import android.net.Uri
import coroutines.CoroutineBuilders
import app.activity.ActivityResultLauncher
import app.coroutine2.CoroutineScope
import concurrent.ListUtils
import kotlin.Unit
import kotlin.jvm.functions.Function2
import lambda.LambdaImpl
import continuation.Continuation2
import intrinsics.CoroutineSingletons as Singletons

class PermissionRequestCoroutine(
    val state: ContextHolder,
    val owner: String,
    val permission: ActivityResultLauncher<String>,
    continuation: Continuation2<*>?,
) : LambdaImpl(2, continuation), Function2<CoroutineScope, Continuation2<*>, Any?> {
    override fun invoke(p1: CoroutineScope, p2: Continuation2<*>): Any? {
        // Each invoke makes a fresh instance bound to the completion through create, so its label
        // starts at 0.
        return (create(p1, p2) as PermissionRequestCoroutine).invokeSuspend(
            Unit
        )
    }

    /**
     * The resume point: 0 before the status lookup and 1 once it has started. Any other value
     * throws.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = Singletons.COROUTINE_SUSPENDED
        val i = label
        var result: Any? = result.getOrThrow()
        val cameraPermission = owner
        val state = this.state
        when (i) {
            0 -> {
                ResultKt.throwOnFailure(result)
                this.label = 1
                result = CoroutineBuilders.withContext(
                    this,
                    ListUtils.IO,
                    PermissionStatusCoroutine(
                        state,
                        cameraPermission,
                        null
                    )
                )
                // If the lookup suspends, control returns here later with label 1 and the status
                // as the result.
                if (result == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val status = result as PermissionStatus
        val ordinal = status.ordinal
        // Ordinal 0 needs no action. Ordinals 1 and 3 request the permission through the launcher.
        // Ordinal 2 opens the settings page built from the context's package name.
        when (ordinal) {
            0 -> {
            }
            1, 3 -> {
                permission.launch(cameraPermission)
            }
            2 -> {
                // The user can only grant it from the app's system settings page.
                val intentSettings =
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val uri = Uri.fromParts("package", state.context.packageName, null)
                intentSettings.data = uri
                state.context.startActivity(intentSettings)
            }
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        return PermissionRequestCoroutine(state, owner, permission, completion)
    }
}
