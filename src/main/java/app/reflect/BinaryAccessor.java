/*
 * A callable member that can also be invoked as a two-argument Kotlin function.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface BinaryAccessor extends CallableMember, Function2 {
}
