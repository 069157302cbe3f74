package app.editor.action

/*
 * The action chain's types (EventHandler 23, indices 25 to 29 and its last type) under the names
 * that EventHandler imports them by: the upload and sheet actions of app.upload.asset.
 */

typealias CopyBlock = app.upload.asset.Failure

typealias PasteBlock = app.upload.asset.Cancelled

typealias LockBlock = app.upload.asset.TypedAsset

typealias UnlockBlock = app.upload.asset.ExpandSheet

typealias ShowBlock = app.upload.asset.Enabled
