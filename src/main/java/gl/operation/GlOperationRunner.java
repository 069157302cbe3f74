/*
 * Builds a chain of GlOperation instances from their classes and keeps them in a LockedList cache.
 * setOperations replaces the whole set and wires each new instance to the shared StateHandler and
 * to the runner's width and height.
 */
package gl.operation;

import app.settings.StateHandler;

import ly.img.android.pesdk.utils.LockedList;

public final class GlOperationRunner {

    public final LockedList<GlOperation> cache = new LockedList<GlOperation>() {};

    public final StateHandler stateHandler;
    public final int width;
    public final int height;

    public GlOperationRunner(StateHandler stateHandler, int width, int height) {
        this.stateHandler = stateHandler;
        this.width = width;
        this.height = height;
    }

    public final void setOperations(Class<?>... operations) {
        this.cache.clear();
        for (Class aClass : operations) {
            GlOperation operation;
            try {
                // Each class needs an accessible no-argument constructor; a reflection failure is
                // rethrown unchecked and leaves the operations already built in the cache.
                operation = (GlOperation) aClass.newInstance();
            } catch (InstantiationException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            operation.bindStateHandler(this.stateHandler);
            operation.width = width;
            operation.height = height;
            // Binding and size assignment come first, so the operation already has its handler and
            // dimensions when it is registered.
            this.stateHandler.register(operation);
            this.cache.moveToEnd(operation);
        }
    }
}
