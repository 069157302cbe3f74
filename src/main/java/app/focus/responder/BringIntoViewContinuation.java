/*
 * Holds the suspended state of ResponderQueue.dispatch between resumptions: the rect, frame array,
 * loop index and count it carries, and the result it is resumed with.
 */
package app.focus.responder;

import lambda.ContinuationImpl;

import geometry.OffsetValue;

import continuations.Continuation2;

public final class BringIntoViewContinuation extends ContinuationImpl {
   public int state;
   public OffsetValue rect;
   public Object[] frames;
   public int index;
   public int count;
   public Object result;
   public final ResponderQueue queue;

   public BringIntoViewContinuation(ResponderQueue queue, Continuation2 completion) {
      super(completion);
      this.queue = queue;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this call as a resumption, so dispatch continues from the saved
      // state instead of starting over.
      this.state |= Integer.MIN_VALUE;
      return this.queue.dispatch(null, this);
   }
}
