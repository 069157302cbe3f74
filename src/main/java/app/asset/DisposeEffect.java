/*
 * Effect object whose a() sends DisposeEvent.INSTANCE to the loader it was built with.
 */
package app.asset;

import action.DisposeEvent;

import B0.W_2;

public final class DisposeEffect implements W_2 {
    public final int kind;
    public final AssetLoader loader;

    public DisposeEffect(AssetLoader loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final void a() {
        DisposeEvent event = DisposeEvent.INSTANCE;
        AssetLoader loader = this.loader;
        // Both branches send the same event, so kind does not change the outcome: case 0 and every
        // other value behave alike.
        switch (this.kind) {
            default:
                loader.send(event);
                break;
            case 0:
                loader.send(event);
                break;
        }
    }
}
