/*
 * Adapts Retrofit's Gson converter factory to the Gson read from the argument's gson field. Both
 * converter lookups go unchanged to that factory, so that Gson reads response bodies and writes
 * request bodies.
 */
package ih;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import ra.n_2;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit's GsonConverterFactory under its compiled name, made from the given Gson. */
public final class a_2 extends Converter.Factory {
    private final GsonConverterFactory factory;

    public a_2(n_2 gson) {
        // The factory is made once, here, and every converter this object gives comes from it.
        this.factory = GsonConverterFactory.create(gson.gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return factory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
