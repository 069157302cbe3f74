/*
 * Modifier-local element that provides itself under HandlerKeys.key and also reads whatever its
 * scope holds under that key into delegate. When invoked with coordinates it runs its own handler
 * first and then the delegate, if one was read, so handlers registered under the key run in a
 * chain.
 */
package app.effects;

import app.util3.Intrinsics;

import app.layout.PlacedCoordinates;

import app.modifierlocal.LocalConsumer;
import app.modifierlocal.LocalKey;
import app.modifierlocal.LocalProvider;
import app.modifierlocal.LocalReadScope;

import kotlin.Unit;

import app.functions.ActionHandler;

public final class HandlerElement implements LocalConsumer, LocalProvider, ActionHandler {
    public final ActionHandler handler;
    public ActionHandler delegate;

    public HandlerElement(ActionHandler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
    }

    @Override
    public final LocalKey getKey() {
        return HandlerKeys.key;
    }

    @Override
    public final Object getValue() {
        // Provides this element rather than handler, so a reader of the key gets both this handler
        // and its delegate through invoke.
        return this;
    }

    @Override
    public final Object invoke(Object coordinates) {
        PlacedCoordinates placedCoordinates = (PlacedCoordinates) coordinates;
        this.handler.invoke(placedCoordinates);
        // delegate is null until onModifierLocalsUpdated reads a value, and only the own handler
        // runs then.
        ActionHandler actionHandler = this.delegate;
        if (actionHandler != null) {
            actionHandler.invoke(placedCoordinates);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onModifierLocalsUpdated(LocalReadScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        ActionHandler actionHandler = (ActionHandler) scope.read(HandlerKeys.key);
        // The write is skipped when the read value equals the current delegate; a null read clears
        // it.
        if (Intrinsics.areEqual(actionHandler, this.delegate)) {
            return;
        }
        this.delegate = actionHandler;
    }
}
