/*
 * Declares an abstract class with no members, so it carries no state or behavior.
 */
package app.ui;

public abstract class StateEnumMapping {
}
