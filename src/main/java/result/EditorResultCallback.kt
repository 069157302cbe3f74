/*
 * Ends the editor activity with a result: kind 0 unpacks a Result, while any other kind treats its
 * argument as an optional error.
 */
package result

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import editor.model.EditorResult
import java.io.Serializable
import ly.img.editor.flutter.plugin.activity.EditorActivity

public class EditorResultCallback(
    private val activity: EditorActivity,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val result = p1 as Result<*>
                val failure = result.exceptionOrNull()
                // Success pairs the EditorResult with RESULT_OK; a failure pairs the exception
                // with code 29056.
                val (payload, resultCode) = if (failure == null) {
                    (result.getOrNull() as EditorResult) to Activity.RESULT_OK
                } else {
                    failure to 29056
                }
                val outputIntent = Intent().apply {
                    // -1 is the value of RESULT_OK, so success stores the result as a Parcelable
                    // extra while failure stores the Throwable as Serializable under the same key.
                    when (resultCode) {
                        -1 -> {
                            putExtra("intent_extra_result_cesdk", payload as Parcelable)
                        }
                        29056 -> {
                            putExtra("intent_extra_result_cesdk", payload as Serializable)
                        }
                    }
                }
                // The result is set before finish so it is what the calling activity receives.
                activity.setResult(resultCode, outputIntent)
                activity.finish()
            }
            else -> {
                (p1 as Throwable?)?.let { error ->
                    activity.setResult(
                        29056,
                        Intent().apply { putExtra("intent_extra_result_cesdk", error) }
                    )
                }
                // A null argument finishes without setting a result here.
                activity.finish()
            }
        }
    }
}
