/*
 * Marker interface placing editor actions under the asset Action type.
 */
package app.editor;

import app.upload.asset.Action;

public interface EditorAction2 extends Action {
}
