/*
 * Coroutine block that deletes the file of a successful fetch. create copies the captured result
 * into a new block with the given continuation, and invoke runs that copy straight away with Unit.
 * The delete result is ignored, so an already missing file is not reported.
 */
package app.jalvodex;

import app.continuation.SuspendContinuation;
import app.fetchstate.SuccessResult;
import app.results.ResultHelpers;
import app.suspendimpl.SuspendBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Deletes the file of a finished fetch
public final class FileDeleter extends SuspendBlock implements Function2 {
    public final SuccessResult fetchResult;

    public FileDeleter(SuccessResult fetchResult, SuspendContinuation continuation) {
        super(2, continuation);
        this.fetchResult = fetchResult;
    }

    @Override
    public SuspendContinuation create(Object coroutineScope, SuspendContinuation continuation) {
        return new FileDeleter(fetchResult, continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((FileDeleter) create(coroutineScope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The check comes first, so the file is touched only after it returns.
        ResultHelpers.throwOnFailure(result);
        fetchResult.file.delete();
        return Unit.INSTANCE;
    }
}
