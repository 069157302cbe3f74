package app.editor.actions;

import app.settings.StateHandler;

/**
 * Something that reaches the editor's state handler: the editor activity and its context wrapper,
 * the layers, operations and players that read settings through it.
 */
public interface StateAware {

    StateHandler getStateHandler();
}
