/*
 * Contract for suspending requests to bring a provided rect, relative to given coordinates, into
 * view.
 */
package app.focus.responder;

import layout.Coordinates;

import kotlin.jvm.functions.Function0;

import continuations.Continuation2;

public interface BringIntoViewResponder {
   Object bringIntoView(Coordinates coordinates, Function0 rectProvider, Continuation2 continuation);
}
