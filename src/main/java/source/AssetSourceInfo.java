package source;

/**
 * The asset source type of a grid category (app.assets.model.Grid): an engine asset source
 * (sources.AssetSource) by its id.
 */
public class AssetSourceInfo extends sources.AssetSource {
    public AssetSourceInfo(String id) {
        super(id);
    }
}
