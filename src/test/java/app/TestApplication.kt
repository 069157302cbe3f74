package app

import android.app.Application
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.lang.reflect.Method
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.TestLifecycleApplication

/**
 * The application of every Robolectric test (robolectric.properties). Compose's main dispatcher is one per JVM: when a
 * test ends while its dispatch is posted, Robolectric drops the message, and the dispatcher, still marked as scheduled,
 * would never run a task again, so no later test's content would recompose. Before each test the dispatcher takes the
 * test's Choreographer and posts its pending tasks anew.
 */
class TestApplication : Application(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as kotlin.coroutines.CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        val choreographer = Choreographer.getInstance()
        set(dispatcher, "choreographer", choreographer)
        set(dispatcher.frameClock, "choreographer", choreographer)
        synchronized(field(dispatcher, "lock").get(dispatcher)) {
            set(dispatcher, "scheduledTrampolineDispatch", false)
            set(dispatcher, "scheduledFrameDispatch", false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {}

    private fun field(target: Any, name: String) = target.javaClass.getDeclaredField(name).apply { isAccessible = true }

    private fun set(target: Any, name: String, value: Any) = field(target, name).set(target, value)
}
