/*
 * Data-free Action marker; instances differ only by identity.
 */
package app.upload.asset;

public final class Removed implements Action {
}
