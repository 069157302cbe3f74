/*
 * Joins UnaryAccessor and CallableMember without declaring any new members.
 */
package app.reflect;

public interface PropertySetter extends UnaryAccessor, CallableMember {
}
