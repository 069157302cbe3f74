/*
 * Action with an empty body; its meaning comes only from its type.
 */
package app.upload.asset;

public final class Succeeded implements Action {
}
