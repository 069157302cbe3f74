/*
 * Static Android helpers for the engine: the package name, memory figures, and a working directory
 * under filesDir with its temporary subfolders. Every call that needs a context throws if
 * ApplicationContextHolder has none. prepareInternalDir clears the temporary folders on an IO
 * coroutine and exposes that Job as prepareJob.
 */
package ly.img.engine.internal.android

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.util.Log

import androidx.annotation.Keep

import appcontext.ApplicationContextHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.io.File

@Keep
object PlatformService {

    private const val TAG = "PlatformService"
    private const val WORKING_DIRECTORY_NAME = "ly.img.engine"

    @Keep
    @JvmStatic
    fun getAppPackageName(): String {
        val context = ApplicationContextHolder.context
            ?: throw RuntimeException("You need to call ApplicationContextHolder.init(applicationContext) first.")
        return context.packageName
    }

    @Keep
    @JvmStatic
    fun getAvailableMemoryInBytes(): Long {
        val memInfo = ActivityManager.MemoryInfo()
        getActivityManager().getMemoryInfo(memInfo)
        // availMem is the memory available to the whole system, not just to this process.
        return memInfo.availMem
    }

    private fun getActivityManager(): ActivityManager {
        val context = ApplicationContextHolder.context
            ?: throw RuntimeException("You need to call ApplicationContextHolder.init(applicationContext) first.")
        return context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }

    @Keep
    @JvmStatic
    fun getCurrentWorkingDirectory(): String {
        val context = ApplicationContextHolder.context
            ?: throw RuntimeException("You need to call ApplicationContextHolder.init(applicationContext) first.")

        // Only builds the path; the directory is not created here.
        return File(context.filesDir, WORKING_DIRECTORY_NAME).path
    }

    fun getVideosDirectory(): File {
        return File(getCurrentWorkingDirectory(), "videos")
    }

    fun getResourcesDirectory(): File {
        return File(getCurrentWorkingDirectory(), "tempRes")
    }

    private fun getResourcesInvalidDirectory(): File {
        return File(getCurrentWorkingDirectory(), "tempResInvalid")
    }

    fun getScenesDirectory(): File {
        return File(getCurrentWorkingDirectory(), "tempScenes")
    }

    @Keep
    @JvmStatic
    fun getUsedMemoryInBytes(): Long {
        // totalPss is in kilobytes, so multiplying by 1024 gives bytes: 51200 kB becomes 52428800.
        return getActivityManager().getProcessMemoryInfo(intArrayOf(Process.myPid()))[0].totalPss.toLong() * 1024
    }

    /**
     * Replaced on each prepareInternalDir call; the earlier job is not cancelled.
     */
    var prepareJob: Job? = null

    fun prepareInternalDir() {
        // A fresh scope on each call, bound to no lifecycle, so the cleanup outlives its caller.
        val job = CoroutineScope(Dispatchers.IO).launch {
            // List of all dirs that should be cleared
            val dirs = listOf(
                getResourcesDirectory(),
                getScenesDirectory(),
                getResourcesInvalidDirectory(),
            )
            // The videos directory is not in this list, so it survives the cleanup.
            dirs.forEach { it.deleteTempDir() }
        }
        prepareJob = job
    }

    private suspend fun File.deleteTempDir() {
        val dirPath = absolutePath
        kotlin.runCatching {
            // deleteRecursively also returns true for a missing directory; a false result fails
            // check and is logged rather than thrown.
            check(deleteRecursively()) { "Not all files could be deleted" }
        }.onFailure {
            Log.e(TAG, "Failed to delete temp dir: $dirPath", it)
        }.onSuccess {
            Log.d(TAG, "Succeeded to delete temp dir: $dirPath")
        }
    }

}
