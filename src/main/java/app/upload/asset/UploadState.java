/*
 * Abstract, memberless Action supertype that cannot be instantiated directly.
 */
package app.upload.asset;

public abstract class UploadState implements Action {
}
