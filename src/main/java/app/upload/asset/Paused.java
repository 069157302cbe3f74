/*
 * Bodiless Action class, carrying no data beyond its type.
 */
package app.upload.asset;

public final class Paused implements Action {
}
