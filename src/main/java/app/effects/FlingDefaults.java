/*
 * Shared fling defaults: one FrictionConfig instance and a velocity constant of 30.
 */
package app.effects;

public abstract class FlingDefaults {
    public static final FrictionConfig defaultFling = new FrictionConfig();
    public static final float flingVelocity = 30;
}
