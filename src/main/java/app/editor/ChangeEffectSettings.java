/*
 * Immutable editor action carrying an adjustment source and an optional value; two actions are
 * equal when they hold the same FloatSource instance and values that N_2.f accepts as matching.
 */
package app.editor;

import adjustments.AdjustmentValue;
import app.state2.FloatSource;

public final class ChangeEffectSettings implements EditorAction {
    public final FloatSource adjustment;
    public final AdjustmentValue value;

    public ChangeEffectSettings(FloatSource adjustment, AdjustmentValue value) {
        app.util3.N_2.m(adjustment, "adjustment");
        this.adjustment = adjustment;
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeEffectSettings)) {
            return false;
        }
        ChangeEffectSettings changeEffectSettings = (ChangeEffectSettings) obj;
        // adjustment is compared by reference, so two distinct FloatSource objects never match,
        // even if they hold the same data.
        return this.adjustment == changeEffectSettings.adjustment && app.util3.N_2.f(this.value, changeEffectSettings.value);
    }

    public int hashCode() {
        // A null value counts as 0, so an action with no value hashes to adjustment.hashCode() *
        // 31.
        return (this.value == null ? 0 : this.value.hashCode()) + (this.adjustment.hashCode() * 31);
    }

    public String toString() {
        return "OnChangeEffectSettings(adjustment=" + this.adjustment + ", value=" + this.value + ')';
    }
}
