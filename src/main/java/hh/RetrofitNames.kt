package hh

import java.lang.reflect.Method
import retrofit2.Retrofit
import retrofit2.RetrofitAccess

// Binding (README, "Library names"): Retrofit under the obfuscated package hh, as
// app.api.proxy.ApiProxyFactory (Retrofit.create's body) calls it: X_2 Retrofit (f its eager
// validation flag, b(method) loadServiceMethod), Q_2 its platform (c the platform in use, a whether
// it has Java 8 types). Package-private parts are reached through retrofit2.RetrofitAccess.

typealias X_2 = Retrofit

val X_2.f: Boolean get() = RetrofitAccess.validateEagerly(this)

fun X_2.b(method: Method): Any = RetrofitAccess.loadServiceMethod(this, method)

/** Retrofit's Platform (package-private): the platform that the running VM gives. */
object Q_2 {
    @JvmField
    val c: Q_2 = this

    @JvmField
    val a: Boolean = RetrofitAccess.hasJava8Types()

    /** `platform.a()`: the executor that the platform hands callbacks to (the main thread on Android). */
    fun a(): java.util.concurrent.Executor? = RetrofitAccess.defaultCallbackExecutor()
}
