/*
 * A zero-argument callable member that can read and reset its value.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface NullaryAccessor extends CallableMember, Function0 {
   Object get();

   void reset();
}
