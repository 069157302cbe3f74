package app.upload.asset;

/**
 * The editor's event/action marker: upload states, editor actions and editor events implement it.
 */
public interface Action {
}
