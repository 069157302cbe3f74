/*
 * A callable contract that mirrors Kotlin reflection. It can be invoked with positional arguments
 * or with a parameter map. It also reports its parameters, return type, type parameters,
 * visibility and whether it is abstract, final or open.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KType;
import kotlin.reflect.KVisibility;

public interface Callable2 extends KAnnotatedElement {
   Object call(Object... args);

   Object callBy(Map parameters);

   List getParameters();

   KType getReturnType();

   List getTypeParameters();

   KVisibility getVisibility();

   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();
}
