package retrofit2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Binding (README, "Library names"): Retrofit's package-private parts that Retrofit.create's body in
 * app.api.proxy.ApiProxyFactory steps through (hh and U5 names): its eager validation flag, its
 * service method cache and the platform's default-method support; the platform's Java 8 flag is
 * private and read by reflection.
 */
public final class RetrofitAccess {
    private RetrofitAccess() {
    }

    public static boolean validateEagerly(Retrofit retrofit) {
        return retrofit.validateEagerly;
    }

    public static Object loadServiceMethod(Retrofit retrofit, Method method) {
        return retrofit.loadServiceMethod(method);
    }

    public static Object invokeServiceMethod(Object serviceMethod, Object[] args) {
        return ((ServiceMethod<?>) serviceMethod).invoke(args);
    }

    public static boolean hasJava8Types() {
        try {
            Field field = Platform.class.getDeclaredField("hasJava8Types");
            field.setAccessible(true);
            return field.getBoolean(Platform.get());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isDefaultMethod(Method method) {
        return Platform.get().isDefaultMethod(method);
    }

    public static Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object proxy, Object[] args)
            throws Throwable {
        return Platform.get().invokeDefaultMethod(method, declaringClass, proxy, args);
    }

    // The parts of Retrofit.Builder.build that app.api.proxy.GiphyClientHolder steps through (hh names).

    public static java.util.concurrent.Executor defaultCallbackExecutor() {
        return Platform.get().defaultCallbackExecutor();
    }

    public static CallAdapter.Factory defaultCallAdapterFactory(java.util.concurrent.Executor callbackExecutor) {
        return new DefaultCallAdapterFactory(callbackExecutor);
    }

    public static CallAdapter.Factory completableFutureCallAdapterFactory() {
        return CompletableFutureCallAdapterFactory.INSTANCE;
    }

    public static Converter.Factory builtInConverters() {
        return new BuiltInConverters();
    }

    public static Converter.Factory optionalConverterFactory() {
        return OptionalConverterFactory.INSTANCE;
    }

    public static Retrofit newRetrofit(okhttp3.Call.Factory callFactory, okhttp3.HttpUrl baseUrl, java.util.List<Converter.Factory> converterFactories,
            java.util.List<CallAdapter.Factory> callAdapterFactories, java.util.concurrent.Executor callbackExecutor) {
        return new Retrofit(callFactory, baseUrl, converterFactories, callAdapterFactories, callbackExecutor, false);
    }
}
