package app.api.proxy;

import Lc.j_2;

import r7.f_2;

public abstract class GiphyServiceProvider {
   /**
    * Initialised once when the class loads. Every caller shares this instance.
    */
   public static final j_2 giphyService = f_2.G(ApiProxyFactory.INSTANCE);
}
