package appcontext

import android.content.Context

/**
 * The application context that the engine and its services use, one for the process. The
 * engine's callers read it under several names (AppContextHolder, appContext); they point here.
 */
object ApplicationContextHolder {
    @JvmField
    var context: Context? = null
}
