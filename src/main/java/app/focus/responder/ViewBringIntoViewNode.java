package app.focus.responder;

import relocation.ResponderNode;

/**
 * A node that propagates bring-into-view requests using a [ViewBringIntoViewResponder].
 */
public final class ViewBringIntoViewNode extends ResponderNode {
   /**
    * Adds nothing to ResponderNode; the responder is passed through unchanged.
    */
   public ViewBringIntoViewNode(ViewBringIntoViewResponder responder) {
      super(responder);
   }
}
