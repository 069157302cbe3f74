package editorui

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.editor.CameraPermissionCheck
import app.editor.EditorController
import app.editor.OnLaunchContractResult
import app.editor.OnLaunchGetContent
import app.editor.effect.ReplaceMediaEffect
import app.editor.effects
import app.media.MediaTypes
import app.permission.ContextHolder
import app.permission.PermissionRequestAction
import app.upload.asset.CollectingFlow
import app.upload.asset.LaunchContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import scope.EditorContext2

/**
 * The editor screen's contracts (EditorFunctions.editor): gives the launch of a [LaunchContract]
 * among the controller's side effects, and collects the controller's effects.
 *
 * A contract is registered with the activity's result registry (under its key until its result
 * comes: a recreated activity, rotated say, registers it again with its own registry, which hands
 * it the result) and launched with its input after
 * the camera permission check (CameraPermissionCheck: a camera contract while the declared camera
 * permission is not granted raises the request flag and launches nothing); its result goes back to
 * the controller as OnLaunchContractResult, whose handler runs the contract's onResult. A raised
 * flag asks the system for the camera (PermissionRequestAction) and drops: once granted, the check
 * runs again and launches the contract; once denied, nothing launches and the next tap asks again.
 *
 * A ReplaceMediaEffect opens the device picker for its kind (OnLaunchGetContent: the kind's mime
 * type and upload source, the target block when the pick replaces its media).
 */
@Composable
fun rememberContractLauncher(viewModel: EditorController, editorScope: EditorContext2): (LaunchContract) -> Unit {
    val activity = LocalContext.current as ComponentActivity
    val scope = rememberCoroutineScope()
    val permissionRequest = remember { mutableStateOf<Any?>(false) }
    val pending = remember { mutableStateOf<((Boolean) -> Unit)?>(null) }
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        pending.value?.invoke(granted)
        pending.value = null
    }
    if (permissionRequest.value == true) LaunchedEffect(Unit) {
        PermissionRequestAction(scope, ContextHolder(activity), permission, 0).invoke()
        permissionRequest.value = false
    }
    LaunchedEffect(activity) {
        for ((key, event) in pendingLaunches.toList()) register(activity, key, event, viewModel, editorScope)
    }
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            if (effect is ReplaceMediaEffect) {
                val source = if (effect.kind == "video") MediaTypes.video() else MediaTypes.image()
                viewModel.onEvent(OnLaunchGetContent(effect.kind + "/*", source, if (effect.replace) effect.target else null, false))
            }
        }
    }
    return remember(viewModel, editorScope) {
        { event ->
            val key = "editor_contract_" + nextKey++
            val launcher = register(activity, key, event, viewModel, editorScope)
            @Suppress("UNCHECKED_CAST")
            val check = CameraPermissionCheck(event.contract, activity, permissionRequest, CollectingFlow(null, event.input, event.onResult), launcher, null) as suspend CoroutineScope.() -> Unit
            scope.launch(block = check)
            pending.value = { granted -> if (granted) scope.launch(block = check) else { pendingLaunches.remove(key); launcher.unregister() } }
        }
    }
}

/** The keys that the contracts are registered under, one a launch. */
private var nextKey = 0

/** The launches whose result is still to come, by key: they outlive the activity that launched them. */
private val pendingLaunches = LinkedHashMap<String, LaunchContract>()

/** Registers [event]'s contract under [key]; its result (also one the registry holds already) goes to the controller. */
private fun register(activity: ComponentActivity, key: String, event: LaunchContract, viewModel: EditorController, editorScope: EditorContext2): ActivityResultLauncher<Any?> {
    @Suppress("UNCHECKED_CAST")
    val contract = event.contract as ActivityResultContract<Any?, Any?>
    pendingLaunches[key] = event
    var launcher: ActivityResultLauncher<Any?>? = null
    launcher = activity.activityResultRegistry.register(key, contract) { result ->
        pendingLaunches.remove(key)
        launcher?.unregister()
        viewModel.onEvent(OnLaunchContractResult(event.onResult, editorScope, result))
    }
    // A result that the registry held already came during register, before launcher was set.
    if (key !in pendingLaunches) launcher.unregister()
    return launcher
}
