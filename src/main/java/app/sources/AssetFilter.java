package app.sources;

/**
 * The asset source that a picked or captured file is added to (the upload asset source type): the
 * add/replace events (AddUriEvent, ReplaceUriEvent, AddCameraRecordingsEvent), the content pick
 * (OnLaunchGetContent) and the capture result (ImageSourceAction) carry it to the library. The same
 * class stands under the names app.assetsource, app.upload.source, asset, app.filters,
 * app.assets.model and upload.UploadAssetSourceType. No caller reads a member of it: it is passed
 * on, compared and printed only.
 */
public class AssetFilter {
}
