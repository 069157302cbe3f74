/*
 * Joins NullaryAccessor and CallableMember without declaring any new members.
 */
package app.reflect;

public interface PropertyGetter extends NullaryAccessor, CallableMember {
}
