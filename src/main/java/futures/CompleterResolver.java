/*
 * Lets an implementer write only attach: attachCompleter hands each completer unchanged to attach
 * and returns whatever attach returns.
 */
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** CallbackToFutureAdapter's Resolver under its compiled name: `attach` is attachCompleter. */
public interface CompleterResolver extends CallbackToFutureAdapter.Resolver<Object> {
    Object attach(CallbackToFutureAdapter.Completer<Object> completer) throws Exception;

    @Override
    default Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) throws Exception {
        return attach(completer);
    }
}
