/*
 * Builds one shared Retrofit instance during class initialization, with 30-second connect, read
 * and write timeouts and a base URL taken from a system property. The converter and call-adapter
 * lists are put together in a fixed order and then frozen as unmodifiable lists. Because all of
 * this runs in the static initializer, the property is read only once, and any exception thrown
 * here surfaces as ExceptionInInitializerError on first use of the class.
 */
package app.api.proxy;

import hh.D_2;
import hh.Q_2;
import hh.g_2;
import hh.i_2;
import hh.m_2;
import hh.q_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import ra.n_2;

import retrofit2.Retrofit;
import retrofit2.RetrofitAccess;

public abstract class GiphyClientHolder {
   public static final Retrofit retrofit;

   static {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      TimeUnit unit = TimeUnit.SECONDS;
      builder.connectTimeout(30L, unit);
      builder.readTimeout(30L, unit);
      builder.writeTimeout(30L, unit);
      Q_2 platform = Q_2.c;
      ArrayList converterFactories = new ArrayList<>();
      ArrayList callAdapterFactories = new ArrayList<>();
      // The API's address is a setting (the giphy.api.url system property), Giphy's own by default.
      HttpUrl baseUrl = HttpUrl.get(System.getProperty("giphy.api.url", "https://api.giphy.com/"));
      List pathSegments = baseUrl.pathSegments();
      // Endpoint paths are relative, so the base must end with a slash: a base ending in a slash
      // has an empty last path segment and passes, while one ending in /v1 has last segment v1 and
      // is rejected.
      if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
         throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
      }

      n_2 gson = new n_2();
      converterFactories.add(new ih.a_2(gson));
      OkHttpClient client = new OkHttpClient(builder);
      Executor callbackExecutor = platform.a();
      ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
      q_2 defaultAdapterFactory = new q_2(callbackExecutor);
      int platformExtras = platform.a ? 1 : 0;
      // Order sets precedence: when platform.a is set, m_2.a is placed ahead of the default q_2
      // factory; otherwise only q_2 follows any custom factories.
      adapterFactories.addAll(platformExtras != 0 ? Arrays.asList(new i_2[]{m_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
      // Capacity is the custom factories, plus the built-in entry, plus one more when platform
      // extras apply, which matches the elements added below.
      ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + platformExtras);
      g_2 builtInConverters = new g_2();
      builtInConverters.a = true;
      converters.add(builtInConverters);
      converters.addAll(converterFactories);
      converters.addAll(platformExtras != 0 ? Collections.singletonList(D_2.a) : Collections.emptyList());
      retrofit = RetrofitAccess.newRetrofit(client, baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories), callbackExecutor);
   }
}
