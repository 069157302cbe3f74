package app.editor.actions;

import app.settings.StateHandler;

/**
 * Something that reaches the editor's state handler: the editor activity and its context wrapper,
 * the layers, operations and players that read settings through it. It is the owner that
 * StateHandler.fromViewContext looks for along a view's context chain.
 */
public interface StateAware extends StateHandler.StateHandlerOwner {

    @Override
    StateHandler getStateHandler();
}
