package app.api.proxy;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class GiphyClientHolder {
   public static final Retrofit retrofit;

   static {
      // The three timeouts set here are 30 seconds each.
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      TimeUnit unit = TimeUnit.SECONDS;
      builder.connectTimeout(30L, unit);
      builder.readTimeout(30L, unit);
      builder.writeTimeout(30L, unit);
      // The API's address is a setting (the giphy.api.url system property), Giphy's own by default.
      HttpUrl baseUrl = HttpUrl.get(System.getProperty("giphy.api.url", "https://api.giphy.com/"));
      List pathSegments = baseUrl.pathSegments();
      // Relative endpoint paths resolve against this URL, so it must end in a slash. Then
      // "v1/stickers/search" is appended after it rather than replacing the last segment.
      if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
         throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
      }

      Gson gson = new Gson();
      OkHttpClient client = new OkHttpClient(builder);
      // Retrofit's builder puts the platform's call adapter factories after the added ones (the
      // default one last) and its built-in converters first, the Gson factory after them; both
      // lists are unmodifiable, so no factories can be added after this point.
      retrofit = new Retrofit.Builder().client(client).baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(gson)).build();
   }
}
