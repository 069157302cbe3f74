/*
 * Looks up, once at class load, Throwable's public addSuppressed method that takes exactly one
 * Throwable and keeps it for reflective calls. If no such method is found, the field stays null,
 * so callers must check it before invoking.
 */
package reflect;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class SuppressedAccess {
	public static final Method addSuppressedMethod;

	static {
		Method[] methods = Throwable.class.getMethods();
		Intrinsics.checkNotNull(methods);
		Method found = null;
		int i = 0;
		for (int length = methods.length; i < length; i++) {
			Method method = methods[i];
			if (!Intrinsics.areEqual(method.getName(), "addSuppressed")) {
				continue;
			}

			Class[] params = method.getParameterTypes();

			Class<?> firstParam = null;
			// Zero or several parameters leave firstParam null, which never equals
			// Throwable.class.
			if (params.length == 1) {
				firstParam = params[0];
			}

			if (!Intrinsics.areEqual(firstParam, Throwable.class)) {
				continue;
			}

			found = method;
			break;
		}

		addSuppressedMethod = found;

		// getSuppressed is looked up as well, but the match is not kept
		for (int j = 0, length = methods.length; j < length; j++) {
			Method method = methods[j];
			if (!Intrinsics.areEqual(method.getName(), "getSuppressed")) {
				continue;
			}

			break;
		}
	}
}
