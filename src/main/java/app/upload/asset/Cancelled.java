/*
 * Stateless Action marker; instances hold no data and are interchangeable.
 */
package app.upload.asset;

public final class Cancelled implements Action {
}
