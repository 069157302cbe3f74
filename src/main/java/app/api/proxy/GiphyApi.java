/*
 * Declares two Giphy sticker endpoints, search and trending, as Kotlin suspend functions: each
 * takes paging, rating, language and key as query parameters and yields a GiphyData through the
 * trailing Continuation.
 */
package app.api.proxy;

import retrofit2.http.GET;
import retrofit2.http.Query;

import ly.img.android.pesdk.giphy.data.GiphyData;

public interface GiphyApi {
   @GET("v1/stickers/search")
   Object searchStickers(@Query("offset") int offset, @Query("limit") int limit, @Query("rating") String rating, @Query("lang") String lang, @Query("api_key") String apiKey, @Query("q") String query, kotlin.coroutines.Continuation<? super GiphyData> continuation);

   @GET("v1/stickers/trending")
   Object trendingStickers(@Query("offset") int offset, @Query("limit") int limit, @Query("rating") String rating, @Query("lang") String lang, @Query("api_key") String apiKey, kotlin.coroutines.Continuation<? super GiphyData> continuation);
}
