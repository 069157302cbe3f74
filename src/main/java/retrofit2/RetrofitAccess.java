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
}
