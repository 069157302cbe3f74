/*
 * ScrollConfig whose friction is fixed at one third.
 */
package app.effects;

public final class FrictionConfig implements ScrollConfig {
    public final float friction;

    public FrictionConfig() {
        this.friction = 0.33333334f;
    }
}
