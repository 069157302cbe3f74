/*
 * Marker Action with no fields; only its type carries meaning.
 */
package app.upload.asset;

public final class Aborted implements Action {
}
