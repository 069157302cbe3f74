/*
 * Gives access to the canvas and size held in an EntityAccessor's params. setSize writes through
 * to that shared params object. The constructor also creates an EditAction bound to this holder.
 */
package drawing;

import R0.q_2;

public final class DrawScopeHolder {
    public final EntityAccessor drawContext;
    public final EditAction drawParams;

    public DrawScopeHolder(EntityAccessor entityAccessor) {
        this.drawContext = entityAccessor;
        this.drawParams = new EditAction(this);
    }

    public final q_2 getCanvas() {
        return this.drawContext.params.canvas;
    }

    public final long getSize() {
        return this.drawContext.params.size;
    }

    public final void setSize(long size) {
        this.drawContext.params.size = size;
    }
}
