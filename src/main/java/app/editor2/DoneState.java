/*
 * A stateless Action marker, shared through the single INSTANCE field.
 */
package app.editor2;

import app.upload.asset.Action;

public final class DoneState implements Action {
   public static final DoneState INSTANCE = new DoneState();
}
