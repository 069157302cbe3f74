/*
 * Immutable description of one dock entry: a title resource id, an icon, an enabled flag and a
 * list of actions. Equality compares the four fields in that order and stops at the first
 * mismatch, and toString prints them in the same order.
 */
package app.editor;

import app.imaging.CallbackAwaiter;
import app.fill.VectorFill;
import app.util3.Intrinsics;

import java.util.List;

public final class DockOption {
    public final List actions;
    public final boolean enabled;
    public final VectorFill icon;
    public final int titleRes;

    public DockOption(int titleRes, VectorFill icon, boolean enabled, List actions) {
        this.titleRes = titleRes;
        this.icon = icon;
        this.enabled = enabled;
        this.actions = actions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DockOption)) {
            return false;
        }
        DockOption dockOption = (DockOption) obj;
        if (this.titleRes != dockOption.titleRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, dockOption.icon)) {
            return false;
        }
        if (this.enabled != dockOption.enabled) {
            return false;
        }
        return Intrinsics.areEqual(this.actions, dockOption.actions);
    }

    public final int hashCode() {
        // The fields fold in as ((titleRes*31 + icon)*31 + enabled)*31 + actions, where enabled
        // counts as 1 or 0. icon and actions are dereferenced here, so both must be non-null when
        // the option is hashed.
        return this.actions.hashCode() + ((((this.icon.hashCode() + (Integer.hashCode(this.titleRes) * 31)) * 31) + (this.enabled ? 1 : 0)) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("DockOption(titleRes=");
        sb2.append(this.titleRes);
        sb2.append(", icon=");
        sb2.append(this.icon);
        sb2.append(", enabled=");
        sb2.append(this.enabled);
        sb2.append(", actions=");
        return CallbackAwaiter.appendValue(sb2, this.actions, ')');
    }
}
