/*
 * Coroutine block that stores a FetchResult in the service's loadMapping under an int key. create
 * copies the captured service, key and mapping into a new block with the given continuation, and
 * invoke runs that copy at once with Unit. Nothing is stored until the check at the start of
 * invokeSuspend returns.
 */
package app.jalvodex;

import app.continuation.SuspendContinuation;
import app.results.ResultHelpers;
import app.suspendimpl.SuspendBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ly.img.engine.internal.android.ResourceLoaderService;
import ly.img.engine.internal.model.FetchResult;

// Registers a mapping in the resource loader's load mapping
public final class LoadMappingUpdater extends SuspendBlock implements Function2 {
    public final ResourceLoaderService service;
    public final int key;
    public final FetchResult mapping;

    public LoadMappingUpdater(ResourceLoaderService service, int key, FetchResult mapping, SuspendContinuation continuation) {
        super(2, continuation);
        this.service = service;
        this.key = key;
        this.mapping = mapping;
    }

    @Override
    public SuspendContinuation create(Object coroutineScope, SuspendContinuation continuation) {
        return new LoadMappingUpdater(service, this.key, this.mapping, continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadMappingUpdater) create(coroutineScope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultHelpers.throwOnFailure(result);

        // The int key is boxed to an Integer before it is stored.
        service.loadMapping.put(new Integer(key), mapping);

        return Unit.INSTANCE;
    }
}
