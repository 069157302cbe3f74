package app.scene.assets;

/** What happened to a block, as the engine's block events tell it (ly.img.engine.DesignBlockEvent). */
public enum BlockEventType {
    CREATED,
    UPDATED,
    DESTROYED
}
