/*
 * Holds the GiphyApi service, created by ApiProxyFactory on first access and then reused.
 */
package app.api.proxy;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class GiphyServiceProvider {
   public static final Lazy<GiphyApi> giphyService = LazyKt.lazy(ApiProxyFactory.INSTANCE);
}
