package hh;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.RetrofitAccess;

/**
 * Retrofit's BuiltInConverters (package-private) under its compiled name; a is whether a response
 * of Kotlin's Unit is checked for, which Retrofit's own converters always do.
 */
public final class g_2 extends Converter.Factory {
    private final Converter.Factory converters = RetrofitAccess.builtInConverters();
    public boolean a;

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return converters.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return converters.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
