package p

import java.util.concurrent.Executor

/** An executor that runs each task at once on the calling thread (CoreUtils.setProxyRetention's listener, kind 22). */
class a_2(val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
