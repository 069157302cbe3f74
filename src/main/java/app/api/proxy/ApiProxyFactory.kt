/*
 * Builds the GiphyApi implementation as a java.lang.reflect.Proxy whose handler j_2 is made from
 * the shared GiphyClientHolder.retrofit value. invoke first rejects a non-interface, then walks
 * the interface and all its super-interfaces breadth-first and rejects any that has type
 * parameters. When retrofit.f is true, it passes declared methods to retrofit.b before the proxy
 * is created.
 */
package app.api.proxy

import U5.j_2

import hh.Q_2
import hh.X_2
import hh.b
import hh.f

import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections

import kotlin.jvm.internal.Lambda

class ApiProxyFactory(arity: Int) : Lambda<GiphyApi>(arity), Function0<GiphyApi> {
    // Validates the service interface and creates its proxy.
    override operator fun invoke(): GiphyApi {
        val retrofit: X_2 = GiphyClientHolder.retrofit
        val clazz = GiphyApi::class.java
        if (!clazz.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        val arrayDeque = ArrayDeque<Class<*>>(1)
        arrayDeque.add(clazz)
        while (!arrayDeque.isEmpty()) {
            val current = arrayDeque.removeFirst()
            if (current.typeParameters.isNotEmpty()) {
                val sb = StringBuilder("Type parameters are unsupported on ")
                sb.append(current.name)
                if (current != clazz) {
                    sb.append(" which is an interface of ")
                    sb.append(clazz.name)
                }
                throw IllegalArgumentException(sb.toString())
            }
            // Queuing super-interfaces extends the type-parameter check to the whole hierarchy,
            // and the error also names the root interface when a parent fails.
            Collections.addAll(arrayDeque, *current.interfaces)
        }
        if (retrofit.f) {
            val platform = Q_2.c
            for (method in clazz.declaredMethods) {
                // Static methods are never passed, and default methods are skipped only while
                // platform.a is true.
                if ((!platform.a || !method.isDefault) && !Modifier.isStatic(method.modifiers)) {
                    retrofit.b(method)
                }
            }
        }
        val classLoader = clazz.classLoader
        val service = clazz
        val handler = j_2(retrofit)
        val newProxyInstance = Proxy.newProxyInstance(
            classLoader,
            arrayOf<Class<*>>(service),
            handler
        )
        return newProxyInstance as GiphyApi
    }

    companion object {
        @JvmField
        val INSTANCE = ApiProxyFactory(0)
    }
}
