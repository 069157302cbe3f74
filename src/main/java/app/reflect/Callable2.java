package app.reflect;

import java.util.List;
import java.util.Map;

/**
 * Member that can be invoked with positional arguments through call or with a parameter map
 * through callBy.
 */
public interface Callable2 extends Annotated {
   Object call(Object... args);

   Object callBy(Map parameters);

   List getParameters();

   TypeInfo getReturnType();

   List getTypeParameters();

   Visibility getVisibility();

   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();
}
