/*
 * Action tag with no fields or methods of its own.
 */
package app.upload.asset;

public final class Queued implements Action {
}
