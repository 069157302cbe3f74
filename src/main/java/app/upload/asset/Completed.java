/*
 * Empty Action type; callers can tell it apart only by its class.
 */
package app.upload.asset;

public final class Completed implements Action {
}
