/*
 * Logs a corruption error from the sessions DataStore with the current process name and returns
 * SessionResult(true) as the result; the companion holds one shared instance.
 */
package firebase.sessions

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import prefs.SessionResult
import process.ProcessNames

public class SessionsCorruptionHandler(

) : (CorruptionException) -> SessionResult {
  override fun invoke(ex: CorruptionException): SessionResult {
    // API 33 and up asks Process directly; 28 to 32 tries Application, then ProcessNames; older
    // versions use ProcessNames; a null name becomes an empty string.
    val processName =
      when {
        Build.VERSION.SDK_INT >= 33 -> Process.myProcessName()
        Build.VERSION.SDK_INT >= 28 ->
          Application.getProcessName() ?: ProcessNames.currentProcessName() ?: ""
        else -> ProcessNames.currentProcessName() ?: ""
      }

    Log.w(
      TAG,
      "CorruptionException in sessions DataStore in " +
        "${processName}.",
      ex
    )

    return SessionResult(true)
  }

  companion object{
      private const val TAG = "FirebaseSessionsRepo"

      val instance: SessionsCorruptionHandler = SessionsCorruptionHandler()
  }


}
