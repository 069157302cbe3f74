/*
 * Marker interface with no members, implemented by FrictionConfig.
 */
package app.effects;

public interface ScrollConfig {
}
