/*
 * Action with no state; every instance behaves the same.
 */
package app.upload.asset;

public final class Idle implements Action {
}
