package handler;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument handler (app.functions.ActionHandler) under the name that the Java callers give it.
 * A Flutter API call's result callback is app.callback.ActionHandler.
 */
public interface ActionHandler extends Function1<Object, Object> {
}
