package app.api.proxy;

import jh.f_2;
import jh.t_2;

import ly.img.android.pesdk.giphy.data.GiphyData;

public interface GiphyApi {
   /**
    * Paths are relative to the client's base URL. offset and limit select a page of results.
    */
   @f_2("v1/stickers/search")
   Object searchStickers(@t_2("offset") int offset, @t_2("limit") int limit, @t_2("rating") String rating, @t_2("lang") String lang, @t_2("api_key") String apiKey, @t_2("q") String query, kotlin.coroutines.Continuation<? super GiphyData> continuation);

   @f_2("v1/stickers/trending")
   Object trendingStickers(@t_2("offset") int offset, @t_2("limit") int limit, @t_2("rating") String rating, @t_2("lang") String lang, @t_2("api_key") String apiKey, kotlin.coroutines.Continuation<? super GiphyData> continuation);
}
