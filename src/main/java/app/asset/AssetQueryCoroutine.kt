/*
 * Runs one asset lookup as a resumable state machine. The first invokeSuspend reads the current
 * query from the options stream and the request's filters and page size, then asks the view
 * model's engine for matching assets; it may suspend there. When the lookup completes, either
 * directly or on resume, the source is paired with the returned assets. invoke must run first,
 * because resuming a fresh instance throws.
 */
package app.asset

import base.ResultBox
import base.raw
import continuations.SuspendBlock
import coroutines.Continuation
import flow.MutableStateStream
import flow.StateStream
import app.coroutine2.CoroutineScope
import intrinsics.CoroutineState
import library.ContentSection
import ly.img.engine.FindAssetsQuery
import model.LibraryState
import results.ResultSupport
import sources.AssetSource

class AssetQueryCoroutine(
    val source: AssetSource,
    val options: StateStream,
    val request: ContentSection,
    val viewModel: LibraryViewModel,
    completion: Continuation?
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the lookup starts and 1 while it is pending; any other value makes invokeSuspend
     * throw.
     */
    var label: Int = 0
    /**
     * Holds the CoroutineScope passed to create until the first step replaces it with the source,
     * which the resumed step then reads back.
     */
    var captured: Any? = null

    override fun create(value: Any?, completion: Continuation): kotlin.coroutines.Continuation<Unit> {
        val coroutine = AssetQueryCoroutine(this.source, this.options, this.request, this.viewModel, completion)
        coroutine.captured = value
        return coroutine
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (this.create(o as CoroutineScope, o1 as Continuation) as AssetQueryCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw()
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = this.label
        val currentSource: AssetSource
        var assets: Any? = null
        var failure: Throwable? = null
        // Label 1 is a resume after findAssets suspended; its failure check sits inside the try,
        // so an engine error becomes a wrapped failure instead of being thrown.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            currentSource = this.captured as AssetSource
            try {
                ResultSupport.throwOnFailure(result)
                assets = result
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            // This check sits outside the try, so a failure handed to the very first step is
            // thrown rather than wrapped.
            ResultSupport.throwOnFailure(result)
            currentSource = this.source
            val options = this.options
            val request = this.request
            val viewModel = this.viewModel
            try {
                val sourceId = currentSource.id
                // The casts happen inside the try; if options does not hold a LibraryState, the
                // ClassCastException is wrapped as a failure.
                val query = ((options as MutableStateStream).value as LibraryState).query
                val filters = request.filters
                val perPage = request.perPage
                // Source and label are stored before the call because findAssets may suspend and
                // later resume this same object at label 1.
                this.captured = currentSource
                this.label = 1
                assets = viewModel.engine.assets.findAssets(
                    sourceId,
                    FindAssetsQuery(perPage, 0, query, "en", null, null, false, null, filters, null),
                    this
                )
                if (assets === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        // The source is paired with its assets, or the failure is wrapped as a result.
        val outcome: Any? = if (failure == null) Pair(currentSource, assets) else ResultSupport.createFailure(failure)
        return ResultBox(outcome)
    }
}
