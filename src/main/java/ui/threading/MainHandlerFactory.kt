package ui.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {

  const val NONE: Int = 0

  private @Volatile var choreographer: Choreographer? = null

  val dispatcher: MainDispatcher?

  init {
    // Builds the dispatcher for the main looper; any failure leaves it null.
    dispatcher =
      runCatching { MainHandlerContext(createAsyncHandler(Looper.getMainLooper())) }.getOrNull()
  }

  // On API 28+, use the hidden createAsync() function, otherwise use the async Handler constructor,
  // falling back to a plain Handler when that constructor is missing.
  fun createAsyncHandler(looper: Looper): Handler {

    // Reflection lookup failures are not caught on this branch and propagate to the caller.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, looper) as Handler
    } else {
      val constructor = try {
        // Looks up the three-argument (Looper, Callback, async) constructor; if it is absent the
        // plain Handler is returned, whose messages are not async.
        Handler::class.java.getDeclaredConstructor(
          Looper::class.java,
          Handler.Callback::class.java,
          Boolean::class.java
        )
      } catch (e: NoSuchMethodException) {
        return Handler(looper)
      }

      // A null callback and async = true.
      return constructor.newInstance(looper, null, true)
    }

  }
}
