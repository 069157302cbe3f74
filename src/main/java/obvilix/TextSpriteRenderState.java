package obvilix;

import app.settings.StateHandler;

/**
 * The render state of a text design sprite layer (ObviLixStickerLayer makes one with its state
 * handler): the editor state it renders from.
 */
public final class TextSpriteRenderState {
    public final StateHandler stateHandler;

    public TextSpriteRenderState(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
    }
}
