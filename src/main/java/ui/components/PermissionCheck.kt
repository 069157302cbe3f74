/*
 * Runs one of two actions, chosen by the kind that each public constructor fixes. Kind 0 forwards
 * throwable and assetFilter to onAllPermissionsResult when useMic is set, and otherwise sets
 * status to true. Kind 1 rechecks RECORD_AUDIO and CAMERA, stores the results, and may call
 * callback.
 */
package ui.components

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.filters.AssetFilter

class PermissionCheck private constructor(
  private val kind: Int,
  private val useMic: Boolean,
  private val onAllPermissionsResult: ((String, AssetFilter) -> Unit)?,
  private val throwable: String?,
  private val assetFilter: AssetFilter?,
  private val context: Context?,
  private val callback: (() -> Unit)?,
  private val status: MutableState<Boolean>,
  private val hasCameraPermission: MutableState<Boolean>?,
) : () -> Unit {
  /**
   * In kind 0, context, callback and the camera state stay null and are never read on this path.
   */
  constructor(
    useMic: Boolean,
    onAllPermissionsResult: (String, AssetFilter) -> Unit,
    throwable: String,
    assetFilter: AssetFilter,
    status: MutableState<Boolean>,
  ) : this(
    kind = 0,
    useMic = useMic,
    onAllPermissionsResult = onAllPermissionsResult,
    throwable = throwable,
    assetFilter = assetFilter,
    context = null,
    callback = null,
    status = status,
    hasCameraPermission = null,
  )

  /**
   * In kind 1, status holds the audio permission result and the kind 0 fields stay null.
   */
  constructor(
    context: Context,
    useMic: Boolean,
    callback: () -> Unit,
    hasAudioPermission: MutableState<Boolean>,
    hasCameraPermission: MutableState<Boolean>,
  ) : this(
    kind = 1,
    useMic = useMic,
    onAllPermissionsResult = null,
    throwable = null,
    assetFilter = null,
    context = context,
    callback = callback,
    status = hasAudioPermission,
    hasCameraPermission = hasCameraPermission,
  )

  override fun invoke() {
    if (kind == 0) {
      if (useMic) {
        onAllPermissionsResult!!.invoke(throwable!!, assetFilter!!)
      } else {
        status.value = true
      }
    } else {
      // These assertions hold because only the kind 1 constructor reaches this branch, and it sets
      // both fields.
      val context = context!!
      val hasCameraPermission = hasCameraPermission!!

      status.value =
        ContextCompat.checkSelfPermission(
          context,
          "android.permission.RECORD_AUDIO",
        ) ==
          PackageManager.PERMISSION_GRANTED

      hasCameraPermission.value =
        ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") ==
          PackageManager.PERMISSION_GRANTED

      // callback runs only when camera is granted and either useMic is set or audio is granted;
      // for example, camera granted, audio denied and useMic false skips it.
      if (useMic && hasCameraPermission.value || hasCameraPermission.value && status.value) {
        callback!!()
      }
    }
  }
}
