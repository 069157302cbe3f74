package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** CallbackToFutureAdapter's Resolver under another name: attachCompleter takes the completer as a ResultCompleter. */
public interface CategoryItem extends CallbackToFutureAdapter.Resolver<Object> {
    Object attachCompleter(ResultCompleter completer) throws Exception;

    @Override
    default Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) throws Exception {
        return attachCompleter(new ResultCompleter(completer));
    }
}
