/*
 * Member-free Action implementation that serves only as a type tag.
 */
package app.upload.asset;

public final class Finished implements Action {
}
