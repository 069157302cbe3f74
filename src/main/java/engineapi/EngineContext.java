package engineapi;

import app.scene.assets.EngineInstance;

/**
 * The engine's API bridge (app.engine.EngineContext) under the scene API's name; its engine and
 * native API also as fields, which the scene API reads in compiled form.
 */
public class EngineContext extends app.engine.EngineContext {
    public final EngineInstance engine;
    public final Object nativeApi;

    public EngineContext(EngineInstance engine, Object nativeApi) {
        super(engine, nativeApi);
        this.engine = engine;
        this.nativeApi = nativeApi;
    }
}
