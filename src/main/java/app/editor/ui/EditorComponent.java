package app.editor.ui;

/**
 * An editor component as its items name it (DockItem and the canvas menu's and inspector's items):
 * ComponentBase, their shared contract, under the items' name.
 */
public abstract class EditorComponent extends ComponentBase {
}
