package U5

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import retrofit2.Retrofit
import retrofit2.RetrofitAccess

/**
 * The invocation handler of a Retrofit service proxy (the one Retrofit.create makes, under its
 * obfuscated name, as app.api.proxy.ApiProxyFactory builds it): Object's methods run on the handler,
 * default methods run through the platform, every other method through its service method.
 */
class j_2(private val retrofit: Retrofit) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        val arguments: Array<Any?> = if (args != null) arrayOf(*args) else arrayOf()
        if (method.declaringClass == Any::class.java) {
            return method.invoke(this, *arguments)
        }
        if (RetrofitAccess.isDefaultMethod(method)) {
            return RetrofitAccess.invokeDefaultMethod(method, method.declaringClass, proxy, arguments)
        }
        return RetrofitAccess.invokeServiceMethod(RetrofitAccess.loadServiceMethod(retrofit, method), arguments)
    }
}
