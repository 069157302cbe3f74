/*
 * An EventCall whose call only hands the caller to N_2.m and does nothing with the target.
 */
package app.settings;

import app.events.EventCall;
import app.events.EventCaller;

import app.util3.N_2;

/**
 * @suppress
 */
public final class EmptyEventCall implements EventCall {
    @Override
    public final void call(EventCaller eventCaller, Object target, boolean sync) {
        N_2.m(eventCaller, "caller");
    }
}
