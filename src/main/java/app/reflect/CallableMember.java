/*
 * A subtype of Callable2 that declares no members of its own.
 */
package app.reflect;

public interface CallableMember extends Callable2 {
}
