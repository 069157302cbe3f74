package render;

import kotlin.jvm.functions.Function0;

import request.DependentSource;
import request.OperationResult;

/**
 * The factories of the render chain's pools: sourceFactory makes a fresh DependentSource (a request
 * handed on to the operation before), requestFactory a fresh OperationResult (a request's answer).
 */
public final class RenderFactories {
    public static final Function0<Object> sourceFactory = DependentSource::new;
    public static final Function0<Object> requestFactory = OperationResult::new;

    private RenderFactories() {
    }
}
