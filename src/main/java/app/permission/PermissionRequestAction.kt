/*
 * A no-argument action that starts a permission request on the given CoroutineScope. kind selects
 * the permission: 0 requests CAMERA and any other value requests RECORD_AUDIO. Both branches
 * launch a PermissionRequestCoroutine with the ContextHolder and the launcher.
 */
package app.permission

import coroutines.CoroutineBuilders
import app.activity.ActivityResultLauncher
import app.coroutine2.CoroutineScope
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PermissionRequestAction(
    val scope: CoroutineScope,
    val owner: ContextHolder,
    val launcher: ActivityResultLauncher<String>,
    val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        val launcher = this.launcher
        val cameraALauncher = scope
        val coroutineScopeLauncher = owner
        // Each call launches a new coroutine, so repeated invocations start independent requests.
        // Apart from the permission name, the two branches pass identical launch arguments.
        when (kind) {
            0 -> {
                val cameraCoroutine = PermissionRequestCoroutine(
                    coroutineScopeLauncher,
                    "android.permission.CAMERA",
                    launcher,
                    null
                )
                CoroutineBuilders.launch(
                    cameraALauncher,
                    null,
                    0,
                    cameraCoroutine,
                    3
                )
            }
            else -> {
                val audioCoroutine = PermissionRequestCoroutine(
                    coroutineScopeLauncher,
                    "android.permission.RECORD_AUDIO",
                    launcher,
                    null
                )
                CoroutineBuilders.launch(
                    cameraALauncher,
                    null,
                    0,
                    audioCoroutine,
                    3
                )
            }
        }
        return Unit
    }
}
