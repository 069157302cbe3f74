/*
 * Immutable holder that pairs a color int with an ActionScope and a no-argument callback, all set
 * once in the constructor.
 */
package app.asset;

import action.ActionScope;

import kotlin.jvm.functions.Function0;

public final class ColorItem {
    public final ActionScope scope;
    public final Function0 callback;
    public final int color;

    public ColorItem(ActionScope scope, Function0 callback, int color) {
        this.scope = scope;
        this.callback = callback;
        this.color = color;
    }
}
