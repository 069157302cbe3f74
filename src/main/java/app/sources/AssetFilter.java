package app.sources;

/**
 * The asset source that a picked or captured file is added to (the upload asset source type): the
 * add/replace events (AddUriEvent, ReplaceUriEvent, AddCameraRecordingsEvent), the content pick
 * (OnLaunchGetContent) and the capture result (ImageSourceAction) carry it to the library. The same
 * class stands under the names app.assetsource, app.upload.source, asset, app.filters,
 * app.assets.model and upload.UploadAssetSourceType. No caller reads a member of it: it is passed
 * on, compared and printed; the asset library's source rows read its mime type. It is an engine
 * asset source (sources.AssetSource) by its id.
 */
public class AssetFilter extends sources.AssetSource {
    /** The mime type of the files it takes (the source row's button picks or captures by it). */
    public final String mimeType;

    public AssetFilter(String id, String mimeType) {
        super(id);
        this.mimeType = mimeType;
    }
}
