/*
 * Keeps pending bring-into-view requests in a growable store and ends them all at once, either by
 * cancelling each continuation or by resuming each with Unit.
 */
package app.focus.responder;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import collection.VectorStore;
import app.mapping.PendingRequest;
import app.coroutine2.ResultContinuation;

public final class BringIntoViewRequests {
   public final VectorStore requests;

   public BringIntoViewRequests() {
      VectorStore store = new VectorStore();
      // Starts with room for 16 requests and none stored.
      PendingRequest[] initial = new PendingRequest[16];
      store.content = initial;
      store.size = 0;
      this.requests = store;
   }

   public final void cancelAll(CancellationException cause) {
      VectorStore requests = this.requests;
      int size = requests.size;
      // Copying first matters because the check below expects each cancel to remove its request
      // from the store, which would shift entries under a loop over the live store.
      ResultContinuation[] continuations = new ResultContinuation[size];
      int index = 0;

      // Snapshot the continuations before cancelling them
      for (int i = 0; i < size; i++) {
         continuations[i] = ((PendingRequest) requests.content[i]).continuation;
      }

      for (; index < size; index++) {
         continuations[index].cancel(cause);
      }

      if (!requests.isEmpty()) {
         throw new IllegalStateException("Check failed.".toString());
      }
   }

   public final void resumeAll() {
      VectorStore requests = this.requests;
      // With no requests the range is 0..-1, so the loop is skipped and only clear runs.
      IntProgression range = new IntRange(0, requests.size - 1);
      int first = range.getFirst();
      int last = range.getLast();
      if (first <= last) {
         while (true) {
            ((PendingRequest) requests.content[first]).continuation.resumeWith(Unit.INSTANCE);
            if (first == last) {
               break;
            }

            ++first;
         }
      }

      requests.clear();
   }
}
