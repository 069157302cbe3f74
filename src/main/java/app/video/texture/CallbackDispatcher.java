/*
 * Routes a Handler message according to the integer kind fixed at construction. Kinds 0 to 3 treat
 * the target as a one-argument function: they pass it the message and return its Boolean answer as
 * the handled result. Any other kind treats the target as a ListenerRegistry and delivers that
 * registry's pending finished events.
 */
package app.video.texture;

import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import events.ListenerRegistry;

import java.util.concurrent.CopyOnWriteArraySet;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.HandlerWrapper;
import com.google.android.exoplayer2.util.ListenerSet;

import listeners.ListenerEntry;

import ly.img.android.pesdk.utils.B_2;

public final class CallbackDispatcher implements Handler.Callback {
    /**
     * The kind decides how target is cast: kinds 0 to 3 need a Function1, any other kind needs a
     * ListenerRegistry, and a mismatch fails with a ClassCastException when a message arrives.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0: {
                Function1 actionHandler = (Function1) this.target;
                // The Kotlin intrinsic checks fail fast with an exception if the function or the
                // message is null.
                Intrinsics.checkNotNullParameter(actionHandler, "$tmp0");
                Intrinsics.checkNotNullParameter(message, "p0");
                // The function's answer is unboxed, so it must return a non-null Boolean; true
                // tells the Looper that the message was handled.
                return ((Boolean) actionHandler.invoke(message)).booleanValue();
            }
            case 1: {
                Function1 actionHandler = (Function1) this.target;
                Intrinsics.checkNotNullParameter(actionHandler, "$tmp0");
                Intrinsics.checkNotNullParameter(message, "p0");
                return ((Boolean) actionHandler.invoke(message)).booleanValue();
            }
            case 2:
                // The thumbnail generator's handler: its function answers the message (a Boolean).
                return ((Boolean) ((Function1) this.target).invoke(message)).booleanValue();
            case 3: {
                Function1 actionHandler = (Function1) this.target;
                int ignored = android.os.Build.VERSION.SDK_INT;
                Intrinsics.checkNotNullParameter(actionHandler, "$tmp0");
                Intrinsics.checkNotNullParameter(message, "p0");
                return ((Boolean) actionHandler.invoke(message)).booleanValue();
            }
            default: {
                ListenerRegistry registry = (ListenerRegistry) this.target;
                // Deliver the finished event to every entry that asked for it, stopping early if new work is queued.
                for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) (CopyOnWriteArraySet) registry.listeners) {
                    // The registry's shared event is cast again for each entry and called once for
                    // each entry that has flags waiting.
                    ListenerSet.IterationFinishedEvent event = (ListenerSet.IterationFinishedEvent) registry.finishedEvent;
                    if (!entry.released && entry.needsFinishedEvent) {
                        // The flags collected since the last delivery are frozen first. The
                        // builder is then replaced and the need flag cleared, so the same flags
                        // are not delivered twice.
                        FlagSet flags = entry.flagsBuilder.build();
                        entry.flagsBuilder = new FlagSet.Builder();
                        entry.needsFinishedEvent = false;
                        event.invoke(entry.listener, flags);
                    }
                    // After each entry, the loop stops if another message with what 1 is queued.
                    // Entries not yet reached keep their pending flags.
                    if (((HandlerWrapper) registry.handler).hasMessages(1)) {
                        break;
                    }
                }
                // This branch always reports the message as handled.
                return true;
            }
        }
    }
}
