package app.work

import android.content.Context
import androidx.work.Data
import androidx.work.Logger
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkProgressDao
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import app.task.WorkRunnable
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID

/**
 * The worker's progress updater: a progress update runs as WorkRunnable kind 2 on the task thread,
 * which stores it for a running work spec and completes the returned future.
 */
class ProgressUpdater(@JvmField val database: WorkDatabase, private val executor: TaskExecutor) :
    androidx.work.ProgressUpdater {

    override fun updateProgress(context: Context, id: UUID, data: Data): ListenableFuture<Void> {
        val future = SettableFuture.create<Void>()
        executor.executeOnTaskThread(WorkRunnable(this, id, data, future, 2))
        return future
    }

    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("WorkProgressUpdater")
    }
}

/** WorkManager's spec lookup by id (null when no spec has it). */
fun WorkSpecDao.getSpec(id: String): WorkSpec? = getWorkSpec(id)

fun WorkDatabase.progressDao(): WorkProgressDao = workProgressDao()
