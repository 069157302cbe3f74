/*
 * State holder for a suspended load call on TrendingPagingSource that keeps the load parameters,
 * an index, the resumed result and the label; when resumed it calls load again with itself as the
 * continuation.
 */
package giphy;

import androidx.paging.PagingSource;

import lambda.ContinuationImpl;
import coroutines.Continuation2;

public final class LoadContinuation extends ContinuationImpl {
    public PagingSource.LoadParams state;
    public int index;
    public Object result;
    public int label;
    public final TrendingPagingSource owner;

    public LoadContinuation(TrendingPagingSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
