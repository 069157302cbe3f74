/*
 * Passes the flow to ZipUtils.collectWith with one PageLoaderJob's run as the handler.
 */
package app.lambda

import app.frame.ValueFlow
import app.util4.ZipUtils

internal class CollectorJob(private val owner: AssetType) {
    suspend fun collect(value: ValueFlow) {
        ZipUtils.collectWith(value, PageLoaderJob(owner)::run)
    }
}
